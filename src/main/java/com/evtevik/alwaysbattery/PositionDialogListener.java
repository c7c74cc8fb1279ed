package com.evtevik.alwaysbattery;

import android.app.Dialog;
import android.graphics.Point;
import com.evtevik.colorpicker.ui.ListDialogListener;

/**
 * Applies an icon style picked from a list and pulls the stored offsets back on screen for that
 * style's size. Cancelling puts back the style and the offsets captured when the dialog opened.
 */
class PositionDialogListener implements ListDialogListener {

    final StyleButtonListener owner;
    final int initialX;
    final Point screenSize;
    final int initialY;
    final int initialTop;
    final int initialLeft;
    final String initialLabel;

    PositionDialogListener(StyleButtonListener owner, int initialX, Point screenSize, int initialY, int initialTop, int initialLeft, String initialLabel) {
        this.owner = owner;
        this.initialX = initialX;
        this.screenSize = screenSize;
        this.initialY = initialY;
        this.initialTop = initialTop;
        this.initialLeft = initialLeft;
        this.initialLabel = initialLabel;
    }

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
        // position back. Example: screen 1080 wide, width 200, initialX -500: -600 < -540, so
        // portraitOffsetX becomes -440.
        int width = Service_Battery.getViewWidth(owner.context);
        int height = Service_Battery.getViewHeight(owner.context);

        // Clamp the offsets so the view stays on screen at the new style's size
        if (initialX - width / 2 < -screenSize.x / 2) {
            owner.settings.portraitOffsetX = Math.round(-screenSize.x / 2 + width / 2);
        } else if (initialX + width / 2 > screenSize.x / 2) {
            owner.settings.portraitOffsetX = Math.round(screenSize.x / 2 - width / 2);
        } else {
            owner.settings.portraitOffsetX = initialX;
        }

        // The landscape X offset is bounded by the screen's y size and the view width, the axes
        // swapped against portrait.
        if (initialY - width / 2 < -screenSize.y / 2) {
            owner.settings.landscapeOffsetX = Math.round(-screenSize.y / 2 + width / 2);
        } else if (initialY + width / 2 > screenSize.y / 2) {
            owner.settings.landscapeOffsetX = Math.round(screenSize.y / 2 - width / 2);
        } else {
            owner.settings.landscapeOffsetX = initialY;
        }

        if (initialTop - height / 2 < -screenSize.y / 2) {
            owner.settings.portraitOffsetY = Math.round(-screenSize.y / 2 + height / 2);
        } else if (initialTop + height / 2 > screenSize.y / 2) {
            owner.settings.portraitOffsetY = Math.round(screenSize.y / 2 - height / 2);
        } else {
            owner.settings.portraitOffsetY = initialTop;
        }

        if (initialLeft - height / 2 < -screenSize.x / 2) {
            owner.settings.landscapeOffsetY = Math.round(-screenSize.x / 2 + height / 2);
        } else if (initialLeft + height / 2 > screenSize.x / 2) {
            owner.settings.landscapeOffsetY = Math.round(screenSize.x / 2 - height / 2);
        } else {
            owner.settings.landscapeOffsetY = initialLeft;
        }

        Service_Battery.invalidateOverlay();
    }

    @Override
    public void onNegative(Dialog dialog) {

        // All five captured values are written back before the overlay is redrawn.
        owner.settings.iconStyle = initialLabel;
        BatteryWidgetView.loadFrames(owner.context, initialLabel);

        owner.settings.portraitOffsetX = initialX;
        owner.settings.landscapeOffsetX = initialY;
        owner.settings.portraitOffsetY = initialTop;
        owner.settings.landscapeOffsetY = initialLeft;

        Service_Battery.invalidateOverlay();
    }
}
