/*
 * Callback for a numeric setting's value changing, given the view and the value.
 */
package com.evtevik.colorpicker.ui;

import android.view.View;

public interface FloatChangedListener {
	
	public void onValueChanged(View view,float value);
}
