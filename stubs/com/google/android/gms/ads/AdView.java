// Stand-in for the ad SDK's banner view (not the real SDK): a plain, empty View that the banner
// container can hold. It loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	AdSize adSize;
	String adUnitId;
	AdRequest request;

	public AdView(Context context) {
		super(context);
	}

	/** No ad is shown, so the view takes no height. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}

	public void setAdSize(AdSize size) {
		// Stores the size without a check, whereas the SDK's AdView throws IllegalStateException
		// when the size is set twice.
		adSize = size;
	}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	/** Load: the request is kept, no ad is fetched. */
	public void a(AdRequest adRequest) {
		// Accepts a request even if size or unit id was never set; the SDK's load throws
		// IllegalStateException then.
		request = adRequest;
	}

	/** Destroy. */
	public void c() {
		request = null;
	}
}
