/*
 * Handles a single-slider dialog's Cancel button by forwarding onCancel to its value callback, and
 * does nothing when no callback was given.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class SliderCancelListener implements DialogInterface.OnClickListener {

	final SliderDialog owner;
	final ValueCallback callback;

	SliderCancelListener(SliderDialog owner, ValueCallback callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (callback != null)
			callback.onCancel();
	}

}
