/*
 * Runs the battery overlay as a started service and acts as the static hub the activity, the pages
 * and the receivers call into. startOverlay sets the preview flag and starts the service;
 * onStartCommand calls showOverlays, which adds the window views; stopAll ends the animation loop,
 * removes the views and stops the service. Settings are loaded once into a static PreferenceGroup
 * and the same object is returned to every caller, so edits made anywhere are seen by the overlay
 * and saved by saveSettings. While the service exists it listens for battery changes and for the
 * screen turning off.
 */
package com.evtevik.alwaysbattery;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.evtevik.p.prefs.PreferenceGroup;

/**
 * Keeps the battery overlay on screen while it runs. The overlay views, the animation flag and the
 * one settings object are static, so the activity, the pages and the receivers all share them.
 */
public class Service_Battery extends Service {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	/**
	 * The view that draws the icon; null while no overlay is shown.
	 */
	public static BatteryWidgetView viewOverlay;
	/**
	 * Outside preview, the window over the icon that takes its taps and long presses.
	 */
	static BatteryWidgetView viewTouch;
	/**
	 * Main-looper handler, so work posted to it can touch the overlay views.
	 */
	public static Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Set while AnimationRunnable's loop runs; clearing it ends the loop.
	 */
	public static volatile boolean suspended = false;
	/**
	 * Holds the one BatterySettings, loaded from its internal file on first use.
	 */
	static PreferenceGroup settingsGroup;
	
	/**
	 * Registered in onCreate and unregistered in onDestroy; they are instance fields because they
	 * live and die with the service.
	 */
	private BatteryLevelReceiver levelReceiver;
	private ScreenOffReceiver screenOffReceiver;
	
//////////////////////////////////////////////////////////
// SETTINGS
//////////////////////////////////////////////////////////
	
	public static BatterySettings loadSettings(Context ctx) {
		// Lazy creation means the file is read only on the first call in the process; every later
		// call returns the same cached object, including any unsaved edits.
		if (settingsGroup == null) {
			settingsGroup = new PreferenceGroup("AlwaysBattery", "Settings", 1);
			// The group has one slot, and the settings object sits at index 0, which is where
			// getSetting reads it back.
			settingsGroup.setPreference(0, new BatterySettings(ctx, "settings", ""));
			settingsGroup.load(ctx);
		}
		return (BatterySettings) settingsGroup.getSetting(0);
	}
	
	public static void saveSettings(Context ctx) {
		// Makes sure the group exists before saving; on a first call it loads the file and saves
		// it back unchanged.
		loadSettings(ctx);
		settingsGroup.save(ctx);
	}
	
//////////////////////////////////////////////////////////
// OVERLAY
//////////////////////////////////////////////////////////
	
	/**
	 * The service shows the overlay when it starts; with the switch off it is not started.
	 */
	public static void startOverlay(Context ctx, boolean preview) {
		// The flag is set even when the switch is off, so a later showOverlays in this process
		// still uses the latest mode.
		BatteryWidgetView.previewMode = preview;
		
		if (loadSettings(ctx).switchOn)
			ctx.startService(new Intent(ctx, Service_Battery.class));
	}
	
	public static void stopAll(Context ctx) {
		// Clearing the flag ends any running animation loop before its overlay is taken away.
		disableSuspend();
		removeOverlays(ctx, true);
		ctx.stopService(new Intent(ctx, Service_Battery.class));
	}
	
	/**
	 * Preview is one full-screen view that draws both placements and lets touches through. Outside
	 * preview the frame files are written first, then an icon-sized view goes at the stored offset
	 * from the screen centre with a touch window over it.
	 */
	public static void showOverlays(Context ctx) {
		BatterySettings settings = loadSettings(ctx);
		
		// Returning while a view exists keeps repeated service starts from stacking a second
		// overlay.
		if (viewOverlay != null || !settings.switchOn)
			return;
		
		// Views are built on the application context, so they do not hold the activity that asked
		// for them.
		Context app = ctx.getApplicationContext();
		WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		// Preview and normal mode both start from the same ViewType.View drawing view.
		viewOverlay = new BatteryWidgetView(app, settings, ViewType.View);
		
		if (BatteryWidgetView.previewMode) {
			wm.addView(viewOverlay, overlayParams(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT, 0, 0, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE));
			return;
		}
		
		viewOverlay.saveFrameImages(app);
		viewOverlay.initialize(app);
		
		int width = viewOverlay.getAdjustedWidth(app);
		int height = viewOverlay.getAdjustedHeight(app);
		// Chooses between the primary and the alternate offsets for the current orientation.
		boolean alternate = BatteryWidgetView.useAlternatePosition();
		int x, y;
		
		// Landscape follows the preview: X as stored, Y negated.
		if (app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			x = alternate ? settings.landscapeOffsetX2 : settings.landscapeOffsetX;
			// For example, a stored landscapeOffsetY of 40 gives y = -40; with centre gravity that
			// places the icon 40 px above the centre.
			y = -(alternate ? settings.landscapeOffsetY2 : settings.landscapeOffsetY);
		} else {
			x = alternate ? settings.portraitOffsetX2 : settings.portraitOffsetX;
			y = alternate ? settings.portraitOffsetY2 : settings.portraitOffsetY;
		}
		
		// Drawing and touch are split: this view cannot be touched, and viewTouch is added at the
		// same size and position without FLAG_NOT_TOUCHABLE to take the gestures.
		wm.addView(viewOverlay, overlayParams(width, height, x, y, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE));
		viewTouch = new BatteryWidgetView(app, settings, ViewType.Touch);
		wm.addView(viewTouch, overlayParams(width, height, x, y, 0));
	}
	
