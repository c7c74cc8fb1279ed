/*
 * Drives the custom-settings file picker opened from PresetSelectListener, reaching the activity
 * and settings through parent.parent. Highlighting a file previews it by applying its text and
 * restarting the overlay; confirming keeps it and only restores the pre-dialog autoStart;
 * cancelling reapplies the snapshot taken when the preset list opened and restarts the overlay
 * again.
 */
package com.evtevik.alwaysbattery;

import com.evtevik.colorpicker.ui.FileSelectionListener;
import com.evtevik.colorpicker.util.FileUtils;

class CustomSettingsListener implements FileSelectionListener {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final PresetSelectListener parent;
	final String basePath;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	CustomSettingsListener(PresetSelectListener parent, String basePath) {
		this.parent = parent;
		this.basePath = basePath;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void onFileHighlighted(String fileName) {
		String preset = FileUtils.readFileText(parent.parent.activity, basePath
				+ fileName, false);

		// An unreadable file is ignored, leaving the previous preview in place.
		if (preset != null) {
			parent.parent.settings.applyValue(parent.parent.activity, preset);

			Service_Battery.stopAll(parent.parent.activity);
			Service_Battery.startOverlay(parent.parent.activity, true);
		}

	}
	
	@Override
	public void onFileConfirmed(String fileName) {
		parent.parent.settings.autoStart = parent.originalAutoStart;
	}
	
	@Override
	public void onCancel() {
		parent.parent.settings.applyValue(parent.parent.activity,
				parent.originalSettings);
		parent.parent.settings.autoStart = parent.originalAutoStart;

		Service_Battery.stopAll(parent.parent.activity);
		Service_Battery.startOverlay(parent.parent.activity, true);
	}
}
