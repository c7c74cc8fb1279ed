/*
 * Starts the overlay outside preview after a reboot, but only when the stored settings have Auto
 * Start on.
 */
package com.evtevik.alwaysbattery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the overlay, outside preview, once the device has booted, when Auto Start is set.
 */
public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both the broadcast action and the loaded autoStart flag must match; startOverlay also
        // does nothing while the main switch is off.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && Service_Battery.loadSettings(context).autoStart)
            Service_Battery.startOverlay(context, false);
    }
}
