/*
 * Handles the main on/off switch. It writes switchOn into the shared settings and restarts the
 * overlay in preview, because the activity is in front when the switch is used.
 */
package com.evtevik.alwaysbattery;

import android.widget.CompoundButton;

/**
 * Stores the switch state and restarts the overlay. stopAll runs before startOverlay so the
 * overlay is rebuilt with the new value.
 */
class OnOffSwitchListener implements CompoundButton.OnCheckedChangeListener {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final Activity_AlwaysBattery activity;
	final BatterySettings settings;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	OnOffSwitchListener(Activity_AlwaysBattery activity, BatterySettings settings) {
		this.activity = activity;
		this.settings = settings;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Written before the restart, since startOverlay reads switchOn; when it is false, stopAll
		// leaves the overlay removed and nothing starts again.
		settings.switchOn = isChecked;
		
		Service_Battery.stopAll(activity);
		// Preview is passed as true because the activity is showing; onPause later restarts the
		// overlay outside preview.
		Service_Battery.startOverlay(activity, true);
	}
}
