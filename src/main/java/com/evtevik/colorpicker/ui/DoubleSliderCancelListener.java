package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

/**
 * Forwards Cancel to both slider callbacks.
 */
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
		// Only firstCallback is null-checked, so a non-null callback1 requires a non-null
		// callback2.
		if (firstCallback != null) {
			firstCallback.onCancel();
			secondCallback.onCancel();
		}

	}

}
