package com.evtevik.colorpicker.ui;

/**
 * Callback for the color picker dialog
 */
public interface ColorCallback {
	/**
	 * Callback<br/>
	 * Runs during selection in the dialog.
	 *
	 * @param color
	 *            The selected color
	 */
	public void onColorChanged(int color);

	/**
	 * Callback<br/>
	 * Fires whenever the dialog is accepted.
	 */
	public void onAccept();

	/**
	 * Callback<br/>
	 * Fires whenever the dialog is cancelled.
	 */
	public void onCancel();
}
