package com.evtevik.alwaysbattery;

import android.view.View;

import com.evtevik.colorpicker.ui.ItemClickListener;

/**
 * Builds a new number settings page on every click, replaces pageB with it and shows it. Clicks
 * are not blocked while animating.
 */
class ThirdPageClickListener implements ItemClickListener {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final Activity_AlwaysBattery activity;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	ThirdPageClickListener(Activity_AlwaysBattery activity) {
		this.activity = activity;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void onItemClick(View item) {
		activity.pageB = NumberSettingsPage.buildNumberSettingsView(activity);
		activity.showPage(activity.pageB);
	}
}
