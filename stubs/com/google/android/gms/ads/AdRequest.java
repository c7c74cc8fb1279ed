// Stand-in for the ad SDK's ad request (not the real SDK): it holds the test device id, if any.
package com.google.android.gms.ads;

public final class AdRequest {
	final String testDevice;

	AdRequest(String testDevice) {
		this.testDevice = testDevice;
	}

	public static final class Builder {
		String testDevice;

		/** Adds a test device. */
		public Builder b(String device) {
			// A later call replaces the earlier device, so only one is kept; the SDK's builder
			// collects every test device added.
			testDevice = device;
			return this;
		}

		/** Builds the request. */
		public AdRequest a() {
			return new AdRequest(testDevice);
		}
	}
}
