/*
 * Handles the color dialog's Cancel button by calling the callback's onCancel, if a callback was
 * given; ColorDialogCallback uses that to restore the swatch's earlier color.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final ColorPickerDialog owner;
	final ColorCallback callback;
	
	CancelClickListener(ColorPickerDialog owner,ColorCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if(callback != null) callback.onCancel();
	}
	
}
