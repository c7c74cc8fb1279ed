/*
 * A color paired with the inclusive upper threshold it applies to.
 */
package com.evtevik.alwaysbattery;

public class ColorRange {
	public int threshold;
	public int color;
	
	public ColorRange(int threshold, int color) {
		this.threshold = threshold;
		this.color = color;
	}
}
