/*
 * Callback for a slider's thumb moving, given the slider and the color under the thumb.
 */
package com.evtevik.colorpicker.ui;

import android.view.View;

public interface PositionChangedListener {
	public void onPositionChanged(View view, int color);
}
