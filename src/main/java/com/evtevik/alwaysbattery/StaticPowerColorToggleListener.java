/*
 * Copies the static power color checkbox into iconStaticPowerColor on the shared settings and
 * redraws the overlay.
 */
package com.evtevik.alwaysbattery;

import android.view.View;
import com.evtevik.colorpicker.ui.CheckedChangeCallback;

/**
 * Writes nothing to storage; the value is kept in memory until the next save.
 */
final class StaticPowerColorToggleListener implements CheckedChangeCallback {

    final BatterySettings settings;

    StaticPowerColorToggleListener(BatterySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChange(View view, boolean isChecked) {
        // Applied immediately, and the overlay is redrawn on each toggle.
        settings.iconStaticPowerColor = isChecked;
        Service_Battery.invalidateOverlay();
    }
}
