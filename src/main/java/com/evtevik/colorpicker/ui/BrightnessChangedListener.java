/*
 * Reacts to the colour picker's brightness slider. It refreshes the alpha slider's gradient when
 * alpha is shown, redraws the preview and reports getColor(false) to the optional callback.
 */
package com.evtevik.colorpicker.ui;

import android.graphics.Color;
import android.view.View;

/**
 * Same refresh as the saturation slider: the alpha gradient follows the current color, then the
 * preview icon is redrawn.
 */
class BrightnessChangedListener implements PositionChangedListener {

	final ColorPickerDialog picker;
	final ColorCallback callback;

	BrightnessChangedListener(ColorPickerDialog picker, ColorCallback callback) {
		this.picker = picker;
		this.callback = callback;
	}

	@Override
	public void onPositionChanged(View view, int color) {
		// The gradient starts at Color.TRANSPARENT and ends at getColor(true).
		if (picker.showAlpha) {
			picker.alphaSlider.setDisplayColors(new int[] { Color.TRANSPARENT,
					picker.getColor(true) });
			picker.alphaSlider.invalidate();
		}

		picker.icon.invalidateSelf();

		// A null callback is allowed; the gradient and preview still update.
		if (callback != null)
			callback.onColorChanged(picker.getColor(false));
	}

}
