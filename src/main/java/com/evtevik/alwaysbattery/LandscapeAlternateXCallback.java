/*
 * Handles the slider dialog for the landscape alternate X value. Each change is written into the
 * shared settings and redrawn as a preview. Accept keeps the last value; cancel restores the value
 * captured when the dialog opened.
 */
package com.evtevik.alwaysbattery;

import com.evtevik.colorpicker.ui.ValueCallback;

/**
 * Backs the landscape X slider, whose value is stored in landscapeOffsetY2.
 */
class LandscapeAlternateXCallback implements ValueCallback {

    final LandscapeAlternateClickListener outer;
    /**
     * The field's value when the dialog opened; onCancel puts it back.
     */
    final int initialValue;

    LandscapeAlternateXCallback(LandscapeAlternateClickListener outer, int initialValue) {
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
        // The cast truncates toward zero, and the overlay is redrawn to preview the change.
        outer.settings.landscapeOffsetY2 = (int) value;
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onCancel() {
        // The display mode goes back to normal on both accept and cancel.
        Service_Battery.setDisplayMode(DisplayMode.Normal);
        outer.settings.landscapeOffsetY2 = initialValue;
        Service_Battery.invalidateOverlay();
    }

}
