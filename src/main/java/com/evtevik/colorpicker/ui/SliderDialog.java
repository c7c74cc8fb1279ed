package com.evtevik.colorpicker.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evtevik.colorpicker.util.ViewUtils;

import java.util.IllegalFormatException;

/**
 * Dialog which prompts the user for a single float value using a slider.
 */
public class SliderDialog extends BaseDialog {

	/**
	 * Created here and handed to createSliderView, whose progress listener keeps its text in step
	 * with the seek bar.
	 */
	TextView valueView;

	/**
	 * Creates a new {@code SliderDialog} with the inputted attributes.
	 *
	 * @param context
	 *            The context to create the dialog in.
	 * @param title
	 *            The dialogs title.
	 * @param name
	 *            The name of the value field.
	 * @param min
	 *            The minimum value for the slider.
	 * @param max
	 *            The maximum value for the slider.
	 * @param initial
	 *            The initial value for the slider (must be >= min and <= max).
	 * @param decPlaces
	 *            The number of decimal places to use. Also adjust the scale of
	 *            the slider (for precision).
	 * @param inc
	 *            The amount to increment or decrement with the control buttons.
	 * @param callback
	 *            The callback to fire as the value changes and when the dialog
	 *            completes.
	 */
	public SliderDialog(Context context, final String title, String name,
			final float min, final float max, float initial,
			final int decPlaces, final float inc, final ValueCallback callback) {

		builder = new AlertDialog.Builder(context);
		builder.setTitle(title);	    	
    	// OK and Cancel only notify the callback; the value itself was already delivered through
    	// onValueChanged.
    	builder.setPositiveButton("OK", new SliderOkListener(this, callback));
    	builder.setNegativeButton("Cancel", new SliderCancelListener(this, callback));
   
    	// Use the slider view to create a layout. 
    	valueView = new TextView(context);
    	View v = createSliderView(context, title, name, min, max, initial, decPlaces, inc, valueView, callback);
    	
    	builder.setView(v);
    }

