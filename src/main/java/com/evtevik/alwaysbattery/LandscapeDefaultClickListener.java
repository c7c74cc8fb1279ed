/*
 * Opens a two-slider dialog for the default landscape offset when its row is clicked, and switches
 * the overlay to Default display mode first. The X slider is bound to LandscapeXCallback, which
 * writes landscapeOffsetY, and the Y slider to LandscapeYCallback, which writes landscapeOffsetX.
 * Each callback keeps the offset seen at click time, so a cancel can restore it, and both return
 * the display mode to Normal.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import com.evtevik.colorpicker.ui.DoubleSliderDialog;
import com.evtevik.colorpicker.ui.ItemClickListener;
import com.evtevik.colorpicker.ui.ValueCallback;
import com.evtevik.colorpicker.util.ViewUtils;

final class LandscapeDefaultClickListener implements ItemClickListener {

    final Context context;
    final BatterySettings settings;

    LandscapeDefaultClickListener(Context context, BatterySettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void onItemClick(View v) {

        Point screenSize = ViewUtils.getScreenSize(context);

        // Captured before the dialog opens because the callbacks change these fields live while
        // the sliders move.
        final int initialOffsetX = settings.landscapeOffsetX;
        final int initialOffsetY = settings.landscapeOffsetY;

        ValueCallback yCallback = new LandscapeYCallback(this, initialOffsetX);
        ValueCallback xCallback = new LandscapeXCallback(this, initialOffsetY);

        int width = Service_Battery.getViewWidth(context);
        int height = Service_Battery.getViewHeight(context);
        // In landscape the view is rotated, so width and height swap axes
        DoubleSliderDialog dialog = new DoubleSliderDialog(
                context,
                "Landscape (Default)",
                "X",
                (-screenSize.x + height) / 2, (screenSize.x - height) / 2,
                initialOffsetY,
                0,
                1,
                xCallback,
                "Y",
                (-screenSize.y + width) / 2, (screenSize.y - width) / 2,
                initialOffsetX,
                0,
                1,
                yCallback);

        // Set before show, so the overlay already draws in Default mode while the sliders move;
        // the callbacks set Normal again on accept or cancel.
        Service_Battery.setDisplayMode(DisplayMode.Default);
        dialog.show();
    }
}
