/*
 * Opens a ColorPickerDialog on tap, starting from the color parsed out of the swatch's text, and
 * keeps that color so a cancel can put it back.
 */
package com.evtevik.colorpicker.ui;

import android.content.Context;
import android.view.View;

class SwatchClickListener implements View.OnClickListener {

	final ColorSwatchItem owner;
	final Context context;
	
	SwatchClickListener(ColorSwatchItem owner,Context context){
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		int old = Integer.parseInt(owner.valueView.getText().toString());
		ColorPickerDialog dialog = new ColorPickerDialog(context,old,owner.showValue,new ColorDialogCallback(this,old));
		dialog.show();
	}
	
}
