/*
 * Opens the number settings page from its row on the main screen. It builds the page view, keeps
 * it in the activity's numberPage field and passes it to showPage, which adds it above the main
 * page.
 */
package com.evtevik.alwaysbattery;

import android.view.View;

import com.evtevik.colorpicker.ui.ItemClickListener;

/**
 * Builds a new number settings page on every click, replaces numberPage with it and shows it. Clicks
 * are not blocked while animating.
 */
class NumberPageClickListener implements ItemClickListener {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final Activity_AlwaysBattery activity;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	NumberPageClickListener(Activity_AlwaysBattery activity) {
		this.activity = activity;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void onItemClick(View item) {
		// Rebuilt on every click, so the page always reflects the current settings values.
		activity.numberPage = NumberSettingsPage.buildNumberSettingsView(activity);
		activity.showPage(activity.numberPage);
	}
}
