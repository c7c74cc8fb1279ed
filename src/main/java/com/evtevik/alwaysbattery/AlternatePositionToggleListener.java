/*
 * Enables or disables the three rows for the alternate position together with the checkbox, writes
 * alternatePositionEnable into the shared settings and redraws the overlay. The three rows are
 * passed in at construction and are only toggled, never rebuilt.
 */
package com.evtevik.alwaysbattery;

import android.view.View;
import com.evtevik.colorpicker.ui.ButtonItem;
import com.evtevik.colorpicker.ui.CheckedChangeCallback;

/**
 * The master switch for the alternate position. It greys out or enables the three dependent rows
 * and stores the flag.
 */
final class AlternatePositionToggleListener implements CheckedChangeCallback {

    /**
     * The three dependent rows; each one is set to the same enabled state as the checkbox.
     */
    final ButtonItem firstToggle;
    final ButtonItem secondToggle;
    final ButtonItem thirdToggle;
    final BatterySettings settings;

    AlternatePositionToggleListener(ButtonItem firstToggle,
                        ButtonItem secondToggle,
                        ButtonItem thirdToggle,
                        BatterySettings settings) {
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.settings = settings;
    }

    @Override
    public void onCheckedChange(View view, boolean checked) {
        firstToggle.setRowEnabled(checked);
        secondToggle.setRowEnabled(checked);
        thirdToggle.setRowEnabled(checked);

        settings.alternatePositionEnable = checked;
        // Redraws so the overlay picks up the new flag right away.
        Service_Battery.invalidateOverlay();
    }

}
