/*
 * Receives the Service_Battery instance through attach.
 */
package com.evtevik.alwaysbattery;

public interface BatteryServiceCallback {
    public void attach(Service_Battery service);
}
