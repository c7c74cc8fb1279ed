/*
 * Callback for the portrait Y slider. Each move stores the truncated value in portraitOffsetY and
 * redraws. Accept only restores Normal display mode, and cancel also puts back the offset captured
 * when the dialog opened.
 */
package com.evtevik.alwaysbattery;

import com.evtevik.colorpicker.ui.ValueCallback;

class PortraitYCallback implements ValueCallback {

    final PortraitDefaultClickListener owner;
    final int initialY;

    PortraitYCallback(PortraitDefaultClickListener owner, int initialY) {
        this.owner = owner;
        this.initialY = initialY;
    }

    @Override
    public void onAccept() {
        Service_Battery.setDisplayMode(DisplayMode.Normal);
    }

    @Override
    public void onValueChanged(float value) {
        owner.settings.portraitOffsetY = (int) value;
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onCancel() {
        Service_Battery.setDisplayMode(DisplayMode.Normal);
        owner.settings.portraitOffsetY = initialY;
        Service_Battery.invalidateOverlay();
    }
}
