/*
 * Runs on the handler AdBanner.loadAd posts to, building an AdRequest.Builder, giving it the
 * banner's testDeviceId only when useTestDevice is set, and handing its result to the banner's
 * adView, which loadAd must already have created.
 */
package com.evtevik.alwaysbattery;

import com.google.android.gms.ads.AdRequest;

class LoadAdRunnable implements Runnable {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final AdBanner banner;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	LoadAdRunnable(AdBanner banner) {
		this.banner = banner;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void run() {
		AdRequest.Builder builder = new AdRequest.Builder();
		
		if (banner.useTestDevice)
			builder.b(banner.testDeviceId);
		
		banner.adView.a(builder.a());
	}
}
