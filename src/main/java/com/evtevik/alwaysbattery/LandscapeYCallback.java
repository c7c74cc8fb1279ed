/*
 * Callback for the Y slider of the landscape dialog. Each move writes the truncated value to
 * landscapeOffsetX and redraws. Accept only restores Normal display mode, and cancel also puts
 * back the offset captured when the dialog opened.
 */
package com.evtevik.alwaysbattery;

import com.evtevik.colorpicker.ui.ValueCallback;

class LandscapeYCallback implements ValueCallback {

    final LandscapeDefaultClickListener owner;
    final int initialY;

    LandscapeYCallback(LandscapeDefaultClickListener owner, int initialY) {
        this.owner = owner;
        this.initialY = initialY;
    }

    @Override
    public void onAccept() {
        Service_Battery.setDisplayMode(DisplayMode.Normal);
    }

    @Override
    public void onValueChanged(float value) {
        owner.settings.landscapeOffsetX = (int) value;
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onCancel() {
        Service_Battery.setDisplayMode(DisplayMode.Normal);
        owner.settings.landscapeOffsetX = initialY;
        Service_Battery.invalidateOverlay();
    }
}
