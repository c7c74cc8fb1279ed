/*
 * Copies the icon-visible checkbox into the shared settings and redraws the overlay straight away.
 */
package com.evtevik.alwaysbattery;

import android.view.View;
import com.evtevik.colorpicker.ui.CheckedChangeCallback;

/**
 * Writes iconVisible at once and redraws the overlay.
 */
final class IconVisibleToggleListener implements CheckedChangeCallback {

    final BatterySettings settings;

    IconVisibleToggleListener(BatterySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChange(View view, boolean isChecked) {
        // Held only in memory until the settings are saved.
        settings.iconVisible = isChecked;
        Service_Battery.invalidateOverlay();
    }
}
