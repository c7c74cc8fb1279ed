package com.evtevik.alwaysbattery;

import android.graphics.Point;
import com.evtevik.colorpicker.ui.ValueCallback;

/**
 * Live handler for the X scale slider. A wider view can pass a screen edge, so the portrait and
 * landscape X offsets are clamped on every change.
 */
class ScaleXSliderCallback implements ValueCallback {

    final ScaleClickListener owner;
    final int initialX;
    final Point screenSize;
    final int initialY;
    final float initialScale;

    ScaleXSliderCallback(ScaleClickListener owner, int initialX, Point screenSize, int initialY, float initialScale) {
        this.owner = owner;
        this.initialX = initialX;
        this.screenSize = screenSize;
        this.initialY = initialY;
        this.initialScale = initialScale;
    }

    /**
     * Nothing to do here: every change was already written to settings as it happened.
     */
    @Override
    public void onAccept() {
    }

    @Override
    public void onValueChanged(float value) {
        // Stored before getViewWidth is read, so the clamp below sees the width at this scale.
        owner.settings.iconScaleX = value;
        int width = Service_Battery.getViewWidth(owner.context);
        // Keep the scaled view inside the screen
        if (initialX - width / 2 < -screenSize.x / 2) {
            owner.settings.portraitOffsetX = Math.round(-screenSize.x / 2 + width / 2);
        } else if (initialX + width / 2 > screenSize.x / 2) {
            owner.settings.portraitOffsetX = Math.round(screenSize.x / 2 - width / 2);
        } else {
            owner.settings.portraitOffsetX = initialX;
        }
        // The landscape X offset is bounded by screenSize.y, matching the landscape slider range.
        if (initialY - width / 2 < -screenSize.y / 2) {
            owner.settings.landscapeOffsetX = Math.round(-screenSize.y / 2 + width / 2);
        } else if (initialY + width / 2 > screenSize.y / 2) {
            owner.settings.landscapeOffsetX = Math.round(screenSize.y / 2 - width / 2);
        } else {
            owner.settings.landscapeOffsetX = initialY;
        }
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onCancel() {
        // Restores the scale and both X offsets captured when the dialog opened.
        owner.settings.iconScaleX = initialScale;
        owner.settings.portraitOffsetX = initialX;
        owner.settings.landscapeOffsetX = initialY;
        Service_Battery.invalidateOverlay();
    }
}
