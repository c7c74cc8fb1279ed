package com.evtevik.colorpicker.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.evtevik.colorpicker.util.ViewUtils;

/**
 * Snaps seek progress to multiples of inc and reports min + value to the label and callback.
 */
final class SliderProgressListener implements SeekBar.OnSeekBarChangeListener {

	final int scale;
	final float inc;
	final TextView valueView;
	final float min;
	final int decPlaces;
	final ValueCallback callback;

	SliderProgressListener(int scale, float inc, TextView valueView,
			float min, int decPlaces, ValueCallback callback) {
		this.scale = scale;
		this.inc = inc;
		this.valueView = valueView;
		this.min = min;
		this.decPlaces = decPlaces;
		this.callback = callback;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Adjust the allowed values to match up
		// with the increment value.
		float value = (Math.round(((float) progress / scale) / inc) * inc);
		// Where the range is not a whole number of steps, a step past the bar's end is the end.
		if (Math.round(value * scale) > seekBar.getMax())
			value = (float) seekBar.getMax() / scale;

		// Off-grid progress is reset to the snapped step, which re-enters this method; only the
		// on-grid call updates the label and callback.
		if (Math.round(value * scale) != progress)
			seekBar.setProgress(Math.round(value * scale));
		else {
			valueView.setText(ViewUtils.formatFloat(min + value, decPlaces));
			if (callback != null)
				callback.onValueChanged(value + min);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
