/*
 * Steps a seek bar forward by inc value units per click, converted to progress units by scale: inc
 * 0.25 at scale 100 adds 25.
 */
package com.evtevik.colorpicker.ui;

import android.view.View;
import android.widget.SeekBar;

final class IncrementClickListener implements View.OnClickListener {

	final SeekBar seek;
	final float inc;
	final int scale;

	IncrementClickListener(SeekBar seek, float inc, int scale) {
		this.seek = seek;
		this.inc = inc;
		this.scale = scale;
	}

	@Override
	public void onClick(View v) {
		seek.setProgress(seek.getProgress() + (int) (inc * scale));
	}

}
