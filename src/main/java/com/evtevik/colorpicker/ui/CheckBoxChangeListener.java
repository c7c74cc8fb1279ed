/*
 * Relays each checked-state change of a CheckBoxItem's box to the item's listener, passing the
 * item's checkBox and the new state.
 */
package com.evtevik.colorpicker.ui;

import android.widget.CompoundButton;

class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	final CheckBoxItem owner;
	
	CheckBoxChangeListener(CheckBoxItem owner){
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(owner.listener != null) owner.listener.onCheckedChange(owner.checkBox,isChecked);
	}
}
