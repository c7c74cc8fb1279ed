/*
 * On any slider change, rebuilds the brightness slider's gradient from black to the saturation
 * slider's selected color, then invalidates it so the new gradient is drawn.
 */
package com.evtevik.colorpicker.ui;

import android.graphics.Color;

class SelectedColorListener implements SliderChangedListener {

	final ColorPickerDialog picker;

	SelectedColorListener(ColorPickerDialog picker) {
		this.picker = picker;
	}

	@Override
	public void onSliderChanged(GradientSlider slider) {
		picker.brightnessSlider.setDisplayColors(new int[] { Color.BLACK,
				picker.saturationSlider.getSelectedColor() });
		picker.brightnessSlider.invalidate();
	}

}
