/*
 * Builds the position settings page from a layout with a default section and an alternate section.
 * The default section holds Portrait and Landscape rows that open the default position dialogs.
 * The alternate section holds an Enable checkbox, a Time Format chooser and alternate Portrait and
 * Landscape rows. Each listener gets the settings object loaded at the start, and the time format
 * listener also receives the description text view.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evtevik.colorpicker.ui.ButtonItem;
import com.evtevik.colorpicker.ui.CheckBoxItem;

public class PositionSettingsPage {
    public static View buildPositionSettingsView(Context context) {
        BatterySettings settings = Service_Battery.loadSettings(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // inflate is given no parent, so the page root is returned detached and the caller must
        // place it.
        final View v = inflater.inflate(R.layout.xml_page_position_setting, null);

        LinearLayout layout_linear_default = (LinearLayout) v.findViewById(R.id.layout_linear_page_position_settings_default_positions);
        LinearLayout layout_linear_alternate = (LinearLayout) v.findViewById(R.id.layout_linear_page_position_settings_alternate_positions);
        TextView textview_alternate_description = (TextView) v.findViewById(R.id.textview_page_position_settings_alternate_positions_description);

        // Only the exact string "24 Hour" selects the 24-hour description; any other saved format
        // gets the AM/PM text.
        if (settings.alternatePositionTimeFormat.equals("24 Hour")) {
            textview_alternate_description.setText(context.getResources().getString(R.string.str_alternate_position_description_24h));
        } else {
            textview_alternate_description.setText(context.getResources().getString(R.string.str_alternate_position_description_ampm));
        }

        // Both default rows take the context and the settings object; their dialogs edit the
        // portrait and landscape offset fields live.
        ButtonItem row_portrait_default = new ButtonItem();
        row_portrait_default.title = "Portrait";
        row_portrait_default.text = "Set";
        row_portrait_default.backgroundRes = R.drawable.btn_white_glossy;
        row_portrait_default.buttonClickListener = new PortraitDefaultClickListener(context, settings);
        layout_linear_default.addView(row_portrait_default.buildView(context));

        ButtonItem row_landscape_default = new ButtonItem();
        row_landscape_default.title = "Landscape";
        row_landscape_default.text = "Set";
        row_landscape_default.backgroundRes = R.drawable.btn_white_glossy;
        row_landscape_default.buttonClickListener = new LandscapeDefaultClickListener(context, settings);
        layout_linear_default.addView(row_landscape_default.buildView(context));

        // The Enable row's checked state comes from alternatePositionEnable, but its listener is
        // attached only later, once the three rows it controls exist.
        CheckBoxItem row_toggle_alternate = new CheckBoxItem();
        row_toggle_alternate.title = "Enable";
        row_toggle_alternate.checked = settings.alternatePositionEnable;
        row_toggle_alternate.topDividerColor = Color.GRAY;
        layout_linear_alternate.addView(row_toggle_alternate.buildView(context));

        ButtonItem row_time_format = new ButtonItem();
        row_time_format.title = "Time Format";
        row_time_format.text = "Select";
        row_time_format.backgroundRes = R.drawable.btn_white_glossy;
        // The time format listener receives the same description view whose text was chosen above.
        row_time_format.buttonClickListener = new TimeFormatClickListener(settings, textview_alternate_description, context);
        layout_linear_alternate.addView(row_time_format.buildView(context));

        // The alternate Portrait and Landscape rows are built like the default ones but get their
        // own alternate listeners.
        ButtonItem row_portrait_alt = new ButtonItem();
        row_portrait_alt.title = "Portrait";
        row_portrait_alt.text = "Set";
        row_portrait_alt.backgroundRes = R.drawable.btn_white_glossy;
        row_portrait_alt.buttonClickListener = new PortraitAlternateClickListener(context, settings);
        layout_linear_alternate.addView(row_portrait_alt.buildView(context));

        ButtonItem row_landscape_alt = new ButtonItem();
        row_landscape_alt.title = "Landscape";
        row_landscape_alt.text = "Set";
        row_landscape_alt.backgroundRes = R.drawable.btn_white_glossy;
        row_landscape_alt.buttonClickListener = new LandscapeAlternateClickListener(context, settings);
        layout_linear_alternate.addView(row_landscape_alt.buildView(context));

        // AlternatePositionToggleListener is given the three alternate rows. They start enabled or disabled
        // according to the saved flag, while the default rows are never disabled.
        row_toggle_alternate.listener = new AlternatePositionToggleListener(row_time_format, row_portrait_alt, row_landscape_alt, settings);
        // Enabled state is applied after each row's view has been built and added, using the same
        // saved flag that set the checkbox, so the checkbox and the rows agree when the page
        // opens.
        row_time_format.setRowEnabled(settings.alternatePositionEnable);
        row_portrait_alt.setRowEnabled(settings.alternatePositionEnable);
        row_landscape_alt.setRowEnabled(settings.alternatePositionEnable);

        return v;
    }
}
