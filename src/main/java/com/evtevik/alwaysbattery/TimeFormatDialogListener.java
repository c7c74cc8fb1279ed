/*
 * Handles the time-format list dialog: picking an item writes it to the settings at once and
 * updates the description text. Cancelling restores the format captured when the dialog opened.
 * Confirming does nothing because the choice is already stored.
 */
package com.evtevik.alwaysbattery;

import android.app.Dialog;
import com.evtevik.colorpicker.ui.ListDialogListener;

class TimeFormatDialogListener implements ListDialogListener {

    final  TimeFormatClickListener outer;
    /**
     * Format in effect before the dialog opened, written back by onNegative.
     */
    final  String originalFormat;

    TimeFormatDialogListener(TimeFormatClickListener outer, String originalFormat) {
        this.outer = outer;
        this.originalFormat = originalFormat;
    }

    @Override
    public void onPositive(Dialog dialog) {

    }

    @Override
    public void onItemSelected(Dialog dialog, String item, int index) {
        outer.settings.alternatePositionTimeFormat = item;

        // Only the exact string "24 Hour" selects the 24-hour description; every other item gets
        // the AM/PM text.
        if (outer.settings.alternatePositionTimeFormat.equals("24 Hour")) {
            outer.textView.setText(outer.context.getResources().getString(R.string.str_alternate_position_description_24h));
        } else {
            outer.textView.setText(outer.context.getResources().getString(R.string.str_alternate_position_description_ampm));
        }
    }

    @Override
    public void onNegative(Dialog dialog) {
        outer.settings.alternatePositionTimeFormat = originalFormat;

        if (outer.settings.alternatePositionTimeFormat.equals("24 Hour")) {
            outer.textView.setText(outer.context.getResources().getString(R.string.str_alternate_position_description_24h));
        } else {
            outer.textView.setText(outer.context.getResources().getString(R.string.str_alternate_position_description_ampm));
        }
    }

}
