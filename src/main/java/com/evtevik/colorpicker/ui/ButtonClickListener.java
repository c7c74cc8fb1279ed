/*
 * Forwards a tap on a ButtonItem's button to the item's buttonClickListener. The listener is read
 * at tap time, so it may be set after the button is built.
 */
package com.evtevik.colorpicker.ui;

import android.view.View;
import android.widget.Button;

class ButtonClickListener implements View.OnClickListener {
	final ButtonItem owner;
	final Button button;
	
	ButtonClickListener(ButtonItem owner,Button button){
		this.owner = owner;
		this.button = button;
	}
	
	@Override
	public void onClick(View v) {
		if(owner.buttonClickListener != null) owner.buttonClickListener.onItemClick(button);
	}
	
}
