/*
 * Alternate forces alternate offsets, Normal follows the schedule, Default never uses them.
 */
package com.evtevik.alwaysbattery;

public enum DisplayMode {
	Normal, Default, Alternate;
}
