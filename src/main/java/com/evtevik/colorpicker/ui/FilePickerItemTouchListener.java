/*
 * Handles touches on one file row of a FilePickerDialog. A press highlights the row, and a cancel
 * reverts it unless it is the owner's selected row. A release makes this row the owner's
 * selectedView and selectedName and reports the name with the extension to the optional callback.
 * The owner's two selection fields are shared by every row's listener.
 */
package com.evtevik.colorpicker.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class FilePickerItemTouchListener implements View.OnTouchListener {

	final FilePickerDialog owner;
	final TextView item;
	final FileSelectionListener callback;
	/**
	 * Appended after a dot, so it is given without one: row "icon" with extension "png" reports
	 * "icon.png".
	 */
	final String extension;

	FilePickerItemTouchListener(FilePickerDialog owner, TextView item,
			FileSelectionListener callback, String extension) {
		this.owner = owner;
		this.item = item;
		this.callback = callback;
		this.extension = extension;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// ACTION_DOWN must return true, or the view never receives the matching ACTION_UP or
		// ACTION_CANCEL.
		boolean handled = false;

		// Highlight the selected view when an item is selected.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			item.setBackgroundColor(Color.CYAN);
			item.setTextColor(Color.BLACK);
			handled = true;
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			// A cancelled press reverts the colors unless this row is the current selection, which
			// keeps its highlight.
			if (!item.getText().toString().equals(owner.selectedName)) {
				item.setTextColor(Color.LTGRAY);
				item.setBackgroundColor(Color.BLACK);
			}
			handled = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The previous selection is un-highlighted first, so at most one row stays
			// highlighted.
			if (owner.selectedView != null) {
				owner.selectedView.setTextColor(Color.LTGRAY);
				owner.selectedView.setBackgroundColor(Color.BLACK);
			}

			owner.selectedView = item;
			// selectedName is what every row's CANCEL branch compares against, so it is updated
			// together with selectedView.
			owner.selectedName = item.getText().toString();

			if (callback != null) {
				callback.onFileHighlighted(owner.selectedName + "."
						+ extension);
			}

			handled = true;
		}

		// Any other action, such as ACTION_MOVE, returns false.
		return handled;
	}

}
