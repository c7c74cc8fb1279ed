/*
 * Writes the Visible checkbox state into textVisible on the settings object it was built with and
 * asks the overlay to redraw.
 */
package com.evtevik.alwaysbattery;

import android.view.View;
import com.evtevik.colorpicker.ui.CheckedChangeCallback;

final class VisibleToggleListener implements CheckedChangeCallback {

    final BatterySettings settings;

    VisibleToggleListener(BatterySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChange(View view, boolean isChecked) {
        settings.textVisible = isChecked;
        Service_Battery.invalidateOverlay();
    }
}
