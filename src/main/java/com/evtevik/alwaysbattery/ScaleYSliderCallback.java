/*
 * Stores a new vertical icon scale, then reads the view height and clamps the portrait and
 * landscape Y offsets so the view stays on screen. Each clamp starts from the offsets captured
 * when the dialog opened, not from the last clamped value. Portrait offsets are bounded by the
 * screen height and landscape ones by the screen width, since the axes swap. Cancel restores the
 * scale and both offsets; accept keeps them.
 */
package com.evtevik.alwaysbattery;

import android.graphics.Point;
import com.evtevik.colorpicker.ui.ValueCallback;

class ScaleYSliderCallback implements ValueCallback {

    final ScaleClickListener owner;
    final int initialPortraitY;
    final Point screenSize;
    final int initialLandscapeY;
    final float initialScale;

    ScaleYSliderCallback(ScaleClickListener owner, int initialPortraitY, Point screenSize, int initialLandscapeY, float initialScale) {
        this.owner = owner;
        this.initialPortraitY = initialPortraitY;
        this.screenSize = screenSize;
        this.initialLandscapeY = initialLandscapeY;
        this.initialScale = initialScale;
    }

    @Override
    public void onAccept() {
    }

    @Override
    public void onValueChanged(float value) {
        owner.settings.iconScaleY = value;
        int height = Service_Battery.getViewHeight(owner.context);
        // Keep the scaled view inside the screen
        if (initialPortraitY - height / 2 < -screenSize.y / 2) {
            owner.settings.portraitOffsetY = Math.round(-screenSize.y / 2 + height / 2);
        } else if (initialPortraitY + height / 2 > screenSize.y / 2) {
            owner.settings.portraitOffsetY = Math.round(screenSize.y / 2 - height / 2);
        } else {
            owner.settings.portraitOffsetY = initialPortraitY;
        }
        if (initialLandscapeY - height / 2 < -screenSize.x / 2) {
            owner.settings.landscapeOffsetY = Math.round(-screenSize.x / 2 + height / 2);
        } else if (initialLandscapeY + height / 2 > screenSize.x / 2) {
            owner.settings.landscapeOffsetY = Math.round(screenSize.x / 2 - height / 2);
        } else {
            owner.settings.landscapeOffsetY = initialLandscapeY;
        }
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onCancel() {
        owner.settings.iconScaleY = initialScale;
        owner.settings.portraitOffsetY = initialPortraitY;
        owner.settings.landscapeOffsetY = initialLandscapeY;
        Service_Battery.invalidateOverlay();
    }
}
