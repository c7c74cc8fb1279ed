/*
 * Exercises the Presets list and the Save Settings dialog from the main screen. Picking a preset
 * previews it at once, Cancel restores the earlier settings and OK keeps the chosen ones. Saving
 * under a name already used asks first. A saved file can be loaded back through the custom entry
 * of the list. Settings are compared as the text readValue produces.
 */
package com.evtevik.alwaysbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.evtevik.colorpicker.util.FileUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class PresetsAndSavedSettingsTest extends AppTestBase {

	/**
	 * Item texts as shown in the Presets list; clickItem finds each item by this text.
	 */
	static final String[] PRESETS = { "Standard", "Circular", "Round Rect", "Tropical", "Rainbow", "Flame", "Candy",
			"Fancy", "Mini Square", "Mini Circle" };

	@Test
	public void presetsPreviewAtOnceOkKeepsCancelRestores() {
		View screen = startApp().findViewById(android.R.id.content);
		BatterySettings settings = settings();
		settings.autoStart = true;
		// Holding the settings as one string lets a single equality check compare them after the
		// previews.
		String before = settings.readValue(app);

		clickRow(screen, "Presets");
		Set<String> looks = new HashSet<>();
		for (String preset : PRESETS) {
			clickItem(preset);
			runServices();
			assertEquals(1, overlays().size());
			// autoStart was set before the list opened and must survive every preset.
			assertTrue(settings.autoStart);
			looks.add(settings.readValue(app));
			if (preset.equals("Round Rect"))
				assertEquals("Round Rectangle", settings.iconStyle);
			if (preset.startsWith("Mini"))
				assertTrue(settings.iconScaleX < 1f && settings.textSize < 10);
		}
		// Ten distinct texts mean no two presets give the same settings.
		assertEquals(PRESETS.length, looks.size());
		press(AlertDialog.BUTTON_NEGATIVE);
		runServices();
		// Cancel after ten previews restores the exact text from before.
		assertEquals(before, settings.readValue(app));

		clickRow(screen, "Presets");
		clickItem("Flame");
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(settings.iconStaticPowerColor);
		// Flame uses a static power colour, so level 100 gives the preset's fixed colour.
		assertEquals(0xFFFFC107, settings.iconPowerColor(100));
		assertTrue(settings.autoStart);
	}

	@Test
	public void savedSettingsAskBeforeReplacingAndLoadBackThroughCustom() {
		View screen = startApp().findViewById(android.R.id.content);
		BatterySettings settings = settings();
		// Save Settings is expected to write the name plus .awb into the "always battery" folder
		// of external storage.
		File saved = new File(Environment.getExternalStorageDirectory(), "always battery/mine.awb");
		settings.textSize = 21;
		clickRow(screen, "Save Settings");
		inDialog(EditText.class, 0).setText("mine");
		press(AlertDialog.BUTTON_POSITIVE);
		String first = FileUtils.readFileText(app, saved.getPath(), false);
		assertEquals(settings.readValue(app), first);

		settings.textSize = 33;
		clickRow(screen, "Save Settings");
		AlertDialog nameDialog = dialog();
		inDialog(EditText.class, 0).setText("mine");
		press(AlertDialog.BUTTON_POSITIVE);
		// Saving under a used name opens a second dialog asking before it replaces the file.
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("already exists"));
		press(AlertDialog.BUTTON_NEGATIVE);
		// Declining returns to the name dialog, still showing, and leaves the first save
		// untouched.
		assertEquals(nameDialog, dialog());
		assertTrue(nameDialog.isShowing());
		assertEquals(first, FileUtils.readFileText(app, saved.getPath(), false));
		press(AlertDialog.BUTTON_POSITIVE);
		// The first OK submits the name again and the second confirms the replacement.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(settings.readValue(app), FileUtils.readFileText(app, saved.getPath(), false));

		settings.textSize = 21;
		// The file is put back to the first save (size 21) while memory holds 40, so loading it
		// shows.
		FileUtils.writeFileText(app, saved.getPath(), first, true, false);
		settings.textSize = 40;
		clickRow(screen, "Presets");
		clickItem("CUSTOM... (your settings)");
		tap(text(dialog().getWindow().getDecorView(), "mine"));
		// Tapping a saved file previews it at once; Cancel goes back to 40.
		assertEquals(21, settings.textSize);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(40, settings.textSize);

		clickRow(screen, "Presets");
		clickItem("CUSTOM... (your settings)");
		tap(text(dialog().getWindow().getDecorView(), "mine"));
		press(AlertDialog.BUTTON_POSITIVE);
		runServices();
		assertEquals(21, settings.textSize);
		assertFalse(overlays().isEmpty());
	}
}
