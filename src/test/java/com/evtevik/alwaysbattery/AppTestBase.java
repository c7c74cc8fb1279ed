/*
 * Base for the app's Robolectric tests. Each test starts with the app's statics reset and overlay
 * permission granted. startApp builds and resumes the activity, then runServices plays the app's
 * start and stop requests against one ServiceController of Service_Battery. The finders walk view
 * trees depth-first to reach rows, controls and dialog views by text or type. Clicks and taps idle
 * the main looper afterwards, so their effects are visible to the next assertion.
 */
package com.evtevik.alwaysbattery;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Starts the app as Android would: the activity through its lifecycle, the overlay service for
 * every start and stop the app asks for, and the user's clicks on views and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
	Application app;
	ActivityController<Activity_AlwaysBattery> controller;
	/**
	 * The one running Service_Battery, or null when none is running.
	 */
	ServiceController<Service_Battery> service;

	@Before
	public void resetApp() {
		app = RuntimeEnvironment.getApplication();
		// The app's static fields keep their values between tests in the same run, so each test
		// resets them here.
		Service_Battery.settingsGroup = null;
		Service_Battery.viewOverlay = null;
		Service_Battery.viewTouch = null;
		Service_Battery.suspended = false;
		BatteryWidgetView.previewMode = false;
		BatteryWidgetView.displayMode = DisplayMode.Normal;
		BatteryWidgetView.batteryLevel = 0;
		BatteryWidgetView.currentFrame = 0;
		// Tests that need the permission missing override this after the reset.
		ShadowSettings.setCanDrawOverlays(true);
	}

	@After
	public void stopAnimation() {
		// Runs after every test, including a failed one.
		Service_Battery.disableSuspend();
	}

	Activity_AlwaysBattery startApp() {
		// setup() takes the activity through create, start and resume and makes it visible.
		controller = Robolectric.buildActivity(Activity_AlwaysBattery.class).setup();
		runServices();
		return controller.get();
	}

	/** The user leaves the app. */
	void leaveApp() {
		// Stopping the activity may queue service requests, which runServices then carries out.
		controller.pause().stop();
		runServices();
	}

	/** Stops first, then starts, the order in which the app asks. */
	void runServices() {
		// Every queued stop is consumed. A stop with no running service does nothing.
		while (shadowOf(app).getNextStoppedService() != null)
			if (service != null) {
				service.destroy();
				service = null;
			}
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
			// The first start creates the service. Later starts reach the same instance through
			// onStartCommand, as repeated startService calls do on Android.
			if (service == null)
				service = Robolectric.buildService(Service_Battery.class, intent).create();
			// Flags 0 and start id 1 are passed for every start.
			service.withIntent(intent).startCommand(0, 1);
		}
		idle();
	}

	void idleFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The overlay windows, in the order they were added. */
	List<View> overlays() {
		ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		// Filtering works on a new list, so the window manager's own list is untouched and only
		// BatteryWidgetView windows are returned.
		List<View> views = new ArrayList<>(wm.getViews());
		views.removeIf(view -> !(view instanceof BatteryWidgetView));
		return views;
	}

	WindowManager.LayoutParams paramsOf(View view) {
		return (WindowManager.LayoutParams) view.getLayoutParams();
	}

	void battery(int level, int plugged) {
		// Sticky, so a receiver registered after this call still gets the latest level.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
		idle();
	}

	static View find(View root, Predicate<View> match) {
		// Pre-order, depth-first search: the root is tested before its children, and the first
		// match wins, or null if none.
		if (match.test(root))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), match);
				if (found != null)
					return found;
			}
		return null;
	}

	static View text(View root, String text) {
		// The match is on the whole text, so a row containing more words does not count.
		return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
	}

	/** The control of the first settings row under root whose title is title. */
	static View control(View root, String title) {
		// Relies on the row layout: the title's grandparent is the row, and the row's second child
		// is a group whose first child is the control. A missing title throws
		// NullPointerException.
		View row = (View) text(root, title).getParent().getParent();
		return ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0);
	}

	/** The view of the given type in the latest dialog, after skip others of that type. */
	<T extends View> T inDialog(Class<T> type, int skip) {
		// An array holds the counter because the lambda cannot assign a local. Each match of the
		// type counts down, and the match found at zero is returned, so skip 3 gives the fourth
		// view of that type.
		int[] left = { skip };
		return type.cast(find(dialog().getWindow().getDecorView(), v -> type.isInstance(v) && left[0]-- == 0));
	}

	/** A finger down and up on the view. */
	void tap(View view) {
		long now = android.os.SystemClock.uptimeMillis();
		// Both events use the same time and the point (1, 1) inside the view.
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}

	/** Starts the app and opens a settings page from its main page row. */
	View openPage(String row) {
		View screen = startApp().findViewById(android.R.id.content);
		clickRow(screen, row);
		return screen;
	}

	BatterySettings settings() {
		return Service_Battery.loadSettings(app);
	}

	void clickRow(View root, String title) {
		control(root, title).performClick();
		idle();
	}

	AlertDialog dialog() {
		// Throws ClassCastException if the latest dialog is not an AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	void clickItem(String text) {
		text(dialog().getWindow().getDecorView(), text).performClick();
		idle();
	}

	void press(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	/** The view as laid out in its window. */
	static Bitmap render(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void writePng(Bitmap bitmap, String name) throws Exception {
		// The target directory must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
