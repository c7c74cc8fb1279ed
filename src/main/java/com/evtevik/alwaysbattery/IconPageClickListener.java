/*
 * Opens the icon settings page from its row on the main screen. It builds the page view, keeps it
 * in the activity's iconPage field and passes it to showPage, which adds it above the main page
 * with a slide.
 */
package com.evtevik.alwaysbattery;

import android.view.View;

import com.evtevik.colorpicker.ui.ItemClickListener;

/**
 * Builds a new icon settings page on every click, stores it as iconPage and shows it.
 */
class IconPageClickListener implements ItemClickListener {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final Activity_AlwaysBattery activity;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	IconPageClickListener(Activity_AlwaysBattery activity) {
		this.activity = activity;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void onItemClick(View item) {
		// Clicks made while a page animation is running are dropped.
		if (activity.animating)
			return;
		
		// Built anew on each click, so the page always starts from the current settings values.
		activity.iconPage = IconSettingsPage.createView(activity);
		activity.showPage(activity.iconPage);
	}
	
}
