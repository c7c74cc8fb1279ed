/*
 * Stores the level from each battery broadcast on the wallpaper service, where the renderer reads
 * it when drawing. A missing extra gives 0.
 */
package com.evtevik.alwaysbattery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class WallPaperBatteryReceiver extends BroadcastReceiver {

    final Service_WallPaper wallPaper;

    WallPaperBatteryReceiver(Service_WallPaper wallPaper) {
        this.wallPaper = wallPaper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        wallPaper.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    }
}
