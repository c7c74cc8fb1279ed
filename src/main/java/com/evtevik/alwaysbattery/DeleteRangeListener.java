/*
 * Removes the confirmed row from the editor's list, and its view from the container at the same
 * index, so the two stay aligned.
 */
package com.evtevik.alwaysbattery;

import android.content.DialogInterface;

import com.evtevik.colorpicker.ui.ColorSwatchItem;

class DeleteRangeListener implements DialogInterface.OnClickListener {
	final ColorRangeEditor owner;
	final ColorSwatchItem row;
	
	DeleteRangeListener(ColorRangeEditor _owner, ColorSwatchItem _row) {
		owner = _owner;
		row = _row;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		int idx = owner.indexOf(row);
		owner.rows.remove(idx);
		owner.rowContainer.removeViewAt(idx);
	}
}
