/*
 * When the hue thumb moves, sets the saturation bar to run from white to the new hue and the alpha
 * bar from transparent to the opaque current color. It then redraws the dialog icon and reports
 * the full color, alpha included.
 */
package com.evtevik.colorpicker.ui;

import android.graphics.Color;
import android.view.View;

class HueChangedListener implements PositionChangedListener {
	
	final ColorPickerDialog owner;
	final ColorCallback callback;
	
	HueChangedListener(ColorPickerDialog owner,ColorCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onPositionChanged(View view, int color) {
		owner.saturationSlider.setDisplayColors(new int[]{Color.WHITE,color});
		owner.saturationSlider.invalidate();
		if(owner.showAlpha){
			owner.alphaSlider.setDisplayColors(new int[]{Color.TRANSPARENT,owner.getColor(true)});
			owner.alphaSlider.invalidate();
		}
		owner.icon.invalidateSelf();
		if(callback != null) callback.onColorChanged(owner.getColor(false));
	}
}
