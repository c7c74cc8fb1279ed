// Stand-in for the ad SDK's banner size (not the real SDK): only the size the app names.
package com.google.android.gms.ads;

/**
 * This size holds no width or height, unlike the SDK's AdSize, which reports its dimensions.
 */
public final class AdSize {
	/** The smart banner size. */
	public static final AdSize g = new AdSize();
}
