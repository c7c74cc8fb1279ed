package com.evtevik.colorpicker.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtevik.colorpicker.util.ViewUtils;

import java.io.File;

/**
 * A modal file picker dialog.
 */
public class FilePickerDialog extends BaseDialog {

	/**
	 * Label text (extension removed) and view of the last tapped item; both stay null until an
	 * item is tapped.
	 */
	String selectedName;
	TextView selectedView;

	/**
	 * Creates a new file picker dialog.<br/>
	 * This dialog prompts the user to choose a file from a picker.
	 *
	 * @param context
	 *            The context to create the dialog in.
	 * @param title
	 *            The title of the dialog.
	 * @param path
	 *            The directory to use as the file list.
	 * @param extension
	 *            The file extension to filter for. Only names containing
	 *            <code>.{extension}</code> are listed.
	 * @param callback
	 *            The format of the name handed to the callback is
	 *            <code>{name}.{extension}</code>
	 */
	public FilePickerDialog(Context context, String title, String path,
			final String extension, final FileSelectionListener callback) {

		File directory = new File(path);
		// list() returns null when path is not a readable directory; the loop is then skipped and
		// the list stays empty.
		String[] files = directory.list();

		// Create a custom file list view.
		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewUtils.matchParent, ViewUtils.wrapContent));
		mainLayout.setOrientation(LinearLayout.VERTICAL);

		int padding = ViewUtils.dpToPx(context, 8);
		mainLayout.setPadding(padding, padding, padding, padding);

		TextView pathLabel = new TextView(context);
		pathLabel.setLayoutParams(new LinearLayout.LayoutParams(
				ViewUtils.matchParent, ViewUtils.wrapContent));
		pathLabel.setText(path);
		pathLabel.setTextSize(16);
		pathLabel.setBackgroundColor(Color.BLACK);
		pathLabel.setTextColor(Color.YELLOW);
		padding = ViewUtils.dpToPx(context, 4);
		pathLabel.setPadding(padding, padding, padding, padding);

		mainLayout.addView(pathLabel);

		View divider1 = new View(context);
		divider1.setLayoutParams(new LinearLayout.LayoutParams(
				ViewUtils.matchParent, 1));
		divider1.setBackgroundColor(Color.GRAY);

		mainLayout.addView(divider1);

		LinearLayout fileList = new LinearLayout(context);
		fileList.setLayoutParams(new LinearLayout.LayoutParams(
				ViewUtils.matchParent, ViewUtils.wrapContent));
		fileList.setOrientation(LinearLayout.VERTICAL);

		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				// Only names ending in ".{extension}" are listed, so "a.png.bak" is not.
				if (files[i].endsWith("." + extension)) {
					TextView item = new TextView(context);
					item.setLayoutParams(new LinearLayout.LayoutParams(
							ViewUtils.matchParent, ViewUtils.wrapContent));
					// The label drops the ending ".{extension}" and the callbacks append it back, so
					// "shot.png" shows as "shot" and is reported as "shot.png".
					item.setText(files[i].substring(0, files[i].length() - extension.length() - 1));
					item.setTextSize(18);
					item.setTextColor(Color.LTGRAY);
					item.setBackgroundColor(Color.BLACK);
					padding = ViewUtils.dpToPx(context, 6);
					item.setPadding(ViewUtils.dpToPx(context, 20), padding,
							padding, padding);
					// Each row gets its own listener, which handles highlighting and records the
					// selection on this dialog.
					item.setOnTouchListener(new FilePickerItemTouchListener(this,
							item, callback, extension));

					fileList.addView(item);

					View divider2 = new View(context);
					divider2.setLayoutParams(new LinearLayout.LayoutParams(
							ViewUtils.matchParent, 1));
					divider2.setBackgroundColor(Color.argb(0xFF, 0x28, 0x28,
							0x28));

					fileList.addView(divider2);
				}
			}
		}

		// Only the file rows scroll; the path label and first divider stay fixed above them.
		ScrollView scroll = new ScrollView(context);
		scroll.setLayoutParams(new LinearLayout.LayoutParams(
				ViewUtils.matchParent, ViewUtils.wrapContent));
		scroll.addView(fileList);

		mainLayout.addView(scroll);

		builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setView(mainLayout);
		// OK reports the last tapped name plus extension; it does not check that a row was tapped.
		builder.setPositiveButton("OK", new FilePickerOkListener(this,
				callback, extension));
		builder.setNegativeButton("Cancel", new FilePickerCancelListener(this,
				callback));
	}
}
