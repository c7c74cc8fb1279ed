/*
 * Reacts to the colour picker's alpha slider by redrawing the preview icon and, if a callback is
 * set, reporting picker.getColor(false).
 */
package com.evtevik.colorpicker.ui;

import android.view.View;

/**
 * Alpha slider changes leave the alpha gradient alone; only the preview and callback
 * update.
 */
class AlphaChangedListener implements PositionChangedListener {

	final ColorPickerDialog picker;
	final ColorCallback callback;

	AlphaChangedListener(ColorPickerDialog picker, ColorCallback callback) {
		this.picker = picker;
		this.callback = callback;
	}

	@Override
	public void onPositionChanged(View view, int color) {
		picker.icon.invalidateSelf();

		// With a null callback, only the preview changes.
		if (callback != null)
			callback.onColorChanged(picker.getColor(false));
	}

}
