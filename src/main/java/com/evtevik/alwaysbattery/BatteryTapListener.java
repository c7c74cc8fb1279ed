/*
 * Counts quick taps on the touch overlay, keeping the count and time on the BatteryWidgetView.
 * Four releases, each within 700 ms of the last, vibrate, show the suspend notification and call
 * Service_Battery.stopAll.
 */
package com.evtevik.alwaysbattery;

import android.view.MotionEvent;
import android.view.View;

import com.evtevik.colorpicker.util.ViewUtils;

class BatteryTapListener implements View.OnTouchListener {
	
//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final BatteryWidgetView batteryView;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	BatteryTapListener(BatteryWidgetView view) {
		batteryView = view;
	}

//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			long time = System.currentTimeMillis();
			
			if (batteryView.lastTapTime == 0) {
				batteryView.lastTapTime = time;
				batteryView.tapCount = 1;
			}
			else {
				if (time - batteryView.lastTapTime < 700) {
					batteryView.lastTapTime = time;
					batteryView.tapCount++;
				}
				else {
					// A slow tap ends the sequence without being counted itself; lastTapTime 0
					// makes the next tap start again at 1.
					batteryView.lastTapTime = 0;
					batteryView.tapCount = 0;
				}
				
				if (batteryView.tapCount == 4) {
					ViewUtils.vibrate(v.getContext(), 120);
					Service_Battery.showSuspendNotification(v.getContext());
					Service_Battery.stopAll(v.getContext());
					
					batteryView.tapCount = 0;
					batteryView.lastTapTime = 0;
				}
			}
		}
		
		// Returning false lets the touch continue, so long presses still reach
		// BatteryLongClickListener.
		return false;
	}
}
