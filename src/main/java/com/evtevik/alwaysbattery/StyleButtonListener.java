/*
 * Opens the style list for the icon. Before the dialog appears it captures the current style, the
 * four primary offsets and the screen size, and passes them to StyleDialogListener. That listener
 * can then clamp the offsets for the chosen style and restore every captured value on cancel.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import com.evtevik.colorpicker.ui.ItemClickListener;
import com.evtevik.colorpicker.ui.ListDialog;
import com.evtevik.colorpicker.ui.ListDialogListener;
import com.evtevik.colorpicker.util.ViewUtils;

/**
 * Opens the list of the styles BatteryStyle knows. The style and the four default offsets are
 * captured first, so StyleDialogListener can clamp from them and put them back on cancel.
 */
final class StyleButtonListener implements ItemClickListener {

    final Context context;
    final BatterySettings settings;

    StyleButtonListener(Context context, BatterySettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void onItemClick(View view) {
        // Measured on every click, so the size matches the current orientation.
        Point screenSize = ViewUtils.getScreenSize(context);

        // The arguments are positional, in the order portrait X, screen size, landscape X,
        // portrait Y, landscape Y and style, and must match StyleDialogListener's constructor.
        ListDialogListener callback = new StyleDialogListener(this, settings.portraitOffsetX, screenSize,
                settings.landscapeOffsetX, settings.portraitOffsetY, settings.landscapeOffsetY, settings.iconStyle);

        // iconStyle is used as the list index for the pre-selected entry, so the order of these
        // names must follow the style numbering: 0 Standard, 1 Circular, 2 Round Rectangle.
        new ListDialog(context, "Select Style", new String[]{"Standard", "Circular", "Round Rectangle"},
                settings.iconStyle, callback).show();
    }
}
