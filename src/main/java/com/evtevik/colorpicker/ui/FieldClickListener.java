/*
 * Opens a SliderDialog for a FloatFieldItem, seeded with the field's current text and its range,
 * step, decimals, title and unit. The starting value is kept so that a cancel can restore it; text
 * that is not a number makes parseFloat throw.
 */
package com.evtevik.colorpicker.ui;

import android.content.Context;
import android.view.View;

class FieldClickListener implements View.OnClickListener {
	
	final FloatFieldItem owner;
	final Context context;
	
	FieldClickListener(FloatFieldItem owner,Context context){
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		float old = Float.parseFloat(owner.editText.getText().toString());
		SliderDialog dialog = new SliderDialog(context,owner.dialogTitle,owner.unit,owner.minValue,owner.maxValue,
				old,owner.decimals,owner.step,new FloatDialogCallback(this,old));
		dialog.show();
	}
}
