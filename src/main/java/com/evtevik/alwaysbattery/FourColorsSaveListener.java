/*
 * Applies four color range editors when clicked: it loads the settings, then copies each editor's
 * current ranges into the power, background, space and highlight icon range fields in turn. After
 * that it stops everything and starts the overlay again.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.view.View;

final class FourColorsSaveListener implements View.OnClickListener {

    final Context context;
    final ColorRangeEditor powerEditor, backgroundEditor, spaceEditor, highlightEditor;

    FourColorsSaveListener(Context context, ColorRangeEditor powerEditor, ColorRangeEditor backgroundEditor, ColorRangeEditor spaceEditor, ColorRangeEditor highlightEditor) {
        this.context = context;
        this.powerEditor = powerEditor;
        this.backgroundEditor = backgroundEditor;
        this.spaceEditor = spaceEditor;
        this.highlightEditor = highlightEditor;
    }

    @Override
    public void onClick(View v) {
        BatterySettings settings = Service_Battery.loadSettings(context);
        settings.iconPowerRanges = this.powerEditor.getRanges();
        settings.iconBackgroundRanges = this.backgroundEditor.getRanges();
        settings.iconSpaceRanges = this.spaceEditor.getRanges();
        settings.iconHilightRanges = this.highlightEditor.getRanges();
        // The stop comes before the start, so the overlay is started once, and only after all four
        // range fields have been written.
        Service_Battery.stopAll(context);
        Service_Battery.startOverlay(context, true);
    }
}
