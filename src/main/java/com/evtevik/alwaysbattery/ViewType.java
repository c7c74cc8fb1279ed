/*
 * View instances draw the battery; Touch instances only handle touches.
 */
package com.evtevik.alwaysbattery;

public enum ViewType {
	View, Touch
}
