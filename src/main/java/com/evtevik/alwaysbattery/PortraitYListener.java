package com.evtevik.alwaysbattery;

import com.evtevik.colorpicker.ui.ValueCallback;

/**
 * Writes the Y slider value into portraitOffsetY2 and redraws the overlay after every change.
 */
class PortraitYListener implements ValueCallback {

    final PortraitAlternateClickListener outer;
    final int initialValue;

    PortraitYListener(PortraitAlternateClickListener outer, int initialValue) {
        this.outer = outer;
        this.initialValue = initialValue;
    }

    @Override
    public void onAccept() {
        Service_Battery.setOverlayListener(DisplayMode.Normal);
    }

    @Override
    public void onValueChanged(float value) {
        // The cast truncates toward zero.
        outer.service.portraitOffsetY2 = (int) value;
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onCancel() {
        // The display mode goes back to normal whether the dialog is accepted or cancelled.
        Service_Battery.setOverlayListener(DisplayMode.Normal);
        outer.service.portraitOffsetY2 = initialValue;
        Service_Battery.invalidateOverlay();
    }

}
