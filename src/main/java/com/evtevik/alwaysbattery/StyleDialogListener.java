/*
 * Previews an icon style picked from a list dialog. Each selection writes the style into the
 * owner's settings, reloads the widget frames and re-clamps the four stored offsets so the view,
 * at its new width and height, fits the screen in both orientations. The constructor captures the
 * offsets, the style and the screen size when the dialog opens. Clamping always starts from those
 * captured values, and onNegative writes them all back. Every change ends with
 * Service_Battery.invalidateOverlay().
 */
package com.evtevik.alwaysbattery;

import android.app.Dialog;
import android.graphics.Point;
import com.evtevik.colorpicker.ui.ListDialogListener;

/**
 * Applies an icon style picked from a list and pulls the stored offsets back on screen for that
 * style's size. Cancelling puts back the style and the offsets captured when the dialog opened.
 */
class StyleDialogListener implements ListDialogListener {

    /**
     * owner supplies the settings object that every handler writes, and the context used for
     * loading frames and measuring the view.
     */
    final StyleButtonListener owner;
    /**
     * The initial values are fixed at construction and no selection changes them, so every clamp
     * and a cancel both start from the state before the dialog opened.
     */
    final int initialPortraitX;
    /**
     * screenSize.x bounds the portrait width and the landscape height. screenSize.y bounds the
     * portrait height and the landscape width.
     */
    final Point screenSize;
    final int initialLandscapeX;
    final int initialPortraitY;
    final int initialLandscapeY;
    final String initialStyle;

    StyleDialogListener(StyleButtonListener owner, int initialPortraitX, Point screenSize, int initialLandscapeX, int initialPortraitY, int initialLandscapeY, String initialStyle) {
        this.owner = owner;
        this.initialPortraitX = initialPortraitX;
        this.screenSize = screenSize;
        this.initialLandscapeX = initialLandscapeX;
        this.initialPortraitY = initialPortraitY;
        this.initialLandscapeY = initialLandscapeY;
        this.initialStyle = initialStyle;
    }

    /**
     * There is nothing to commit here: each selection has already written the style and offsets,
     * so confirming just keeps them.
     */
    @Override
    public void onPositive(Dialog dialog) {
    }

    @Override
    public void onItemSelected(Dialog dialog, String label, int index) {

        owner.settings.iconStyle = label;
        // Frames for the new style are loaded before measuring, so the width and height below
        // belong to the chosen style.
        BatteryWidgetView.loadFrames(owner.context, label);

        // Each clamp starts from the offsets saved when the dialog opened, not from the last
        // clamped value, so choosing a smaller style after a larger one gives the original
        // position back. Example: screen 1080 wide, width 200, initialPortraitX -500: -600 < -540, so
        // portraitOffsetX becomes -440.
        int width = Service_Battery.getViewWidth(owner.context);
        // Both sizes are read after iconStyle is set and frames are loaded, so they describe the
        // new style.
        int height = Service_Battery.getViewHeight(owner.context);

        // Clamp the offsets so the view stays on screen at the new style's size
        if (initialPortraitX - width / 2 < -screenSize.x / 2) {
            // The bounds treat each offset as the distance of the view's center from the screen's
            // center. The left edge is the offset minus half the width, and it may go down to
            // minus half the screen.
            owner.settings.portraitOffsetX = Math.round(-screenSize.x / 2 + width / 2);
        } else if (initialPortraitX + width / 2 > screenSize.x / 2) {
            // Right-edge case, for example: screen 1080 wide, width 200, initialPortraitX 500.
            // Since 600 > 540, portraitOffsetX becomes 440.
            owner.settings.portraitOffsetX = Math.round(screenSize.x / 2 - width / 2);
        } else {
            owner.settings.portraitOffsetX = initialPortraitX;
        }

        // The landscape X offset is bounded by the screen's y size and the view width, the axes
        // swapped against portrait.
        if (initialLandscapeX - width / 2 < -screenSize.y / 2) {
            owner.settings.landscapeOffsetX = Math.round(-screenSize.y / 2 + width / 2);
        } else if (initialLandscapeX + width / 2 > screenSize.y / 2) {
            owner.settings.landscapeOffsetX = Math.round(screenSize.y / 2 - width / 2);
        } else {
            owner.settings.landscapeOffsetX = initialLandscapeX;
        }

        if (initialPortraitY - height / 2 < -screenSize.y / 2) {
            owner.settings.portraitOffsetY = Math.round(-screenSize.y / 2 + height / 2);
        } else if (initialPortraitY + height / 2 > screenSize.y / 2) {
            // Example: screenSize.y 1920, height 100, initialPortraitY 950. Since 1000 > 960,
            // portraitOffsetY becomes 910.
            owner.settings.portraitOffsetY = Math.round(screenSize.y / 2 - height / 2);
        } else {
            owner.settings.portraitOffsetY = initialPortraitY;
        }

        // The landscape Y offset is bounded by the screen's x size, pairing with the swapped
        // landscape X clamp above.
        if (initialLandscapeY - height / 2 < -screenSize.x / 2) {
            owner.settings.landscapeOffsetY = Math.round(-screenSize.x / 2 + height / 2);
        } else if (initialLandscapeY + height / 2 > screenSize.x / 2) {
            owner.settings.landscapeOffsetY = Math.round(screenSize.x / 2 - height / 2);
        } else {
            owner.settings.landscapeOffsetY = initialLandscapeY;
        }

        // Redraws the overlay so the new style shows while the dialog is still open.
        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onNegative(Dialog dialog) {

        // All five captured values are written back before the overlay is redrawn.
        owner.settings.iconStyle = initialStyle;
        // Frames are reloaded for the restored style, mirroring what onItemSelected does for a new
        // one.
        BatteryWidgetView.loadFrames(owner.context, initialStyle);

        owner.settings.portraitOffsetX = initialPortraitX;
        owner.settings.landscapeOffsetX = initialLandscapeX;
        owner.settings.portraitOffsetY = initialPortraitY;
        owner.settings.landscapeOffsetY = initialLandscapeY;

        Service_Battery.invalidateOverlay();
    }
}
