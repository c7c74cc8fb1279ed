/*
 * Callback for the X slider of the landscape dialog. Each move writes the truncated value to
 * landscapeOffsetY and redraws. Accept only restores Normal display mode, and cancel also puts
 * back the offset captured when the dialog opened.
 */
package com.evtevik.alwaysbattery;

import com.evtevik.colorpicker.ui.ValueCallback;

class LandscapeXCallback implements ValueCallback {

    final LandscapeDefaultClickListener owner;
    final int initialX;

    LandscapeXCallback(LandscapeDefaultClickListener owner, int initialX) {
        this.owner = owner;
        this.initialX = initialX;
    }

    @Override
    public void onAccept() {
        Service_Battery.setDisplayMode(DisplayMode.Normal);
    }

    @Override
    public void onValueChanged(float value) {
        owner.settings.landscapeOffsetY = (int) value;
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onCancel() {
        Service_Battery.setDisplayMode(DisplayMode.Normal);
        owner.settings.landscapeOffsetY = initialX;
        Service_Battery.invalidateOverlay();
    }
}
