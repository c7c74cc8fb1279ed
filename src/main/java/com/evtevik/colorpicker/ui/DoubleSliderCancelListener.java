/*
 * Handles the Cancel button of a two-slider dialog by sending onCancel to the first slider's
 * callback and then to the second's, each reached only when that callback was given.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class DoubleSliderCancelListener implements DialogInterface.OnClickListener {

	final DoubleSliderDialog owner;
	final ValueCallback firstCallback;
	final ValueCallback secondCallback;

	DoubleSliderCancelListener(DoubleSliderDialog dialog,
			ValueCallback callback1, ValueCallback callback2) {
		owner = dialog;
		firstCallback = callback1;
		secondCallback = callback2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Each callback may be null on its own.
		if (firstCallback != null)
			firstCallback.onCancel();
		if (secondCallback != null)
			secondCallback.onCancel();

	}

}
