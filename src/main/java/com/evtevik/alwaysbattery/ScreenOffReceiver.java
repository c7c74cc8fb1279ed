/*
 * On the screen-off broadcast, rebuilds the overlays by removing them and then showing them again.
 */
package com.evtevik.alwaysbattery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenOffReceiver extends BroadcastReceiver {

    final Service_Battery service;

    ScreenOffReceiver(Service_Battery service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Removal runs first so the overlays are not added on top of existing ones.
        Service_Battery.removeOverlays(context, false);
        Service_Battery.showOverlays(context);
    }

}
