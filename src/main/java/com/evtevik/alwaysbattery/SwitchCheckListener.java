package com.evtevik.alwaysbattery;

import android.view.View;
import com.evtevik.colorpicker.ui.CheckedChangeCallback;

/**
 * Writes iconVisible at once and redraws the overlay.
 */
final class SwitchCheckListener implements CheckedChangeCallback {

    final BatterySettings settings;

    SwitchCheckListener(BatterySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChange(View view, boolean isChecked) {
        settings.iconVisible = isChecked;
        Service_Battery.invalidateOverlay();
    }
}
