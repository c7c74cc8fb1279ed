/*
 * Copies the mirror checkbox into iconFlipX on the shared settings and redraws the overlay, so the
 * flip shows at once.
 */
package com.evtevik.alwaysbattery;

import android.view.View;
import com.evtevik.colorpicker.ui.CheckedChangeCallback;

final class MirrorToggleListener implements CheckedChangeCallback {

    /**
     * The shared object Service_Battery caches, so the overlay draws from this same instance.
     */
    final BatterySettings settings;

    MirrorToggleListener(BatterySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChange(View view, boolean isChecked) {
        // Applied immediately, and the overlay is redrawn on each toggle.
        settings.iconFlipX = isChecked;
        Service_Battery.invalidateOverlay();
    }
}
