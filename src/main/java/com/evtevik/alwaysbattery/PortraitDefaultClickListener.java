/*
 * Opens the default portrait position dialog. Its X and Y sliders feed PortraitXCallback and
 * PortraitYCallback, which move portraitOffsetX and portraitOffsetY live. The overlay is put in
 * Default display mode until either callback accepts or cancels.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import com.evtevik.colorpicker.ui.DoubleSliderDialog;
import com.evtevik.colorpicker.ui.ItemClickListener;
import com.evtevik.colorpicker.ui.ValueCallback;
import com.evtevik.colorpicker.util.ViewUtils;

final class PortraitDefaultClickListener implements ItemClickListener {

    final Context context;
    final BatterySettings settings;

    PortraitDefaultClickListener(Context context, BatterySettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void onItemClick(View view) {

        Point screenSize = ViewUtils.getScreenSize(context);
        final int initialX = settings.portraitOffsetX;
        final int initialY = settings.portraitOffsetY;
        ValueCallback xCallback = new PortraitXCallback(this, initialX);
        ValueCallback yCallback = new PortraitYCallback(this, initialY);

        int width = Service_Battery.getViewWidth(context);
        int height = Service_Battery.getViewHeight(context);
        // Each range keeps the view's centre close enough to the screen centre for the view to
        // stay on screen. For example, a 1080-wide screen and a 200-wide view give X from -440 to
        // 441, the upper bound carrying an extra 1.
        DoubleSliderDialog dialog = new DoubleSliderDialog(
                context,
                "Portrait (Default)",
                "X",
                (-screenSize.x + width) / 2, (screenSize.x - width) / 2 + 1,
                initialX,
                0, 1,
                xCallback,
                "Y",
                (-screenSize.y + height) / 2, (screenSize.y - height) / 2 + 1,
                initialY,
                0, 1,
                yCallback);
        Service_Battery.setDisplayMode(DisplayMode.Default);
        dialog.show();
    }
}
