/*
 * Stores each change from the number page's Scale X field in textScaleX as a float, without
 * rounding, and redraws the overlay.
 */
package com.evtevik.alwaysbattery;

import android.view.View;
import com.evtevik.colorpicker.ui.FloatChangedListener;

final class ScaleXSliderListener implements FloatChangedListener {

    final BatterySettings settings;

    ScaleXSliderListener(BatterySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onValueChanged(View view, float value) {
        settings.textScaleX = value;
        Service_Battery.invalidateOverlay();
    }
}
