/*
 * Opens a two-slider dialog for the text offset, with X bound to OffsetXCallback and Y to
 * OffsetYCallback; each callback keeps the offset seen at click time for cancel. Unlike the
 * position dialogs, this dialog leaves the display mode unchanged.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.view.View;
import com.evtevik.colorpicker.ui.DoubleSliderDialog;
import com.evtevik.colorpicker.ui.ItemClickListener;
import com.evtevik.colorpicker.ui.ValueCallback;

final class OffsetClickListener implements ItemClickListener {

    final BatterySettings settings;
    final Context context;

    OffsetClickListener(BatterySettings settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void onItemClick(View v) {

        final int initialX = settings.textOffsetX;
        final int initialY = settings.textOffsetY;

        // Each range is half the view size either way, using integer division: a view 121 wide
        // gives X from -60 to 60.
        int width = Service_Battery.getViewWidth(context);
        int height = Service_Battery.getViewHeight(context);

        ValueCallback xCallback = new OffsetXCallback(this, initialX);
        ValueCallback yCallback = new OffsetYCallback(this, initialY);

        (new DoubleSliderDialog(context, "Offset", "X",
                -width / 2, width / 2, initialX, 0, 1.0f, xCallback,
                "Y", -height / 2, height / 2, initialY, 0, 1.0f, yCallback)).show();
    }
}
