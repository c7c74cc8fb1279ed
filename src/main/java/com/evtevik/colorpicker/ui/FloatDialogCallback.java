/*
 * Writes each slider value into the field's text using the field's decimals. On cancel it writes
 * back the value the dialog opened with, and on accept it keeps the live text.
 */
package com.evtevik.colorpicker.ui;

import com.evtevik.colorpicker.util.ViewUtils;

class FloatDialogCallback implements ValueCallback {
	final FieldClickListener owner;
	final float initialValue;
	
	FloatDialogCallback(FieldClickListener owner,float initial){
		this.owner = owner;
		initialValue = initial;
	}

	@Override
	public void onAccept() {
	}

	@Override
	public void onValueChanged(float value) {
		owner.owner.editText.setText(ViewUtils.formatFloat(value,owner.owner.decimals));
	}

	@Override
	public void onCancel() {
		owner.owner.editText.setText(ViewUtils.formatFloat(initialValue,owner.owner.decimals));
	}

}
