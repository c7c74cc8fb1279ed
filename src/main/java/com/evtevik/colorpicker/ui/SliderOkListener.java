/*
 * Handles a single-slider dialog's OK button by forwarding onAccept to its value callback when one
 * was given; the chosen value already arrived through onValueChanged.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class SliderOkListener implements DialogInterface.OnClickListener {

	final SliderDialog owner;
	final ValueCallback callback;

	SliderOkListener(SliderDialog owner, ValueCallback callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (callback != null)
			callback.onAccept();
	}

}
