/*
 * Callback for the text X offset. Each slider move stores the truncated value in textOffsetX and
 * redraws. Accept keeps whatever the last move stored, and cancel restores the value from when the
 * dialog opened.
 */
package com.evtevik.alwaysbattery;

import com.evtevik.colorpicker.ui.ValueCallback;

class OffsetXCallback implements ValueCallback {

    final OffsetClickListener owner;
    final int initialValue;

    OffsetXCallback(OffsetClickListener owner, int initialValue) {
        this.owner = owner;
        this.initialValue = initialValue;
    }

    @Override
    public void onAccept() {
    }

    @Override
    public void onValueChanged(float value) {
        owner.settings.textOffsetX = (int) value;
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onCancel() {
        owner.settings.textOffsetX = initialValue;
        Service_Battery.invalidateOverlay();
    }
}
