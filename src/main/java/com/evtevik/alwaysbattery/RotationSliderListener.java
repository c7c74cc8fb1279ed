/*
 * Copies the rotation slider into iconRotate on the shared settings and redraws the overlay while
 * dragging.
 */
package com.evtevik.alwaysbattery;

import android.view.View;
import com.evtevik.colorpicker.ui.FloatChangedListener;

final class RotationSliderListener implements FloatChangedListener {

    final BatterySettings settings;

    RotationSliderListener(BatterySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onValueChanged(View view, float value) {
        // The cast drops the fractional part. The overlay is redrawn on every change.
        settings.iconRotate = (int) value;
        Service_Battery.invalidateOverlay();
    }
}
