/*
 * Handles the slider dialog for the portrait alternate Y offset. Each change goes straight into
 * the shared settings and is redrawn. Accept keeps the last value; cancel writes back the value
 * captured at construction.
 */
package com.evtevik.alwaysbattery;

import com.evtevik.colorpicker.ui.ValueCallback;

/**
 * Writes the Y slider value into portraitOffsetY2 and redraws the overlay after every change.
 */
class PortraitAlternateYCallback implements ValueCallback {

    final PortraitAlternateClickListener outer;
    /**
     * The offset when the dialog opened; onCancel restores it.
     */
    final int initialValue;

    PortraitAlternateYCallback(PortraitAlternateClickListener outer, int initialValue) {
        this.outer = outer;
        this.initialValue = initialValue;
    }

    @Override
    public void onAccept() {
        // Nothing is written on accept, because onValueChanged has already stored the latest
        // value.
        Service_Battery.setDisplayMode(DisplayMode.Normal);
    }

    @Override
    public void onValueChanged(float value) {
        // The cast truncates toward zero.
        outer.settings.portraitOffsetY2 = (int) value;
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onCancel() {
        // The display mode goes back to normal whether the dialog is accepted or cancelled.
        Service_Battery.setDisplayMode(DisplayMode.Normal);
        outer.settings.portraitOffsetY2 = initialValue;
        Service_Battery.invalidateOverlay();
    }

}
