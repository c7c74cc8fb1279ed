/*
 * Handles the file picker's Cancel button by calling the selection listener's onCancel, and does
 * nothing when no listener was given.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class FilePickerCancelListener implements DialogInterface.OnClickListener {

	final FilePickerDialog owner;
	final FileSelectionListener listener;

	FilePickerCancelListener(FilePickerDialog dialog, FileSelectionListener l) {
		owner = dialog;
		listener = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener != null) {
			listener.onCancel();
		}
	}

}
