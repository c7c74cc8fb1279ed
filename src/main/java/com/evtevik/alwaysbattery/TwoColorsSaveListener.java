/*
 * Apply handler for the number settings page. It loads the settings, copies the fill editor's
 * ranges to textFillRanges and the stroke editor's ranges to textStrokeRanges, then stops
 * everything and starts the overlay again.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.view.View;

final class TwoColorsSaveListener implements View.OnClickListener {

    final Context context;
    final ColorRangeEditor fillPicker;
    final ColorRangeEditor strokePicker;

    TwoColorsSaveListener(Context context, ColorRangeEditor fillPicker, ColorRangeEditor strokePicker) {
        this.context = context;
        this.fillPicker = fillPicker;
        this.strokePicker = strokePicker;
    }

    @Override
    public void onClick(View v) {
        BatterySettings settings = Service_Battery.loadSettings(context);
        settings.textFillRanges = this.fillPicker.getRanges();
        settings.textStrokeRanges = this.strokePicker.getRanges();
        Service_Battery.stopAll(context);
        Service_Battery.startOverlay(context, true);
    }
}
