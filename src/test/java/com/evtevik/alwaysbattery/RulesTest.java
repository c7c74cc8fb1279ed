/*
 * Each test calls one helper of Preference, BatterySettings, BatteryWidgetView, ViewUtils or
 * FileUtils directly with hand-made input. It compares the result with worked values. Only the app
 * and settings from AppTestBase are shared.
 */
package com.evtevik.alwaysbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.evtevik.colorpicker.util.FileUtils;
import com.evtevik.colorpicker.util.ViewUtils;
import com.evtevik.p.prefs.Preference;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The rules the app rests on: stored entries, colour ranges, frames and shown numbers. */
public class RulesTest extends AppTestBase {

	@Test
	public void entriesAreFoundByTheirWholeKey() {
		// port_off_x2 comes before port_off_x, so a prefix match would give 9; the expected 4
		// shows keys match whole. The empty tx_size falls back to 7, yes reads as true, and a
		// missing key gives its default.
		String stored = "version=1.0,on=0,port_off_x2=9,port_off_x=4,tx_size=,ic_flipx=yes,";
		assertFalse(Preference.getBoolean(stored, "on", true));
		assertEquals(4, Preference.getInt(stored, "port_off_x", 0));
		assertEquals(7, Preference.getInt(stored, "tx_size", 7));
		assertTrue(Preference.getBoolean(stored, "ic_flipx", false));
		assertEquals("24 Hour", Preference.getString(stored, "time_format", "24 Hour"));
	}

	@Test
	public void colourRangesCoverUpToTheirThresholdAndReloadFromTheirText() {
		BatterySettings settings = settings();
		// Ranges run up to their thresholds: 20 and below is red, 21 to 100 is green, and above
		// the last threshold no range applies, giving 0.
		settings.applyValue(app, "ic_color_power=20:" + Color.RED + ":100:" + Color.GREEN + ":50,");
		assertEquals(Color.RED, settings.iconPowerColor(20));
		assertEquals(Color.GREEN, settings.iconPowerColor(21));
		assertEquals(0, settings.iconPowerColor(101));
		assertEquals(2, settings.iconPowerRanges.length);
		settings.applyValue(app, "ic_color_power=,");
		// An empty entry is expected to give a range list whose colour at 100 is blue.
		assertEquals(Color.BLUE, settings.iconPowerColor(100));
	}

	@Test
	public void levelsMapToFramesOfTheSheet() {
		BatteryWidgetView.frameSheet = new BatteryStyle(app, "Standard");
		// Worked points: 0 and 5 give frame 0, 55 gives 10, and 100 gives the last frame, 19.
		// Levels above 100 stay at 19.
		assertEquals(0, BatteryWidgetView.levelToFrameIndex(0));
		assertEquals(0, BatteryWidgetView.levelToFrameIndex(5));
		assertEquals(10, BatteryWidgetView.levelToFrameIndex(55));
		assertEquals(19, BatteryWidgetView.levelToFrameIndex(100));
		assertEquals(19, BatteryWidgetView.levelToFrameIndex(150));
		// The Standard sheet is expected to be 2400 pixels wide, cut into 20 cells of 120.
		assertEquals(2400 / 20, BatteryWidgetView.frameSheet.getCellWidth());
	}

	@Test
	public void shownNumbersKeepTheirDecimals() {
		assertEquals("3.14", ViewUtils.formatFloat(3.14159f, 2));
		assertEquals("2.500", ViewUtils.formatFloat(2.5f, 3));
		// 2.6 with no decimals gives 3, so values are rounded, not cut off, and 2.5 with three
		// decimals keeps its zeros as 2.500.
		assertEquals("3", ViewUtils.formatFloat(2.6f, 0));
		assertEquals("-440", ViewUtils.formatFloat(-440f, 0));
	}

	@Test
	public void savedTextReadsBackAsWritten() throws Exception {
		FileUtils.writeInternalText(app, "text", "time_format=24 Hour,name=Gr\u00f6\u00dfe \u20ac,", true, false);
		File file = app.getFileStreamPath("text");
		// The raw bytes are decoded with the default charset, so the non-ASCII letters and the
		// euro sign must come back identical through both read helpers.
		String onDisk = new String(Files.readAllBytes(file.toPath()));
		assertEquals(onDisk, FileUtils.readInternalText(app, "text", false));
		assertEquals(onDisk, FileUtils.readFileText(app, file.getPath(), false));
	}

	@Test
	public void delaysOfManyDaysStayPositive() {
		// 25 days is 2,160,000,000 ms, above Integer.MAX_VALUE, so the product must be formed in
		// long to stay positive; 600 hours gives the same total.
		assertEquals(25 * 86400000L, ViewUtils.toMillis(25, 0, 0, 0));
		assertEquals(600 * 3600000L, ViewUtils.toMillis(0, 600, 0, 0));
	}
}
