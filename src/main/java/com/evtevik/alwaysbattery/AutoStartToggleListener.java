/*
 * Mirrors the Auto Start checkbox into the shared settings object. The value reaches storage only
 * when the settings are next saved, for example by the activity's onPause, and
 * BootCompletedReceiver reads it after a reboot.
 */
package com.evtevik.alwaysbattery;

import android.view.View;

import com.evtevik.colorpicker.ui.CheckedChangeCallback;

/**
 * Only sets autoStart in memory; nothing is saved or restarted here. The preset listeners put this
 * flag back after applying a preset.
 */
class AutoStartToggleListener implements CheckedChangeCallback {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final Activity_AlwaysBattery activity;
	/**
	 * The object Service_Battery caches, so this write is what a later save stores.
	 */
	final BatterySettings settings;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	AutoStartToggleListener(Activity_AlwaysBattery activity, BatterySettings settings) {
		this.activity = activity;
		this.settings = settings;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void onCheckedChange(View view, boolean isChecked) {
		settings.autoStart = isChecked;
	}
}