	/**
	 * Creates a new slider view.<br/>
	 * This layout-view can be used inside other layouts, such as the primary
	 * dialog implementation of the slider dialog, or within a group (such as in
	 * the case of the double slider dialog, which can show two sliders at once,
	 * stacked vertically).
	 *
	 * @param context
	 *            The context to create the dialog in.
	 * @param title
	 *            The dialogs title.
	 * @param name
	 *            The name of the value field.
	 * @param min
	 *            The minimum value for the slider.
	 * @param max
	 *            The maximum value for the slider.
	 * @param initial
	 *            The initial value for the slider (must be >= min and <= max).
	 * @param decPlaces
	 *            The number of decimal places to use. Also adjust the scale of
	 *            the slider (for precision).
	 * @param inc
	 *            The amount to increment or decrement with the control buttons.
	 * @param valueView
	 *            The view in which to display the value of the slider.
	 * @param callback
	 *            The callback to fire when the slider value changes.
	 *
	 * @return The completed slider view.
	 */
    public static View createSliderView(Context context, final String title, String name,
			final float min, final float max, float initial,
			final int decPlaces, final float inc, TextView valueView, ValueCallback callback) {

		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewUtils.matchParent, ViewUtils.wrapContent));
		mainLayout.setOrientation(LinearLayout.HORIZONTAL);
		mainLayout.setGravity(Gravity.CENTER_VERTICAL);

		int pad = ViewUtils.dpToPx(context, 4);
		mainLayout.setPadding(pad, pad, pad, pad);

		// Name.
		if ((name != null) && !name.equals("")) {
			// Widths are 0 so space is split by weight: name 1.5, each button 1.5, track 5.
			// Without a name, the track gets 5 of 8 parts instead of 5 of 9.5.
			LinearLayout.LayoutParams nameParam = new LinearLayout.LayoutParams(
					0, ViewUtils.matchParent);
			nameParam.weight = 1.5f;

			TextView nameLabel = new TextView(context);
			nameLabel.setLayoutParams(nameParam);
			nameLabel.setText(name);
			nameLabel.setGravity(Gravity.CENTER_VERTICAL);
			nameLabel.setTextSize(18);
			nameLabel.setTextColor(Color.WHITE);
			nameLabel.setPadding(ViewUtils.dpToPx(context, 8), 0, 0, 0);
			mainLayout.addView(nameLabel);
		}

		// Decrement.
		LinearLayout.LayoutParams decrementParam = new LinearLayout.LayoutParams(
				0, ViewUtils.dpToPx(context, 40));
		decrementParam.weight = 1.5f;

		Button decrement = new Button(context);
		decrement.setLayoutParams(decrementParam);
		decrement.setText("-");
		mainLayout.addView(decrement);

		// Seekbar and value.
		LinearLayout.LayoutParams trackParam = new LinearLayout.LayoutParams(0,
				ViewUtils.wrapContent);
		trackParam.weight = 5;

		// Seek bar and value label are both centered in one RelativeLayout, so the label, added
		// second, is drawn on top of the track.
		RelativeLayout.LayoutParams valueSeekParam = new RelativeLayout.LayoutParams(
				ViewUtils.matchParent, ViewUtils.wrapContent);
		valueSeekParam.addRule(RelativeLayout.CENTER_IN_PARENT);

		SeekBar seek = new SeekBar(context);
		seek.setLayoutParams(valueSeekParam);

		RelativeLayout.LayoutParams valueLabelParam = new RelativeLayout.LayoutParams(
				ViewUtils.wrapContent, ViewUtils.wrapContent);
		valueLabelParam.addRule(RelativeLayout.CENTER_IN_PARENT);

		valueView.setLayoutParams(valueLabelParam);
		valueView.setText("0");
		valueView.setTextSize(18);
		valueView.setTextColor(Color.WHITE);

		RelativeLayout tracker = new RelativeLayout(context);
		tracker.setLayoutParams(trackParam);
		tracker.addView(seek);
		tracker.addView(valueView);

		mainLayout.addView(tracker);

		// Increment.
		LinearLayout.LayoutParams incrementParam = new LinearLayout.LayoutParams(
				0, ViewUtils.dpToPx(context, 40));
		incrementParam.weight = 1.5f;

		Button increment = new Button(context);
		increment.setLayoutParams(incrementParam);
		increment.setText("+");
		mainLayout.addView(increment);

		// Correlate the seekbar to the actual values and wire up
		// the increment and decrement buttons.
		final int scale = (int) Math.pow(10, decPlaces);
		seek.setMax((int) ((max - min) * scale));

		// All three listeners share scale and inc, so the buttons and dragging use the same step
		// grid.
		seek.setOnSeekBarChangeListener(new SliderProgressListener(scale, inc,
				valueView, min, decPlaces, callback));

		decrement.setOnClickListener(new DecrementClickListener(seek, inc,
				scale));

		increment.setOnClickListener(new IncrementClickListener(seek, inc,
				scale));

		// Move the slider to the initial position.
		if ((initial >= min) && (initial <= max)) {
			try {
				// Example: initial 1.25, min 0, scale 10 gives 12.5, which rounds to step 13.
				int step = Math.round((initial - min) * scale);
				// Step 0 also takes the else path. The label still reads "0" from above, and
				// setting a fresh bar to 0 may not fire the listener, so the label is set to the
				// formatted min directly.
				if ((step > 0) && (step <= seek.getMax())) {
					seek.setProgress(step);
				} else {
					seek.setProgress(0);
					valueView.setText(ViewUtils.formatFloat(min, decPlaces));
				}
			} catch (IllegalFormatException ex) {
				seek.setProgress(0);
				valueView.setText(ViewUtils.formatFloat(min, decPlaces));
			}
		} else {
			seek.setProgress(0);
			valueView.setText(ViewUtils.formatFloat(min, decPlaces));
		}

		return mainLayout;
	}
}
