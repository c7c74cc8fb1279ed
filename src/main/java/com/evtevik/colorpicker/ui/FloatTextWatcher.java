/*
 * Passes each edit of a FloatFieldItem's text field on to its valueListener, with the owner's
 * editText as the view argument.
 */
package com.evtevik.colorpicker.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the field's text to valueListener as a float. The text is always written
 * by formatFloat, so it parses.
 */
class FloatTextWatcher implements TextWatcher {

	final FloatFieldItem owner;

	FloatTextWatcher(FloatFieldItem owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only afterTextChanged acts, so the listener gets the whole new text once per edit.
		// Without a listener, the text is not parsed.
		if (owner.valueListener != null)
			owner.valueListener.onValueChanged(owner.editText, Float.parseFloat(s.toString()));
	}
}
