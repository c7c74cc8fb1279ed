/*
 * Owns one banner ad view inside a container and hands the ad work to LoadAdRunnable, which loadAd
 * posts to the given handler and which reads adView, useTestDevice and testDeviceId from this
 * object. loadAd builds a fresh view only on the first call or when doPost is true; otherwise it
 * only posts LoadAdRunnable again for the existing view. A disabled banner never creates a view or
 * posts anything.
 */
package com.evtevik.alwaysbattery;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdBanner {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	public static String defaultAdUnitId = "";
	
	String testDeviceId;
	boolean useTestDevice = true;
	AdView adView;
	private ViewGroup container;
	private boolean enabled = true;
	private boolean loaded = false;
	private String adUnitId = "";
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	public AdBanner(ViewGroup container, String adUnitId, String testDeviceId, boolean enabled, boolean useTestDevice) {
		this.container = container;
		this.adUnitId = adUnitId;
		this.testDeviceId = testDeviceId;
		this.enabled = enabled;
		this.useTestDevice = useTestDevice;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	public void clearContainer() {
		if (container != null)
			container.removeAllViews();
	}
	
	public void loadAd(Activity context, Handler handler, boolean doPost) {
		if (!enabled)
			return;
		
		if (!loaded || doPost) {
			loaded = false;
			destroyAdView();
			adView = new AdView(context);
			adView.setAdSize(AdSize.g);
			adView.setAdUnitId(adUnitId);
			
			// container must be non-null here, unlike in clearContainer, which tolerates null.
			container.removeAllViews();
			container.addView(adView);
			
			loaded = true;
		}
		
		handler.post(new LoadAdRunnable(this));
	}
	
	public void destroyAdView() {
		if (adView != null)
			adView.c();
	}
}
