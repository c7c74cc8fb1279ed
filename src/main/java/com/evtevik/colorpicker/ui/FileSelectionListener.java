package com.evtevik.colorpicker.ui;

/**
 * A simple callback interface for file selection.
 */
public interface FileSelectionListener {
	/**
	 * Callback which fires whenever a user sets an item in the file picker as
	 * active.
	 *
	 * @param name
	 *            The currently highlighted filename.
	 */
	public void onFileHighlighted(String name);

	/**
	 * Callback which fires whenever a user sets an item in the file picker as
	 * confirmed.
	 *
	 * @param name
	 *            The name of the selected name.
	 */
	public void onFileConfirmed(String name);

	/**
	 * Callback which fires when the selection operation is cancelled.
	 */
	public void onCancel();
}
