/*
 * Builds the main screen around one shared BatterySettings object and hands it to every row
 * listener, so their edits land where the overlay reads them. Settings pages are stacked above the
 * main page inside the pages frame by showPage, and Back pops them again. onResume restarts the
 * overlay in preview, and onPause saves the settings and then restarts it normally, so what keeps
 * running matches what was just written. On creation it also checks the draw-over-apps permission
 * and asks for the notification and storage permissions.
 */
package com.evtevik.alwaysbattery;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evtevik.colorpicker.ui.ButtonItem;
import com.evtevik.colorpicker.ui.CheckBoxItem;
import com.evtevik.colorpicker.ui.ItemClickListener;
import com.evtevik.colorpicker.util.RateReminder;
import com.evtevik.colorpicker.util.ViewUtils;

/**
 * The main page: the on/off switch, Auto Start, presets, saving and the three settings pages.
 * While it is in front the overlay runs in preview; when it leaves, the settings are saved and the
 * overlay runs normally.
 */
public class Activity_AlwaysBattery extends Activity {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	public Handler handler;
	public AdBanner adBanner;
	/**
	 * True while a page animation runs.
	 */
	public boolean animating = false;
	/**
	 * Each of these is replaced by a freshly built view every time its row is clicked; an earlier
	 * page view is never reused.
	 */
	public View iconPage, numberPage, positionPage;
	
	/**
	 * Child 0 is the main page; a settings page added by showPage becomes child 1 on top of it.
	 */
	private FrameLayout pages;
	private View mainPage;
	
//////////////////////////////////////////////////////////
// LIFECYCLE
//////////////////////////////////////////////////////////
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_activity_main);
		// Bound to the main looper, so work posted to it runs on the UI thread.
		handler = new Handler(Looper.getMainLooper());
		// Service_Battery caches this same object, so the listeners below change what the overlay
		// draws without reloading anything.
		BatterySettings settings = Service_Battery.loadSettings(this);
		
		pages = (FrameLayout) findViewById(R.id.layout_frame_main_pages);
		mainPage = findViewById(R.id.layout_linear_main_page);
		
		CompoundButton switchOn = (CompoundButton) findViewById(R.id.switch_main_on);
		switchOn.setChecked(settings.switchOn);
		switchOn.setOnCheckedChangeListener(new OnOffSwitchListener(this, settings));
		
		LinearLayout rows = (LinearLayout) findViewById(R.id.layout_linear_main_rows);
		CheckBoxItem autoStartItem = new CheckBoxItem();
		autoStartItem.title = "Auto Start";
		autoStartItem.checked = settings.autoStart;
		autoStartItem.listener = new AutoStartToggleListener(this, settings);
		rows.addView(autoStartItem.buildView(this));
		// Rows appear in the order they are added: Auto Start, Presets, Save, Position, Icon and
		// Number.
		addButtonRow(rows, "Presets", "Select", new PresetClickListener(this, settings));
		addButtonRow(rows, "Save Settings", "Save", new SaveSettingsClickListener(this, settings));
		addButtonRow(rows, "Position", "Set", new PositionPageClickListener(this));
		addButtonRow(rows, "Icon", "Set", new IconPageClickListener(this));
		addButtonRow(rows, "Number", "Set", new NumberPageClickListener(this));
		
		adBanner = new AdBanner((ViewGroup) findViewById(R.id.layout_linear_main_ad), AdBanner.defaultAdUnitId, "", true, false);
		new Thread(new SplashRunnable(this)).start();
		
		new RateReminder("market://details?id=" + getPackageName(), ViewUtils.toMillis(3, 0, 0, 0),
				ViewUtils.toMillis(1, 0, 0, 0), "If you like Always Battery, please take a moment to rate it.")
				.shouldPrompt(this);
		
		// Without the permission the dialog cannot be dismissed except by Close, which finishes
		// the activity, while the system screen for granting the permission opens over it.
		if (!Settings.canDrawOverlays(this)) {
			AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
			alertBox.setTitle("Permission");
			alertBox.setMessage("Always Battery needs the permission to draw over other apps. Allow it, then start Always Battery again.");
			alertBox.setCancelable(false);
			alertBox.setPositiveButton("Close", new FinishOnClickListener(this));
			alertBox.create().show();
			startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
		}
		
		// Both permissions are requested together, with request code 0, on every creation.
		requestPermissions(new String[] { Manifest.permission.POST_NOTIFICATIONS,
				Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// In preview the overlay is a full-screen view that lets touches through, so edits made on
		// the pages show at once.
		restartOverlay(true);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Saving comes first, so the overlay restarted outside preview, which may outlive this
		// activity, runs on the settings that were just stored.
		Service_Battery.saveSettings(this);
		restartOverlay(false);
	}
	
	/**
	 * Back from a settings page returns to the main page; from the main page it leaves.
	 */
	@Override
	public void onBackPressed() {
		// More than one child means a settings page sits above the main page.
		if (pages.getChildCount() > 1) {
			pages.removeViewAt(1);
			mainPage.setVisibility(View.VISIBLE);
		}
		else
			super.onBackPressed();
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	public void showPage(View page) {
		// The main page is only hidden, not removed, so Back can show it again without rebuilding
		// its rows.
		mainPage.setVisibility(View.GONE);
		pages.addView(page);
		
		Animation slide = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
		slide.setAnimationListener(new AnimationStateListener(this));
		// The slide starts after the page is added, so the page is already laid out in the frame
		// when it animates in.
		page.startAnimation(slide);
	}
	
	private void addButtonRow(LinearLayout rows, String title, String text, ItemClickListener listener) {
		ButtonItem item = new ButtonItem();
		item.title = title;
		item.text = text;
		item.backgroundRes = R.drawable.btn_white_glossy;
		item.buttonClickListener = listener;
		rows.addView(item.buildView(this));
	}
	
	/**
	 * Without the permission to draw over other apps no overlay is started.
	 */
	private void restartOverlay(boolean preview) {
		// stopAll removes any shown overlay first, because showOverlays returns early while one
		// exists; only then does startOverlay build one with the new preview flag.
		if (Settings.canDrawOverlays(this)) {
			Service_Battery.stopAll(this);
			Service_Battery.startOverlay(this, preview);
		}
	}
}
