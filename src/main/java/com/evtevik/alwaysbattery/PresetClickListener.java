/*
 * Opens the preset list after snapshotting the current settings text and autoStart flag, so
 * PresetSelectListener and CustomSettingsListener can restore them on cancel, or keep autoStart
 * after confirming.
 */
package com.evtevik.alwaysbattery;

import android.view.View;

import com.evtevik.colorpicker.ui.ItemClickListener;
import com.evtevik.colorpicker.ui.ListDialog;

class PresetClickListener implements ItemClickListener {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final Activity_AlwaysBattery activity;
	final BatterySettings settings;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	PresetClickListener(Activity_AlwaysBattery activity, BatterySettings settings) {
		this.activity = activity;
		this.settings = settings;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void onItemClick(View item) {
		String originalValue = settings.readValue(activity);
		boolean originalAutoStartFlag = settings.autoStart;
		
		// PresetSelectListener matches choices by these exact strings and their positions,
		// treating entry 0 as the custom file picker, so names and order must match its resource
		// mapping.
		final String[] ITEMS = {
				"CUSTOM... (your settings)",
				"Standard", 
				"Circular", 
				"Round Rect", 
				"Tropical",
				"Rainbow", 
				"Flame", 
				"Candy", 
				"Fancy", 
				"Mini Square", 
				"Mini Circle" };
		
		new ListDialog(activity, "Presets", ITEMS, -1,
				new PresetSelectListener(this, ITEMS, originalAutoStartFlag, originalValue)).show();
	}
	
}
