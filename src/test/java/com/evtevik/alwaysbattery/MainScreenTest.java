/*
 * Tests the main screen through AppTestBase. Each test drives the screen with rows, back presses,
 * dialogs and the files the app keeps. The reminder test edits the "rateme" file between starts so
 * the reminder's time passes. The last test starts without overlay permission and checks that the
 * app asks for it and then closes.
 */
package com.evtevik.alwaysbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.evtevik.colorpicker.util.FileUtils;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

public class MainScreenTest extends AppTestBase {

	@Test
	public void eachPageOpensAndBackReturnsThenLeaves() {
		Activity_AlwaysBattery activity = startApp();
		View screen = activity.findViewById(android.R.id.content);
		View mainPage = activity.findViewById(R.id.layout_linear_main_page);
		// Each pair is a main-page row and a text that only its page shows.
		String[][] pages = { { "Position", "Enable" }, { "Icon", "Icon Settings" }, { "Number", "Number Settings" } };
		for (String[] page : pages) {
			clickRow(screen, page[0]);
			assertEquals(View.GONE, mainPage.getVisibility());
			assertNotNull(page[1], text(screen, page[1]));
			// Back from a subpage returns to the main page and removes the page's views.
			activity.onBackPressed();
			assertEquals(View.VISIBLE, mainPage.getVisibility());
			assertNull(text(screen, page[1]));
		}
		// Each page object is kept after its first opening.
		assertNotNull(activity.iconPage);
		assertNotNull(activity.numberPage);
		assertNotNull(activity.positionPage);
		// Back on the main page finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void presetsAndSaveSettingsOpenTheirDialogs() {
		View screen = startApp().findViewById(android.R.id.content);
		clickRow(screen, "Presets");
		assertEquals("Presets", shadowOf(dialog()).getTitle().toString());
		assertNotNull(text(dialog().getWindow().getDecorView(), "Mini Circle"));
		press(AlertDialog.BUTTON_NEGATIVE);

		clickRow(screen, "Save Settings");
		assertEquals("Save Settings", shadowOf(dialog()).getTitle().toString());
	}

	@Test
	public void autoStartIsStoredWhenLeaving() {
		startApp();
		clickRow(controller.get().findViewById(android.R.id.content), "Auto Start");
		assertTrue(Service_Battery.loadSettings(app).autoStart);
		leaveApp();
		// Commas on both sides match the whole key rather than part of a longer one.
		assertTrue(FileUtils.readInternalText(app, OverlayServiceTest.SETTINGS_FILE, false).contains(",autostart=1,"));
	}

	/** The reminder's time has come: its file as a start the given days ago leaves it. */
	void daysPass(int days) {
		// Takes days times 86400000 ms off the stored remind time. Four days moves it back by
		// 345600000, as if it had been set that long ago.
		String state = FileUtils.readInternalText(app, "rateme", false);
		long remind = Long.parseLong(state.substring(state.indexOf("remind=") + 7));
		FileUtils.writeInternalText(app, "rateme", state.replace("remind=" + remind,
				"remind=" + (remind - days * 86400000L)), true, false);
	}

	@Test
	public void reminderAsksOnALaterStartAndLaterPostpones() {
		startApp();
		// The first start only records the reminder and does not ask.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		controller.pause().stop().destroy();

		daysPass(4);
		startApp();
		AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Me", shadowOf(reminder).getTitle().toString());
		// The neutral button postpones, so the next start does not ask again.
		reminder.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		controller.pause().stop().destroy();

		ShadowAlertDialog.reset();
		startApp();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		controller.pause().stop().destroy();

		daysPass(2);
		startApp();
		// Two more days bring the reminder back, and the negative button opens the store listing
		// and marks the reminder done.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals("market://details?id=com.evtevik.alwaysbattery", store.getDataString());
		assertTrue(FileUtils.readInternalText(app, "rateme", false).startsWith("status=done"));
	}

	@Test
	public void bannerContainerHoldsTheAdViewAfterTwoSeconds() throws Exception {
		Activity_AlwaysBattery activity = startApp();
		ViewGroup container = activity.findViewById(R.id.layout_linear_main_ad);
		assertEquals(0, container.getChildCount());
		// Real time is slept past two seconds, then idle() lets the delayed banner load run.
		Thread.sleep(2300);
		idle();
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof AdView);
	}

	@Test
	public void withoutOverlayPermissionItAsksAndCloses() {
		ShadowSettings.setCanDrawOverlays(false);
		startApp();
		assertTrue(overlays().isEmpty());
		// The first activity started is the runtime permission request, so it is skipped to reach
		// the overlay permission screen.
		shadowOf(app).getNextStartedActivity(); // the runtime permissions
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(ask).getMessage().toString().contains("draw over other apps"));
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(controller.get().isFinishing());
		// The activity is finishing for good, not being recreated.
		assertFalse(controller.get().isChangingConfigurations());
	}
}
