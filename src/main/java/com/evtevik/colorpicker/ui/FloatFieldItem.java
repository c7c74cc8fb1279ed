/*
 * Shows a number as centered, read-only text formatted with decimals. Tapping opens a slider
 * dialog bounded by minValue, maxValue and step, and text changes are watched by a
 * FloatTextWatcher.
 */
package com.evtevik.colorpicker.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.evtevik.colorpicker.util.ViewUtils;

public class FloatFieldItem extends SettingItem {

	public EditText editText;
	public float minValue = 0,maxValue = 0,value = 0,step = 1;
	public int decimals = 0;
	public String dialogTitle = "";
	public String unit = "";
	
	public FloatChangedListener valueListener;
	
	@Override
	protected View createContent(Context context) {
		editText = new EditText(context);
		editText.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.matchParent,ViewUtils.matchParent));
		// Not focusable, so a tap reaches the click listener instead of opening a keyboard.
		editText.setFocusable(false);			
		editText.setText(ViewUtils.formatFloat(value, decimals));
		editText.setTextColor(0xffcc4400);
		editText.setGravity(Gravity.CENTER);
		editText.setOnClickListener(new FieldClickListener(this,context));
		editText.addTextChangedListener(new FloatTextWatcher(this));
		return editText;
	}

}
