/*
 * On click, opens a slider dialog for one row's threshold, starting at its current title value and
 * bounded by the editor's neighbour limits; the callback writes the chosen value back into that
 * title.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.view.View;

import com.evtevik.colorpicker.ui.ColorSwatchItem;
import com.evtevik.colorpicker.ui.SliderDialog;

class EditRangeClickListener implements View.OnClickListener {
	final ColorRangeEditor owner;
	final ColorSwatchItem row;
	final Context ctx;
	
	EditRangeClickListener(ColorRangeEditor _owner, ColorSwatchItem _row, Context _ctx) {
		owner = _owner;
		row = _row;
		ctx = _ctx;
	}
	
	@Override
	public void onClick(View source) {
		int threshold = Integer.parseInt(row.titleView.getText().toString());
		SliderDialog dialog = new SliderDialog(
				ctx, 
				"Set Upper Range", 
				"", 
				owner.getLowerBound(owner.indexOf(row)),
				owner.getUpperBound(owner.indexOf(row)),
				threshold,
				0,
				5,
				new UpperRangeCallback(this, threshold));
		dialog.show();
	}
}
