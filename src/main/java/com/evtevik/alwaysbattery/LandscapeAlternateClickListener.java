/*
 * Opens a two-slider dialog for the alternate landscape offset and switches the display mode to
 * Alternate before showing it. Each slider spans half the free screen space on its axis.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import com.evtevik.colorpicker.ui.DoubleSliderDialog;
import com.evtevik.colorpicker.ui.ItemClickListener;
import com.evtevik.colorpicker.ui.ValueCallback;
import com.evtevik.colorpicker.util.ViewUtils;

final class LandscapeAlternateClickListener implements ItemClickListener {

    final Context context;
    final BatterySettings settings;

    LandscapeAlternateClickListener(Context context, BatterySettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void onItemClick(View view) {
        Point screen = ViewUtils.getScreenSize(context);

        final int x = settings.landscapeOffsetX2;
        final int y = settings.landscapeOffsetY2;

        // The axes are crossed: the X callback gets the stored Y offset and the X slider starts at
        // y, with X limits built from the view height and Y limits from the width.
        ValueCallback xCallback = new LandscapeAlternateXCallback(this, y);
        ValueCallback yCallback = new LandscapeAlternateYCallback(this, x);

        int width = Service_Battery.getViewWidth(context);
        int height = Service_Battery.getViewHeight(context);

        // Example: screen.x 1080 and height 100 give an X range of -490 to 490.
        DoubleSliderDialog dialog = new DoubleSliderDialog(context, "Landscape (Alternate)",
                "X", (-screen.x + height) / 2, (screen.x - height) / 2, y, 0, 1f, xCallback,
                "Y", (-screen.y + width) / 2, (screen.y - width) / 2, x, 0, 1f, yCallback);
        Service_Battery.setDisplayMode(DisplayMode.Alternate);
        dialog.show();
    }
}
