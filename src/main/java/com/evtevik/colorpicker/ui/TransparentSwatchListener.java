package com.evtevik.colorpicker.ui;

import android.view.View;

/**
 * Transparency swatch changes leave the alpha gradient alone; only the preview and callback
 * update.
 */
class TransparentSwatchListener implements PositionChangedListener {

	final ColorPickerDialog picker;
	final ColorCallback callback;

	TransparentSwatchListener(ColorPickerDialog picker, ColorCallback callback) {
		this.picker = picker;
		this.callback = callback;
	}

	@Override
	public void onPositionChanged(View view, int color) {
		picker.icon.invalidateSelf();

		if (callback != null)
			callback.onColorChanged(picker.getColor(false));
	}

}
