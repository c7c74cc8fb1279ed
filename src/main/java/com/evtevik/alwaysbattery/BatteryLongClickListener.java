/*
 * A long press on the touch overlay vibrates for 100 ms, flips iconVisible in the settings loaded
 * through Service_Battery, saves them and invalidates the overlay so the icon appears or
 * disappears.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.view.View;

import com.evtevik.colorpicker.util.ViewUtils;

class BatteryLongClickListener implements View.OnLongClickListener {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final BatteryWidgetView batteryView;
	final Context context;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	BatteryLongClickListener(BatteryWidgetView view, Context context) {
		batteryView = view;
		this.context = context;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public boolean onLongClick(View v) {
		ViewUtils.vibrate(context, 100);

		BatterySettings settings =
				Service_Battery.loadSettings(v.getContext());

		settings.iconVisible = !settings.iconVisible;
		
		Service_Battery.saveSettings(v.getContext());
		Service_Battery.invalidateOverlay();
		
		// Returning false leaves the long press unconsumed.
		return false;
	}
}
