/*
 * Stores a new horizontal icon scale, then reads the view width and clamps the portrait and
 * landscape X offsets so the view stays on screen. Each clamp starts from the offsets captured
 * when the dialog opened, not from the last clamped value, so shrinking the scale again lets an
 * offset return to where it was. Portrait offsets are bounded by the screen width and landscape
 * ones by the screen height. Cancel restores the scale and both offsets; accept keeps them.
 */
package com.evtevik.alwaysbattery;

import android.graphics.Point;
import com.evtevik.colorpicker.ui.ValueCallback;

class ScaleXSliderCallback implements ValueCallback {

    final ScaleClickListener owner;
    final int initialPortraitX;
    final Point screenSize;
    final int initialLandscapeX;
    final float initialScale;

    ScaleXSliderCallback(ScaleClickListener owner, int initialPortraitX, Point screenSize, int initialLandscapeX, float initialScale) {
        this.owner = owner;
        this.initialPortraitX = initialPortraitX;
        this.screenSize = screenSize;
        this.initialLandscapeX = initialLandscapeX;
        this.initialScale = initialScale;
    }

    @Override
    public void onAccept() {
    }

    @Override
    public void onValueChanged(float value) {
        owner.settings.iconScaleX = value;
        int width = Service_Battery.getViewWidth(owner.context);
        // Keep the scaled view inside the screen
        if (initialPortraitX - width / 2 < -screenSize.x / 2) {
            owner.settings.portraitOffsetX = Math.round(-screenSize.x / 2 + width / 2);
        } else if (initialPortraitX + width / 2 > screenSize.x / 2) {
            owner.settings.portraitOffsetX = Math.round(screenSize.x / 2 - width / 2);
        } else {
            owner.settings.portraitOffsetX = initialPortraitX;
        }
        if (initialLandscapeX - width / 2 < -screenSize.y / 2) {
            owner.settings.landscapeOffsetX = Math.round(-screenSize.y / 2 + width / 2);
        } else if (initialLandscapeX + width / 2 > screenSize.y / 2) {
            owner.settings.landscapeOffsetX = Math.round(screenSize.y / 2 - width / 2);
        } else {
            owner.settings.landscapeOffsetX = initialLandscapeX;
        }
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onCancel() {
        owner.settings.iconScaleX = initialScale;
        owner.settings.portraitOffsetX = initialPortraitX;
        owner.settings.landscapeOffsetX = initialLandscapeX;
        Service_Battery.invalidateOverlay();
    }
}
