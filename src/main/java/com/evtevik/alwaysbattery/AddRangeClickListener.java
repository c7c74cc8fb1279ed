/*
 * Handles the editor's Add button by appending a blue range below the lowest existing row; passing
 * -1 makes addRange choose the threshold itself.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.evtevik.colorpicker.ui.ItemClickListener;

class AddRangeClickListener implements ItemClickListener {
	final ColorRangeEditor owner;
	final Context ctx;
	
	AddRangeClickListener(ColorRangeEditor _owner, Context _ctx) {
		owner = _owner;
		ctx = _ctx;
	}
	
	@Override
	public void onItemClick(View source) {
		owner.addRange(ctx, -1, Color.BLUE);
	}
}
