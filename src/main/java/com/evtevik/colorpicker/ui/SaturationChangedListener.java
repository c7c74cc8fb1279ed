/*
 * Handles saturation slider moves in the colour picker, keeping the alpha gradient, the preview
 * icon and the optional colour callback in step with the picker's current colour.
 */
package com.evtevik.colorpicker.ui;

import android.graphics.Color;
import android.view.View;

/**
 * Refreshes the alpha gradient, which runs from Color.TRANSPARENT to getColor(true), then redraws
 * the preview icon.
 */
class SaturationChangedListener implements PositionChangedListener {

	final ColorPickerDialog picker;
	final ColorCallback callback;

	SaturationChangedListener(ColorPickerDialog picker, ColorCallback callback) {
		this.picker = picker;
		this.callback = callback;
	}

	@Override
	public void onPositionChanged(View view, int color) {
		// The alpha slider exists only when showAlpha is set, so its gradient is rebuilt only
		// then.
		if (picker.showAlpha) {
			picker.alphaSlider.setDisplayColors(new int[] { Color.TRANSPARENT,
					picker.getColor(true) });
			picker.alphaSlider.invalidate();
		}

		picker.icon.invalidateSelf();

		// The callback gets getColor(false), the same value the alpha and brightness listeners
		// report.
		if (callback != null)
			callback.onColorChanged(picker.getColor(false));
	}

}