	static WindowManager.LayoutParams overlayParams(int width, int height, int x, int y, int flags) {
		// TYPE_APPLICATION_OVERLAY draws over other apps, and FLAG_NOT_FOCUSABLE keeps key input
		// with the app underneath; the caller's flags are OR-ed onto these two.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
				WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				PixelFormat.TRANSLUCENT);
		// With centre gravity, x and y are offsets from the screen centre, not from a corner; x =
		// 100 moves the window 100 px right.
		params.gravity = Gravity.CENTER;
		params.x = x;
		params.y = y;
		return params;
	}
	
	/**
	 * recycle also frees the loaded frames, so the next overlay reads them again.
	 */
	public static void removeOverlays(Context ctx, boolean recycle) {
		WindowManager wm = (WindowManager) ctx.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		
		if (viewOverlay != null) {
			wm.removeView(viewOverlay);
			
			if (recycle)
				synchronized (viewOverlay) {
					viewOverlay.recycleBitmaps();
				}
			// Clearing the reference lets the next showOverlays build a fresh overlay.
			viewOverlay = null;
		}
		
		if (viewTouch != null) {
			wm.removeView(viewTouch);
			viewTouch = null;
		}
	}
	
	public static void invalidateOverlay() {
		// Does nothing while no overlay is shown, so the settings listeners can call it at any
		// time.
		if (viewOverlay != null)
			viewOverlay.invalidate();
	}
	
	public static void setDisplayMode(DisplayMode mode) {
		// displayMode is static on BatteryWidgetView, so it applies to whatever overlay is
		// currently shown.
		BatteryWidgetView.displayMode = mode;
		invalidateOverlay();
	}
	
	/**
	 * Without an overlay a view is made only to measure the icon.
	 */
	static BatteryWidgetView measuringView(Context ctx) {
		// Reuses the shown overlay when there is one, so measuring does not build a view.
		return viewOverlay != null ? viewOverlay
				: new BatteryWidgetView(ctx.getApplicationContext(), loadSettings(ctx), ViewType.View);
	}
	
	public static int getViewWidth(Context ctx) {
		return measuringView(ctx).getAdjustedWidth(ctx);
	}
	
	public static int getViewHeight(Context ctx) {
		return measuringView(ctx).getAdjustedHeight(ctx);
	}
	
//////////////////////////////////////////////////////////
// BATTERY AND ANIMATION
//////////////////////////////////////////////////////////
	
	public static boolean isPluggedIn(Context ctx) {
		// With a null receiver this registers nothing and only returns the last sticky
		// ACTION_BATTERY_CHANGED intent, or null.
		Intent battery = ctx.getApplicationContext().registerReceiver(null,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// EXTRA_PLUGGED is 0 when running on battery and non-zero for any charger, so a missing
		// intent also counts as unplugged.
		return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
	}
	
	/**
	 * suspended is set here already, so a second broadcast does not start a second loop.
	 */
	public static void startBackgroundWork(Service_Battery service) {
		// Set before the thread starts, so a check made right after this call already sees the
		// loop as running.
		suspended = true;
		new Thread(new AnimationRunnable(service)).start();
	}
	
	public static void disableSuspend() {
		// Only clears the flag; the loop is left to notice it and stop.
		suspended = false;
	}
	
	/**
	 * Tapping the notification opens the app, which starts the overlay again.
	 */
	public static void showSuspendNotification(Context ctx) {
		NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating the channel again with the same id does not add a second channel.
		manager.createNotificationChannel(new NotificationChannel("suspended", "Suspended",
				NotificationManager.IMPORTANCE_LOW));
		
		// FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
		PendingIntent open = PendingIntent.getActivity(ctx, 0, new Intent(ctx, Activity_AlwaysBattery.class),
				PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(ctx, "suspended")
				.setSmallIcon(R.drawable.img_app_icon)
				.setContentTitle("Always Battery is suspended")
				.setContentText("Tap to show the battery again.")
				.setContentIntent(open)
				.setAutoCancel(true)
				.build();
		// A fixed id of 1 replaces any earlier suspend notification rather than adding another.
		manager.notify(1, notification);
	}
	
//////////////////////////////////////////////////////////
// SERVICE
//////////////////////////////////////////////////////////
	
	@Override
	public void onCreate() {
		super.onCreate();
		levelReceiver = new BatteryLevelReceiver(this);
		screenOffReceiver = new ScreenOffReceiver(this);
		// ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
		// right away.
		registerReceiver(levelReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// ACTION_SCREEN_OFF is only delivered to receivers registered at runtime, which is why it
		// is registered here.
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Safe to repeat on every start: showOverlays returns early while an overlay already
		// exists.
		showOverlays(this);
		// START_STICKY asks the system to recreate the service if it is killed; the recreated
		// service shows the overlay again through this method.
		return START_STICKY;
	}
	
	/**
	 * A turn re-places the overlay for the new orientation.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The loaded frames are kept here, because the same overlay is rebuilt right away.
		removeOverlays(this, false);
		showOverlays(this);
	}
	
	/**
	 * The overlays are left to stopAll, since a new start may already have shown them again.
	 */
	@Override
	public void onDestroy() {
		unregisterReceiver(levelReceiver);
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound.
		return null;
	}
}
