package com.evtevik.colorpicker.ui;

/**
 * Callback which fires when user activity on a value picker dialog occurs.
 */
public interface ValueCallback {
	/**
	 * Called during selection of a value within the dialog.
	 *
	 * @param value
	 *            The displayed value.
	 */
	public void onValueChanged(float value);

	/**
	 * Fired when a value is confirmed on the dialog.
	 */
	public void onAccept();

	/**
	 * Fired when selection information is cancelled on the picker.
	 */
	public void onCancel();
}
