/*
 * Builds a wrap-content check box that starts from the checked field, and keeps it in checkBox so
 * the change relay can pass it on.
 */
package com.evtevik.colorpicker.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.evtevik.colorpicker.util.ViewUtils;

public class CheckBoxItem extends SettingItem {

	public CheckBox checkBox;
	public boolean checked = false;
	public CheckedChangeCallback listener;

	@Override
	protected View createContent(Context context) {
		// checked only seeds the initial state and is not updated when the user toggles the box.
		checkBox = new CheckBox(context);
		checkBox.setChecked(checked);
		checkBox.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.wrapContent, ViewUtils.wrapContent));
		checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(this));
		return checkBox;
	}

}
