package com.evtevik.alwaysbattery;

import android.view.View;

import com.evtevik.colorpicker.ui.ItemClickListener;

/**
 * Builds a new icon settings page on every click, stores it as pageA and shows it.
 */
class SecondPageClickListener implements ItemClickListener {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final Activity_AlwaysBattery activity;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	SecondPageClickListener(Activity_AlwaysBattery activity) {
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
		
		activity.pageA = IconSettingsPage.createView(activity);
		activity.showPage(activity.pageA);
	}
	
}
