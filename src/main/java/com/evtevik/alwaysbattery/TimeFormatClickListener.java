/*
 * Opens a two-item list dialog for settings.alternatePositionTimeFormat when its item is clicked.
 * The current value is preselected, and a TimeFormatDialogListener is the callback.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.evtevik.colorpicker.ui.ItemClickListener;
import com.evtevik.colorpicker.ui.ListDialog;
import com.evtevik.colorpicker.ui.ListDialogListener;

final class TimeFormatClickListener implements ItemClickListener {

    final BatterySettings settings;
    final TextView textView;
    final Context context;

    TimeFormatClickListener(BatterySettings settings, TextView textView, Context context) {
        this.settings = settings;
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onItemClick(View view) {
        // The setting is read before the dialog opens so that a cancel can put it back after
        // selections have already overwritten it.
        final String original = settings.alternatePositionTimeFormat;

        // The callback is given this listener, through which it can reach settings, textView and
        // context. It is also given the value saved before any selection.
        ListDialogListener callback = new TimeFormatDialogListener(this, original);

        // These labels are stored as the setting itself, and the listener tests for the exact text
        // "24 Hour".
        new ListDialog(context, "Select Time Format", new String[]{"24 Hour", "AM/PM"}, original, callback).show();
    }

}
