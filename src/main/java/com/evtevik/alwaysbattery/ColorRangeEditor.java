/*
 * Edits a list of color ranges under an Add button. Each row is a swatch whose title text holds
 * the threshold and whose color is the range color. Rows run top to bottom from the highest
 * threshold down, at least 5 apart. The first row is fixed and not clickable; the rows added after
 * it open a threshold slider on click and a delete prompt on long press. setRanges and getRanges
 * convert between these rows and ascending ColorRange arrays.
 */
package com.evtevik.alwaysbattery;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.evtevik.colorpicker.ui.ButtonItem;
import com.evtevik.colorpicker.ui.ColorSwatchItem;
import com.evtevik.colorpicker.util.ViewUtils;

import java.util.ArrayList;

public class ColorRangeEditor extends ButtonItem {
	/**
	 * Kept in the same order as rowContainer's children, so every removal must drop the same index
	 * from both.
	 */
	ArrayList<ColorSwatchItem> rows;
	LinearLayout rowContainer;
	
	public boolean editable = true;
	
	public ColorRangeEditor() {
		super();
		text = "Add";
		textColor = Color.LTGRAY;
		enabled = false;
		rows = new ArrayList<>();
		topDividerColor = 0;
		bottomDividerColor = 0;
	}
	
	/**
	 * Example: rows 100 and 95 give 90; an empty editor gives 100.
	 */
	public int getNextThreshold() {
		if (rows.size() == 0) return 100;
		ColorSwatchItem lowestRow = rows.get(rows.size() - 1);
		int threshold = Integer.parseInt(lowestRow.titleView.getText().toString());
		return threshold - 5;
	}
	
	/**
	 * The bounds keep a row at least 5 from its neighbours. With rows 100, 60 and 30, row 1 may
	 * move between 35 and 95.
	 */
	public int getUpperBound(int index) {
		if (index == 0) return 100;
		ColorSwatchItem prevRow = rows.get(index - 1);
		int threshold = Integer.parseInt(prevRow.titleView.getText().toString());
		return threshold - 5;
	}
	
	public int getLowerBound(int index) {
		if (index == rows.size() - 1) return 5;
		ColorSwatchItem nextRow = rows.get(index + 1);
		int threshold = Integer.parseInt(nextRow.titleView.getText().toString());
		return threshold + 5;
	}
	
	public int indexOf(ColorSwatchItem row) {
		for (int i = rows.size() - 1; i >= 0; i -= 1) {
			ColorSwatchItem candidate = rows.get(i);
			if (candidate.equals(row)) {
				return i;
			}
		}
		return -1;
	}
	
	@Override
	public View buildView(Context ctx) {
		buttonClickListener = new AddRangeClickListener(this, ctx);
		
		LinearLayout hostLayout = (LinearLayout) super.buildView(ctx);
		
		// rowContainer exists only after buildView, so addRange and setRanges must not run before
		// it.
		rowContainer = new LinearLayout(ctx);
		rowContainer.setLayoutParams(new LinearLayout.LayoutParams(
				ViewUtils.matchParent,
				ViewUtils.wrapContent));
		rowContainer.setOrientation(LinearLayout.VERTICAL);
		rowContainer.setBackgroundColor(Color.BLACK);
		rowContainer.setPadding(ViewUtils.dpToPx(ctx, 24), 0, 0, ViewUtils.dpToPx(ctx, 8));
		hostLayout.addView(rowContainer);
		
		View barView = new View(ctx);
		barView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewUtils.matchParent,
				1));
		barView.setBackgroundColor(Color.GRAY);
		hostLayout.addView(barView);
		
		addRange(ctx, 100, Color.BLUE);
		return hostLayout;
	}
	
	// A negative threshold places the new range just below the current lowest one
	public void addRange(Context ctx, int threshold, int color) {
		int limit = getNextThreshold();
		// At most twenty rows fit: once the lowest row is 5, the next limit is 0 and the add is
		// ignored. An explicit threshold is used as given; limit only decides whether a row is
		// added and whether it becomes the fixed top row, which happens when the editor was empty.
		if (limit < 5) return;
		
		if (threshold < 0) threshold = limit;
		
		ColorSwatchItem row = new ColorSwatchItem();
		row.rowHeight -= 12;
		row.setColor(color);
		row.topDividerColor = Color.GRAY;
		row.bottomDividerColor = 0;
		row.title = Integer.toString(threshold);
		row.backgroundColor = Color.DKGRAY;
		row.highlightColor = Color.YELLOW;
		if (limit < 100) row.enabled = true;
		else row.enabled = false;
		row.showValue = editable;
		
		rows.add(row);
		rowContainer.addView(row.buildView(ctx));
		if (limit < 100) {
			row.clickListener = new EditRangeClickListener(this, row, ctx);
			row.longClickListener = new RangeLongClickListener(this, ctx, row);
		}
	}
	
	public void confirmDelete(Context ctx, ColorSwatchItem row) {
		AlertDialog.Builder alertBox = new AlertDialog.Builder(ctx);
		alertBox.setTitle("Confirm");
		alertBox.setMessage("Delete this range");
		alertBox.setPositiveButton("Yes", new DeleteRangeListener(this, row));
		alertBox.setNegativeButton("No", null);
		alertBox.create().show();
	}

	public void setRanges(Context ctx, ColorRange[] ranges) {
		// Rows are removed from the end, the default row from buildView included, so list and view
		// indices stay aligned. Ranges are added starting from the highest element, so the rows
		// come out descending.
		for (int i = rows.size() - 1; i >= 0; i -= 1) { 
			rows.remove(i);
			rowContainer.removeViewAt(i);
		}
		for (int i = ranges.length - 1; i >= 0; i -= 1) {
			addRange(ctx, ranges[i].threshold, ranges[i].color);
		}
	}
	
	public ColorRange[] getRanges() {
		ColorRange[] crs = new ColorRange[rows.size()];
		// Reverses the top-down rows into ascending thresholds, the order lookupColor expects.
		for (int i = rows.size() - 1, j = 0; i >= 0; i -= 1, j += 1) {
			ColorSwatchItem row = rows.get(i);
			int threshold = Integer.parseInt(row.titleView.getText().toString());
			int color = row.getColor();
			crs[j] = new ColorRange(threshold, color);
		}
		return crs;
	}
}
