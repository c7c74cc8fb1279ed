/*
 * Opens a two-slider dialog for the icon's horizontal and vertical scale, each from 0.2 to 2.0 in
 * 0.01 steps with two decimals. Before opening, it records both scales and all four default
 * offsets, portrait and landscape, and hands them with the screen size to ScaleXSliderCallback and
 * ScaleYSliderCallback. Those callbacks may pull the offsets inward as the scale changes, so on
 * cancel they restore the scale and the offsets together.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import com.evtevik.colorpicker.ui.DoubleSliderDialog;
import com.evtevik.colorpicker.ui.ItemClickListener;
import com.evtevik.colorpicker.ui.ValueCallback;
import com.evtevik.colorpicker.util.ViewUtils;

final class ScaleClickListener implements ItemClickListener {

    final Context context;
    final BatterySettings settings;

    ScaleClickListener(Context context, BatterySettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void onItemClick(View v) {

        Point screenSize = ViewUtils.getScreenSize(context);

        final float initialXScale = settings.iconScaleX;
        final float initialYScale = settings.iconScaleY;

        final int initialPortraitX = settings.portraitOffsetX;
        final int initialPortraitY = settings.portraitOffsetY;
        final int initialLandscapeX = settings.landscapeOffsetX;
        final int initialLandscapeY = settings.landscapeOffsetY;

        ValueCallback xCallback = new ScaleXSliderCallback(this, initialPortraitX, screenSize, initialLandscapeX, initialXScale);
        ValueCallback yCallback = new ScaleYSliderCallback(this, initialPortraitY, screenSize, initialLandscapeY, initialYScale);

        (new DoubleSliderDialog(context, "Scale", "X",
                0.2f, 2.0f, initialXScale, 2, 0.01f, xCallback,
                "Y", 0.2f, 2.0f, initialYScale, 2, 0.01f, yCallback)).show();
    }
}
