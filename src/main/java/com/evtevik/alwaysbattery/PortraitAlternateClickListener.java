/*
 * Opens a two-slider dialog for the alternate portrait offset and switches the display mode to
 * Alternate before showing it. Each slider's range is centred on zero and spans the screen size
 * minus the view size.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import com.evtevik.colorpicker.ui.DoubleSliderDialog;
import com.evtevik.colorpicker.ui.ItemClickListener;
import com.evtevik.colorpicker.ui.ValueCallback;
import com.evtevik.colorpicker.util.ViewUtils;

final class PortraitAlternateClickListener implements ItemClickListener {

    final Context context;
    final BatterySettings settings;

    PortraitAlternateClickListener(Context context, BatterySettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void onItemClick(View view) {
        Point screen = ViewUtils.getScreenSize(context);

        final int x = settings.portraitOffsetX2;
        final int y = settings.portraitOffsetY2;

        ValueCallback xCallback = new PortraitAlternateXCallback(this, x);
        ValueCallback yCallback = new PortraitAlternateYCallback(this, y);

        int width = Service_Battery.getViewWidth(context);
        int height = Service_Battery.getViewHeight(context);

        // Example: screen.x 1080 and width 100 give minX -490 and maxX 491, so the +1 makes the
        // upper bound one past the negated lower bound; the same holds for the Y range.
        int minX = (-screen.x + width) / 2;
        int maxX = (screen.x - width) / 2 + 1;

        DoubleSliderDialog dialog = new DoubleSliderDialog(context, "Portrait (Alternate)",
                "X", minX, maxX, x, 0, 1f, xCallback,
                "Y", (-screen.y + height) / 2, (screen.y - height) / 2 + 1, y, 0, 1f, yCallback);
        Service_Battery.setDisplayMode(DisplayMode.Alternate);
        dialog.show();
    }
}
