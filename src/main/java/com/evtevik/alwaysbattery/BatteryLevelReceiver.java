/*
 * Reacts to battery broadcasts by storing the level on the shared overlay and deciding whether the
 * frame animation keeps going. In preview mode, or while plugged in below 100%, it calls
 * startBackgroundWork only when the suspended flag is false; otherwise it resets the frame, clears
 * suspension and redraws.
 */
package com.evtevik.alwaysbattery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryLevelReceiver extends BroadcastReceiver {

    final Service_Battery service;

    BatteryLevelReceiver(Service_Battery service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the level extra reads as 0.
        Service_Battery.viewOverlay.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        if (Service_Battery.viewOverlay.previewMode) {
            if (!Service_Battery.suspended) {
                Service_Battery.startBackgroundWork(service);
            }
        } else {
            // Keep animating only while charging below 100%
            if (Service_Battery.viewOverlay.batteryLevel < 100 && Service_Battery.isPluggedIn(context)) {
                if (!Service_Battery.suspended) {
                    Service_Battery.startBackgroundWork(service);
                }
            } else {
                // Frame 0 is set before the redraw so the icon stops on the resting frame.
                Service_Battery.viewOverlay.currentFrame = 0;
                Service_Battery.disableSuspend();
                Service_Battery.invalidateOverlay();
            }
        }

    }

}
