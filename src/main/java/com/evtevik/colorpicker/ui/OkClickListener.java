/*
 * Handles the color dialog's OK button by calling the callback's onAccept, if a callback was
 * given.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
	final ColorPickerDialog owner;
	final ColorCallback callback;
	
	OkClickListener(ColorPickerDialog owner,ColorCallback callback){
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if(callback != null) callback.onAccept();
	}
}
