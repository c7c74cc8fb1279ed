/*
 * Callback for a setting's check box changing, given the box and its new state.
 */
package com.evtevik.colorpicker.ui;

import android.view.View;

public interface CheckedChangeCallback {
	
	public void onCheckedChange(View view,boolean isChecked);
}
