/*
 * Handles the preset list: picking a built-in preset applies it at once and restarts the overlay
 * as a live preview, the positive button keeps whatever was last applied, and the negative button
 * reapplies the snapshot taken by PresetClickListener. The custom entry instead hands off to a
 * file picker with CustomSettingsListener. Confirming, cancelling and each applied preset put
 * autoStart back to its value from before the dialog.
 */
package com.evtevik.alwaysbattery;

import android.app.Dialog;
import android.os.Environment;

import com.evtevik.colorpicker.ui.FilePickerDialog;
import com.evtevik.colorpicker.ui.ListDialogListener;
import com.evtevik.colorpicker.util.FileUtils;

class PresetSelectListener implements ListDialogListener {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final PresetClickListener parent;
	final String originalSettings;
	final String[] presetNames;
	final boolean originalAutoStart;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	PresetSelectListener(PresetClickListener parent, String[] presetNames, boolean originalAutoStart, String originalSettings) {
		this.parent = parent;
		this.presetNames = presetNames;
		this.originalAutoStart = originalAutoStart;
		this.originalSettings = originalSettings;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void onPositive(Dialog dialog) {
		parent.settings.autoStart = originalAutoStart;
	}
	
	@Override
	public void onNegative(Dialog dialog) {
		parent.settings.applyValue(parent.activity, originalSettings);
		parent.settings.autoStart = originalAutoStart;
		
		Service_Battery.stopAll(parent.activity);
		Service_Battery.startOverlay(parent.activity, true);
	}
	
	@Override
	public void onItemSelected(Dialog dialog, String item, int index) {
		int res = 0;
		
		// Dismisses the list before showing the picker on the always battery folder of external
		// storage, so from here CustomSettingsListener handles previewing and reverting.
		if (item.equals(presetNames[0])) {
			String path = Environment
					.getExternalStorageDirectory()
					.getAbsolutePath() + "/always battery/";
			
			FilePickerDialog filePicker = new FilePickerDialog(parent.activity, "Custom Settings",
					path, "awb",
					new CustomSettingsListener(this, path));
			
			dialog.dismiss();
			filePicker.show();
			
			return;
		}
		else if (item.equals(presetNames[1]))
			res = R.raw.preset_standard;
		else if (item.equals(presetNames[2]))
			res = R.raw.preset_circular;
		else if (item.equals(presetNames[3]))
			res = R.raw.preset_round_rect;
		else if (item.equals(presetNames[4]))
			res = R.raw.preset_tropical;
		else if (item.equals(presetNames[5]))
			res = R.raw.preset_rainbow;
		else if (item.equals(presetNames[6]))
			res = R.raw.preset_flame;
		else if (item.equals(presetNames[7]))
			res = R.raw.preset_candy;
		else if (item.equals(presetNames[8]))
			res = R.raw.preset_fancy;
		else if (item.equals(presetNames[9]))
			res = R.raw.preset_mini_square;
		else if (item.equals(presetNames[10]))
			res = R.raw.preset_mini_circle;
		
		// A name matching no entry leaves res at 0, so nothing is applied.
		if (res != 0) {
			String preset = FileUtils.readRawText(parent.activity
					.getResources(), res);
			
			if (preset != null) {
				parent.settings.applyValue(parent.activity, preset);
				// autoStart is set after applyValue so it keeps its pre-dialog value whatever the
				// preset text holds; stopAll then startOverlay restarts the overlay to show the
				// preview.
				parent.settings.autoStart = originalAutoStart;
				
				Service_Battery.stopAll(parent.activity);
				Service_Battery.startOverlay(parent.activity, true);
			}
		}
	}
}
