/*
 * Handles the file picker's OK button by reporting the dialog's selectedName with the dot and
 * extension appended back, so selection "shot" with extension "png" is confirmed as "shot.png".
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class FilePickerOkListener implements DialogInterface.OnClickListener {

	final FilePickerDialog owner;
	final FileSelectionListener listener;
	final String extension;

	FilePickerOkListener(FilePickerDialog dialog, FileSelectionListener l,
			String ext) {
		owner = dialog;
		listener = l;
		extension = ext;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener != null) {
			listener.onFileConfirmed(owner.selectedName + "." + extension);
		}
	}

}
