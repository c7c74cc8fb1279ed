/*
 * Slider callbacks for one row. Each change writes the truncated integer threshold into the row's
 * title at once, so accept has nothing left to do and cancel must restore the value captured when
 * the dialog opened.
 */
package com.evtevik.alwaysbattery;

import com.evtevik.colorpicker.ui.ValueCallback;

class UpperRangeCallback implements ValueCallback {
	final EditRangeClickListener owner;
	final int initialValue;
	
	UpperRangeCallback(EditRangeClickListener _owner, int _value) {
		owner = _owner;
		initialValue = _value;
	}
	
	@Override
	public void onAccept() {
	}
	
	@Override
	public void onValueChanged(float newValue) {
		owner.row.titleView.setText(Integer.toString((int)newValue));
	}
	
	// Restores the value the row had before the dialog opened
	@Override
	public void onCancel() {
		owner.row.titleView.setText(Integer.toString(initialValue));
	}
}
