package com.evtevik.colorpicker.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevik.colorpicker.util.ViewUtils;

/**
 * Dialog which prompts the user for two values in the form of sliders.
 */
public class DoubleSliderDialog extends BaseDialog {

	/**
	 * Each view shows its slider's formatted value; createSliderView places it in the layout and
	 * its progress listener keeps it current.
	 */
	TextView firstValueView;
	TextView secondValueView;

	/**
	 * Create a new DoubleSliderDialog.<br/>
	 * A Double Slider Dialog is much the same as a Slider Dialog, except that
	 * rather than prompting the user for a single float, it prompts for two, in
	 * the form of sliders displayed in one over the other.
	 *
	 * @param context
	 *            The context to create the dialog within.
	 * @param title
	 *            The dialogs title.
	 * @param name1
	 *            The name of the first slider (left side)
	 * @param min1
	 *            The slider 1's minimum value.
	 * @param max1
	 *            The slider 1's maximum value.
	 * @param initial1
	 *            The slider 1's initial value (must be >= min value and <= max
	 *            value)
	 * @param decPlaces1
	 *            The number of decimal place for slider 1's value (also
	 *            controls scaling of the slider)
	 * @param inc1
	 *            The amount to increment/decrement the slider 1's value with a
	 *            tap.
	 * @param callback1
	 *            The callback which fires during selection on slider 1.
	 * @param name2
	 *            The name of the second slider (left side)
	 * @param min2
	 *            The slider 2's minimum value.
	 * @param max2
	 *            The slider 2's maximum value.
	 * @param initial2
	 *            The slider 2's initial value (must be >= min value and <= max
	 *            value)
	 * @param decPlaces2
	 *            The number of decimal place for slider 2's value (also
	 *            controls scaling of the slider)
	 * @param inc2
	 *            The amount to increment/decrement the slider 2's value with a
	 *            tap.
	 * @param callback2
	 *            The callback which fires during selection on slider 2.
	 */
	public DoubleSliderDialog(Context context, final String title,
			final String name1, final float min1, final float max1,
			final float initial1, final int decPlaces1, final float inc1,
			final ValueCallback callback1, final String name2,
			final float min2, final float max2, final float initial2,
			final int decPlaces2, final float inc2, final ValueCallback callback2) {

		builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		// One OK and one Cancel listener serve both sliders, so both callbacks are accepted or
		// cancelled together.
		builder.setPositiveButton("OK", new DoubleSliderOkListener(this,
				callback1, callback2));
		builder.setNegativeButton("Cancel", new DoubleSliderCancelListener(
				this, callback1, callback2));

		// Put two slider views in one dialog using a layout.
		firstValueView = new TextView(context);
		// Each call builds an independent seek bar with its own buttons and listener; values reach
		// the caller only through callback1 and callback2 as they change, and nothing is read back
		// when OK is pressed.
		View slider1 = SliderDialog.createSliderView(context, title, name1,
				min1, max1, initial1, decPlaces1, inc1, firstValueView,
				callback1);
		secondValueView = new TextView(context);
		View slider2 = SliderDialog.createSliderView(context, title, name2,
				min2, max2, initial2, decPlaces2, inc2, secondValueView,
				callback2);

		// Vertical orientation stacks slider 1 above slider 2, each filling the width.
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewUtils.matchParent, ViewUtils.wrapContent));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(slider1);
		layout.addView(slider2);

		builder.setView(layout);
	}
}
