/*
 * Opens the position settings page from its row on the main screen. It builds the page view, keeps
 * it in the activity's positionPage field and passes it to showPage, which adds it above the main
 * page.
 */
package com.evtevik.alwaysbattery;

import android.view.View;

import com.evtevik.colorpicker.ui.ItemClickListener;

/**
 * Builds a new position settings page on every click, replaces positionPage with it and shows it. Unlike
 * the icon page, it does not check animating.
 */
class PositionPageClickListener implements ItemClickListener {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final Activity_AlwaysBattery activity;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	PositionPageClickListener(Activity_AlwaysBattery activity) {
		this.activity = activity;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void onItemClick(View item) {
		// A new view is built each time, so it reads the offsets as they are now.
		activity.positionPage = PositionSettingsPage.buildPositionSettingsView(activity);
		activity.showPage(activity.positionPage);
	}
}
