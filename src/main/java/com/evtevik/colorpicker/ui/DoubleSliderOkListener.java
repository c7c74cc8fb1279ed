/*
 * Handles the OK button of a two-slider dialog by sending onAccept to the first slider's callback
 * and then to the second's; the values themselves already went out through onValueChanged while
 * sliding.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class DoubleSliderOkListener implements DialogInterface.OnClickListener {

	final DoubleSliderDialog owner;
	final ValueCallback firstCallback;
	final ValueCallback secondCallback;

	DoubleSliderOkListener(DoubleSliderDialog owner, ValueCallback callback1,
			ValueCallback callback2) {
		this.owner = owner;
		firstCallback = callback1;
		secondCallback = callback2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Each callback may be null on its own.
		if (firstCallback != null)
			firstCallback.onAccept();
		if (secondCallback != null)
			secondCallback.onAccept();
	}

}
