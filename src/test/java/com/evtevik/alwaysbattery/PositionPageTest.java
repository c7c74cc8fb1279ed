/*
 * Opens the Position page and moves the seek bars of its portrait, landscape and alternate
 * dialogs. It checks the offsets written while dragging, what OK keeps and Cancel restores, and
 * the DisplayMode the widget previews in. Expected edge offsets are computed from the screen size
 * and Service_Battery's view size.
 */
package com.evtevik.alwaysbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Point;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evtevik.colorpicker.util.ViewUtils;

import org.junit.Test;

public class PositionPageTest extends AppTestBase {

	@Test
	public void defaultSlidersMoveThePreviewOkKeepsCancelRestores() {
		View page = openPage("Position");
		BatterySettings settings = settings();
		settings.portraitOffsetX = 3;
		settings.portraitOffsetY = settings.landscapeOffsetY = 0; // on screen, as after the preview's first draw
		Point screen = ViewUtils.getScreenSize(app);
		int width = Service_Battery.getViewWidth(app);

		clickRow(page, "Portrait");
		// Opening a position dialog switches the preview to DisplayMode.Default; closing it
		// returns to Normal.
		assertEquals(DisplayMode.Default, BatteryWidgetView.displayMode);
		SeekBar x = inDialog(SeekBar.class, 0);
		x.setProgress(x.getMax());
		// Full right is half the free width plus one: for a 1080-wide screen and a 200-wide view,
		// (1080 - 200) / 2 + 1 = 441.
		assertEquals((screen.x - width) / 2 + 1, settings.portraitOffsetX);
		press(AlertDialog.BUTTON_NEGATIVE);
		// Cancel restores 3, the value from before the dialog, although dragging had already
		// written the new one.
		assertEquals(3, settings.portraitOffsetX);
		assertEquals(DisplayMode.Normal, BatteryWidgetView.displayMode);

		clickRow(page, "Portrait");
		inDialog(SeekBar.class, 1).setProgress(0);
		press(AlertDialog.BUTTON_POSITIVE);
		// Progress 0 on the second bar puts the icon at the top edge: for a 1920-high screen and a
		// 100-high view, (-1920 + 100) / 2 = -910.
		assertEquals((-screen.y + Service_Battery.getViewHeight(app)) / 2, settings.portraitOffsetY);

		clickRow(page, "Landscape");
		inDialog(SeekBar.class, 0).setProgress(0);
		inDialog(SeekBar.class, 1).setProgress(0);
		press(AlertDialog.BUTTON_POSITIVE);
		// In landscape, screen.x bounds y and screen.y bounds x, while the view keeps its width
		// for x and its height for y.
		assertEquals((-screen.x + Service_Battery.getViewHeight(app)) / 2, settings.landscapeOffsetY);
		assertEquals((-screen.y + width) / 2, settings.landscapeOffsetX);
		assertEquals(DisplayMode.Normal, BatteryWidgetView.displayMode);
	}

	@Test
	public void alternateEnableGreysItsRowsTimeFormatAndAlternateSliders() {
		View page = openPage("Position");
		BatterySettings settings = settings();
		View alternate = page.findViewById(R.id.layout_linear_page_position_settings_alternate_positions);
		TextView description = page.findViewById(R.id.textview_page_position_settings_alternate_positions_description);
		// The alternate rows stay greyed until Enable is turned on, and turning it off greys them
		// again.
		assertFalse(control(alternate, "Time Format").isEnabled());

		clickRow(alternate, "Enable");
		assertTrue(settings.alternatePositionEnable);
		assertTrue(control(alternate, "Time Format").isEnabled());
		assertTrue(control(alternate, "Landscape").isEnabled());
		clickRow(alternate, "Enable");
		assertFalse(settings.alternatePositionEnable);
		assertFalse(control(alternate, "Portrait").isEnabled());
		clickRow(alternate, "Enable");

		clickRow(alternate, "Time Format");
		clickItem("AM/PM");
		assertEquals("AM/PM", settings.alternatePositionTimeFormat);
		// Picking an item changes the setting and the description text at once, before OK.
		assertEquals(app.getString(R.string.str_alternate_position_description_ampm), description.getText().toString());
		press(AlertDialog.BUTTON_NEGATIVE);
		// Cancel restores both the format and its description.
		assertEquals("24 Hour", settings.alternatePositionTimeFormat);
		assertEquals(app.getString(R.string.str_alternate_position_description_24h), description.getText().toString());
		clickRow(alternate, "Time Format");
		clickItem("AM/PM");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("AM/PM", settings.alternatePositionTimeFormat);

		clickRow(alternate, "Portrait");
		// The alternate dialogs preview in DisplayMode.Alternate rather than Default.
		assertEquals(DisplayMode.Alternate, BatteryWidgetView.displayMode);
		inDialog(SeekBar.class, 0).setProgress(0);
		inDialog(SeekBar.class, 1).setProgress(0);
		press(AlertDialog.BUTTON_POSITIVE);
		Point screen = ViewUtils.getScreenSize(app);
		assertEquals((-screen.x + Service_Battery.getViewWidth(app)) / 2, settings.portraitOffsetX2);
		assertEquals((-screen.y + Service_Battery.getViewHeight(app)) / 2, settings.portraitOffsetY2);

		clickRow(alternate, "Landscape");
		inDialog(SeekBar.class, 0).setProgress(0);
		press(AlertDialog.BUTTON_NEGATIVE);
		// Cancel leaves landscapeOffsetY2 at 0 although the bar was dragged.
		assertEquals(0, settings.landscapeOffsetY2);
		clickRow(alternate, "Landscape");
		inDialog(SeekBar.class, 0).setProgress(0);
		press(AlertDialog.BUTTON_POSITIVE);
		// Landscape y uses the same edge formula as the main landscape dialog, stored in the
		// second offset.
		assertEquals((-screen.x + Service_Battery.getViewHeight(app)) / 2, settings.landscapeOffsetY2);
		assertEquals(DisplayMode.Normal, BatteryWidgetView.displayMode);
	}
}
