package com.evtevik.colorpicker.ui;

/**
 * ColorPickerDialog uses this to apply its initial color once sizes are known.
 */
public interface SliderChangedListener {
	/**Called every time the slider is drawn.*/
	public void onSliderChanged(GradientSlider slider);
}
