/*
 * On a long press of a range row, asks the editor to confirm deletion; returning true consumes the
 * long press, so no ordinary click follows.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.view.View;

import com.evtevik.colorpicker.ui.ColorSwatchItem;

class RangeLongClickListener implements View.OnLongClickListener {
	final ColorRangeEditor owner;
	final Context ctx;
	final ColorSwatchItem row;
	
	RangeLongClickListener(ColorRangeEditor _owner, Context _ctx, ColorSwatchItem _row) {
		owner = _owner;
		ctx = _ctx;
		row = _row;
	}
	
	@Override
	public boolean onLongClick(View source) {
		owner.confirmDelete(ctx, row);
		return true;
	}
}
