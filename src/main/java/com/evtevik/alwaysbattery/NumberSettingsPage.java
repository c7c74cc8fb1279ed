/*
 * Builds the number settings page: it inflates a sub-settings layout, appends rows for visibility,
 * size, opacity, horizontal scale, stroke width, percentage display, offset and two color range
 * editors, then wires the Apply button. Every row except the two color editors gets a listener
 * that edits the loaded settings object directly and redraws the overlay, so those changes show at
 * once. The color editors reach the settings only when Apply is pressed, through
 * TwoColorsSaveListener, which also restarts the overlay.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evtevik.colorpicker.ui.ButtonItem;
import com.evtevik.colorpicker.ui.CheckBoxItem;
import com.evtevik.colorpicker.ui.FloatFieldItem;

public class NumberSettingsPage {
    /**
     * inflate is given no parent, so the returned root is not attached to anything and the caller
     * must place it.
     */
    public static View buildNumberSettingsView(Context context) {
        BatterySettings settings = Service_Battery.loadSettings(context);
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.xml_page_sub_settings, null);
        LinearLayout mainlayout_linear = (LinearLayout) v.findViewById(R.id.layout_linear_page_sub_settings_main);

        CheckBoxItem toggle_visible = new CheckBoxItem();
        toggle_visible.title = "Visible";
        toggle_visible.checked = settings.textVisible;
        toggle_visible.listener = new VisibleToggleListener(settings);
        mainlayout_linear.addView(toggle_visible.buildView(context));

        // Size accepts 6 to 64; with zero decimals and step 1 the field moves in whole units, and
        // SizeSliderListener truncates the float to an int before storing it.
        FloatFieldItem int_size = new FloatFieldItem();
        int_size.dialogTitle = "Size";
        int_size.title = "Size";
        int_size.value = settings.textSize;
        int_size.minValue = 6;
        int_size.maxValue = 64;
        int_size.decimals = 0;
        int_size.step = 1f;
        int_size.valueListener = new SizeSliderListener(settings);
        mainlayout_linear.addView(int_size.buildView(context));

        // Opacity runs from 10 to 100 in steps of 1, and OpacitySliderListener stores it as an
        // int.
        FloatFieldItem int_opacity = new FloatFieldItem();
        int_opacity.dialogTitle = "Opacity";
        int_opacity.title = "Opacity";
        int_opacity.minValue = 10;
        int_opacity.maxValue = 100;
        int_opacity.decimals = 0;
        int_opacity.step = 1f;
        int_opacity.value = settings.textOpacity;
        int_opacity.valueListener = new OpacitySliderListener(settings);
        mainlayout_linear.addView(int_opacity.buildView(context));

        // Scale X spans 0.4 to 2.0 in 0.05 steps shown with two decimals, so the values run 0.40,
        // 0.45, 0.50 and so on.
        FloatFieldItem float_scale_x = new FloatFieldItem();
        float_scale_x.title = "Scale X";
        float_scale_x.dialogTitle = "Scale X";
        float_scale_x.minValue = 0.4f;
        float_scale_x.maxValue = 2f;
        float_scale_x.decimals = 2;
        float_scale_x.step = 0.05f;
        float_scale_x.value = settings.textScaleX;
        float_scale_x.valueListener = new ScaleXSliderListener(settings);
        mainlayout_linear.addView(float_scale_x.buildView(context));

        // Stroke width spans 0.0 to 8.0 in 0.1 steps with one decimal; zero is inside the range.
        FloatFieldItem float_stroke_width = new FloatFieldItem();
        float_stroke_width.title = "Stroke Width";
        float_stroke_width.dialogTitle = "Stroke Width";
        float_stroke_width.minValue = 0.0f;
        float_stroke_width.maxValue = 8.0f;
        float_stroke_width.decimals = 1;
        float_stroke_width.step = 0.1f;
        float_stroke_width.value = settings.textStrokeWidth;
        float_stroke_width.valueListener = new StrokeWidthSliderListener(settings);
        mainlayout_linear.addView(float_stroke_width.buildView(context));

        CheckBoxItem check_percentage = new CheckBoxItem();
        check_percentage.title = "Display [%]";
        check_percentage.checked = settings.textDisplayPercentage;
        check_percentage.listener = new DisplayPercentToggleListener(settings);
        mainlayout_linear.addView(check_percentage.buildView(context));

        // The offset row opens its own two-slider dialog through OffsetClickListener, which gets
        // the same settings object.
        ButtonItem row_offset = new ButtonItem();
        row_offset.title = "Offset";
        row_offset.text = "Set";
        row_offset.backgroundRes = R.drawable.btn_white_glossy;
        row_offset.buttonClickListener = new OffsetClickListener(settings, context);
        mainlayout_linear.addView(row_offset.buildView(context));

        // buildView is called before setRanges, so the saved ranges are loaded into an editor
        // whose view already exists.
        ColorRangeEditor row_stroke_picker = new ColorRangeEditor();
        row_stroke_picker.title = "Stroke Colors";
        row_stroke_picker.editable = true;
        mainlayout_linear.addView(row_stroke_picker.buildView(context));
        row_stroke_picker.setRanges(context, settings.textStrokeRanges);

        // The fill and stroke editors are handed to TwoColorsSaveListener fill first, matching its
        // constructor; swapping them would store each editor's ranges in the other field.
        ColorRangeEditor row_fill_picker = new ColorRangeEditor();
        row_fill_picker.title = "Fill Colors";
        row_fill_picker.editable = true;
        mainlayout_linear.addView(row_fill_picker.buildView(context));
        row_fill_picker.setRanges(context, settings.textFillRanges);

        ((TextView) v.findViewById(R.id.textview_page_sub_settings_title)).setText("Number Settings");
        ((Button) v.findViewById(R.id.button_page_sub_settings_apply)).setOnClickListener(new TwoColorsSaveListener(context, row_fill_picker, row_stroke_picker));

        return v;
    }
}
