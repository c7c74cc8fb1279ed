/*
 * Runs the overlay service under Robolectric and checks the windows it adds. While the activity is
 * in front there is one full-screen, untouchable preview. Once the app is left there is an icon
 * window plus a touchable window at the stored offsets. Other tests send screen-off, rotation,
 * battery and boot broadcasts, taps and the on switch. They read the outcome from the window
 * parameters, the static fields of BatteryWidgetView and Service_Battery, the posted notification
 * and the raw settings file.
 */
package com.evtevik.alwaysbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.evtevik.colorpicker.util.FileUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OverlayServiceTest extends AppTestBase {

	/**
	 * Name of the internal file the settings are saved in; the tests read it as raw text to see
	 * what was written.
	 */
	static final String SETTINGS_FILE = "AlwaysBattery - Settings";

	@Test
	public void previewWhileInFrontThenIconAtStoredPlaceWithTouchWindow() {
		startApp();
		assertEquals(1, overlays().size());
		WindowManager.LayoutParams preview = paramsOf(overlays().get(0));
		assertEquals(WindowManager.LayoutParams.MATCH_PARENT, preview.width);
		assertTrue((preview.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);

		// The offsets are set on the loaded settings object before leaveApp, so the windows built
		// on leaving take them.
		BatterySettings settings = Service_Battery.loadSettings(app);
		settings.portraitOffsetX = 30;
		settings.portraitOffsetY = -100;
		leaveApp();

		assertFalse(BatteryWidgetView.previewMode);
		assertEquals(2, overlays().size());
		BatteryWidgetView icon = (BatteryWidgetView) overlays().get(0);
		WindowManager.LayoutParams iconParams = paramsOf(icon);
		assertEquals(icon.getAdjustedWidth(app), iconParams.width);
		assertEquals(icon.getAdjustedHeight(app), iconParams.height);
		assertEquals(30, iconParams.x);
		assertEquals(-100, iconParams.y);
		assertTrue((iconParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
		// The second window is the touch target. It shares the icon's x but lacks
		// FLAG_NOT_TOUCHABLE, so taps reach it while the icon lets them through.
		WindowManager.LayoutParams touchParams = paramsOf(overlays().get(1));
		assertEquals(iconParams.x, touchParams.x);
		assertEquals(0, touchParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		// Frame images are expected on disk from Temp 0 to Temp 19, matching the frame indexes 0
		// to 19 that RulesTest checks.
		assertTrue(app.getFileStreamPath("Temp 0.png").exists());
		assertTrue(app.getFileStreamPath("Temp 19.png").exists());
	}

	@Test
	public void replacedWhenScreenGoesOffOrTurnsAndAlternateUsesSecondOffsets() {
		startApp();
		leaveApp();
		BatterySettings settings = Service_Battery.loadSettings(app);
		settings.portraitOffsetX = 12;
		// Screen-off rebuilds the overlays, so the new portrait offset is picked up without
		// leaving the app again.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertEquals(12, paramsOf(overlays().get(0)).x);

		settings.landscapeOffsetX = 40;
		settings.landscapeOffsetY = 25;
		RuntimeEnvironment.setQualifiers("+land");
		service.get().onConfigurationChanged(app.getResources().getConfiguration());
		assertEquals(2, overlays().size());
		assertEquals(40, paramsOf(overlays().get(0)).x);
		// The stored landscape y of 25 is expected as -25 in the window parameters.
		assertEquals(-25, paramsOf(overlays().get(0)).y);

		settings.landscapeOffsetX2 = -7;
		Service_Battery.setDisplayMode(DisplayMode.Alternate);
		// Setting the display mode alone does not move the window; the overlays are removed and
		// shown again so the second offsets apply.
		Service_Battery.removeOverlays(app, false);
		Service_Battery.showOverlays(app);
		assertEquals(-7, paramsOf(overlays().get(0)).x);
	}

	@Test
	public void levelBroadcastChangesTheDrawnLevel() {
		startApp();
		leaveApp();
		View icon = overlays().get(0);
		battery(42, 0);
		assertEquals(42, BatteryWidgetView.batteryLevel);
		android.graphics.Bitmap at42 = render(icon);
		battery(87, 0);
		// The bitmaps drawn at 42 and 87 must differ, which shows the level changes the picture
		// and not only the static field.
		assertFalse(render(icon).sameAs(at42));
	}

	@Test
	public void pluggedInBelowFullTheFramesAdvanceAndStopWhenFull() throws Exception {
		startApp();
		leaveApp();
		battery(50, BatteryManager.BATTERY_PLUGGED_AC);
		assertTrue(Service_Battery.suspended);
		// Real sleeps let the animation's delays pass before idle() runs the queued frames.
		// Samples half a second apart must differ and start at frame 50 or above.
		Thread.sleep(500);
		idle();
		int first = BatteryWidgetView.currentFrame;
		assertTrue(first >= 50);
		Thread.sleep(500);
		idle();
		assertNotEquals(first, BatteryWidgetView.currentFrame);

		battery(100, BatteryManager.BATTERY_PLUGGED_AC);
		assertFalse(Service_Battery.suspended);
		// At 100 while still plugged, the animation ends and the frame goes back to 0.
		assertEquals(0, BatteryWidgetView.currentFrame);
	}

	@Test
	public void fourQuickTapsSuspendWithANotificationThatReopensTheApp() {
		startApp();
		leaveApp();
		View touch = overlays().get(1);
		for (int tap = 0; tap < 4; tap++) {
			long now = SystemClock.uptimeMillis();
			// Four ACTION_UP events with the current uptime count as quick taps; runServices then
			// lets the service act on them.
			touch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		}
		runServices();

		assertTrue(overlays().isEmpty());
		// The base class's service reference is expected to be cleared, so the service itself is
		// gone and not only its windows.
		assertNull(service);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals(Activity_AlwaysBattery.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void longPressHidesTheIconAndSaves() {
		startApp();
		leaveApp();
		overlays().get(1).performLongClick();
		assertFalse(Service_Battery.loadSettings(app).iconVisible);
		// The file holds comma-separated key=value entries, so the hidden icon shows as
		// ic_visible=0 between two commas.
		assertTrue(FileUtils.readInternalText(app, SETTINGS_FILE, false).contains(",ic_visible=0,"));
	}

	@Test
	public void switchTurnsTheOverlayOffAndOnAndOffStaysOffAfterARestart() {
		Activity_AlwaysBattery activity = startApp();
		CompoundButton onSwitch = activity.findViewById(R.id.switch_main_on);
		onSwitch.performClick();
		runServices();
		assertTrue(overlays().isEmpty());
		onSwitch.performClick();
		runServices();
		assertEquals(1, overlays().size());

		onSwitch.performClick();
		runServices();
		leaveApp();
		assertTrue(overlays().isEmpty());
		// Destroying the activity and clearing settingsGroup imitates a new process, which must
		// read the off state from the file.
		controller.destroy();

		Service_Battery.settingsGroup = null; // a new process reads the saved file
		activity = startApp();
		assertFalse(((CompoundButton) activity.findViewById(R.id.switch_main_on)).isChecked());
		assertTrue(overlays().isEmpty());

		// The file is replaced by a line no setting reads, so switchOn takes its missing-key
		// value, which is expected to be false.
		FileUtils.writeInternalText(app, SETTINGS_FILE, "\nremoved\\\\x=1,", false, false); // a line no setting reads
		Service_Battery.settingsGroup = null;
		assertFalse(Service_Battery.loadSettings(app).switchOn);
	}

	@Test
	public void bootStartsTheOverlayOnlyWithAutoStart() {
		// With the settings saved as they stand, boot adds no overlay. Once autoStart is saved as
		// true, the same broadcast adds both windows outside preview mode.
		Service_Battery.saveSettings(app);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		runServices();
		assertTrue(overlays().isEmpty());

		Service_Battery.loadSettings(app).autoStart = true;
		Service_Battery.saveSettings(app);
		// Clearing settingsGroup makes the boot path read the saved file rather than the object
		// already in memory.
		Service_Battery.settingsGroup = null;
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		runServices();
		assertEquals(2, overlays().size());
		assertFalse(BatteryWidgetView.previewMode);
	}
}
