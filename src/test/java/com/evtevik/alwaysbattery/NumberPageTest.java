/*
 * Drives the Number settings page through its rows and seek-bar dialogs, checking which choices
 * reach BatterySettings at once and which wait for the page's apply button. Toggles and dialog
 * values are read right after OK or Cancel. The colour range lists only change after apply and
 * runServices, and the overlay is then still a single window.
 */
package com.evtevik.alwaysbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;

public class NumberPageTest extends AppTestBase {

	@Test
	public void numberSettingsApplyAtOnceAndTheRangesOnApply() {
		View page = openPage("Number");
		BatterySettings settings = settings();
		clickRow(page, "Visible");
		assertFalse(settings.textVisible);
		clickRow(page, "Display [%]");
		assertTrue(settings.textDisplayPercentage);

		clickRow(page, "Size");
		SeekBar size = inDialog(SeekBar.class, 0);
		size.setProgress(size.getMax());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(64, settings.textSize);
		clickRow(page, "Opacity");
		// Progress 40 is expected to store opacity 50, so the bar's position does not map
		// one-to-one onto the stored value.
		inDialog(SeekBar.class, 0).setProgress(40);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(50, settings.textOpacity);
		clickRow(page, "Scale X");
		inDialog(SeekBar.class, 0).setProgress(0);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0.4f, settings.textScaleX, 0.001f);
		clickRow(page, "Stroke Width");
		inDialog(SeekBar.class, 0).setProgress(0);
		// Cancel keeps the earlier width of 2.0, although the bar was dragged to 0.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2.0f, settings.textStrokeWidth, 0.001f);

		clickRow(page, "Offset");
		inDialog(SeekBar.class, 0).setProgress(0);
		// The offset bar writes while it is dragged. At 0 the text sits half the view width left
		// of centre, and Cancel then puts back 0.
		assertEquals(-Service_Battery.getViewWidth(app) / 2, settings.textOffsetX);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, settings.textOffsetX);
		clickRow(page, "Offset");
		inDialog(SeekBar.class, 1).setProgress(0);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(-Service_Battery.getViewHeight(app) / 2, settings.textOffsetY);

		clickRow(page, "Stroke Colors");
		clickRow(page, "Fill Colors");
		clickRow(page, "Fill Colors");
		// Clicking the colour rows alone leaves one fill range; the three fill and two stroke
		// ranges appear only after apply.
		assertEquals(1, settings.textFillRanges.length);
		page.findViewById(R.id.button_page_sub_settings_apply).performClick();
		runServices();
		assertEquals(3, settings.textFillRanges.length);
		assertEquals(2, settings.textStrokeRanges.length);
		assertEquals(1, overlays().size());
	}
}
