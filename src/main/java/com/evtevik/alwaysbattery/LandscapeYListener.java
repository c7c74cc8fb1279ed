package com.evtevik.alwaysbattery;

import com.evtevik.colorpicker.ui.ValueCallback;

/**
 * Backs the landscape Y slider, whose value is stored in landscapeOffsetX2.
 */
class LandscapeYListener implements ValueCallback {

    final LandscapeAlternateClickListener outer;
    final int initialValue;

    LandscapeYListener(LandscapeAlternateClickListener outer, int initialValue) {
        this.outer = outer;
        this.initialValue = initialValue;
    }

    @Override
    public void onAccept() {
        Service_Battery.setOverlayListener(DisplayMode.Normal);
    }

    @Override
    public void onValueChanged(float value) {
        // The cast truncates toward zero, and the overlay is redrawn to preview the change.
        outer.service.landscapeOffsetX2 = (int) value;
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onCancel() {
        // The display mode goes back to normal on both accept and cancel.
        Service_Battery.setOverlayListener(DisplayMode.Normal);
        outer.service.landscapeOffsetX2 = initialValue;
        Service_Battery.invalidateOverlay();
    }

}
