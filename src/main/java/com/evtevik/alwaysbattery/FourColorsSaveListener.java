package com.evtevik.alwaysbattery;

import android.content.Context;
import android.view.View;

/**
 * Apply button for four colour-range editors. The ranges reach settings only on click, not while
 * they are being edited.
 */
final class FourColorsSaveListener implements View.OnClickListener {

    final Context context;
    final ColorRangeEditor pickerOne, pickerTwo, pickerThree, pickerFour;

    FourColorsSaveListener(Context context, ColorRangeEditor pickerOne, ColorRangeEditor pickerTwo, ColorRangeEditor pickerThree, ColorRangeEditor pickerFour) {
        this.context = context;
        this.pickerOne = pickerOne;
        this.pickerTwo = pickerTwo;
        this.pickerThree = pickerThree;
        this.pickerFour = pickerFour;
    }

    @Override
    public void onClick(View v) {
        // Works on the object returned by loadSettings. The overlay is stopped and started again
        // only after all four ranges are set.
        BatterySettings settings = Service_Battery.loadSettings(context);
        settings.iconPowerRanges = this.pickerOne.getRanges();
        settings.iconBackgroundRanges = this.pickerTwo.getRanges();
        settings.iconSpaceRanges = this.pickerThree.getRanges();
        settings.iconHilightRanges = this.pickerFour.getRanges();
        Service_Battery.stopAll(context);
        Service_Battery.startOverlay(context, true);
    }
}
