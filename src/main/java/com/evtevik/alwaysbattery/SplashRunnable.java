/*
 * Waits two seconds, then posts PostLoadRunnable to the activity's handler; if the sleep is
 * interrupted it instead clears the ad container, runs destroyAdView on the banner and drops it,
 * so no post happens. The sleep blocks whichever thread runs it.
 */
package com.evtevik.alwaysbattery;

class SplashRunnable implements Runnable {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final Activity_AlwaysBattery activity;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	SplashRunnable(Activity_AlwaysBattery activity) {
		this.activity = activity;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void run() {
		try {
			Thread.sleep(2000);
			activity.handler.post(new PostLoadRunnable(this));
		} catch (InterruptedException e) {
			e.printStackTrace();
			
			if (activity.adBanner != null) {
				activity.adBanner.clearContainer();
				activity.adBanner.destroyAdView();
			}
			activity.adBanner = null;
		}
	}
}
