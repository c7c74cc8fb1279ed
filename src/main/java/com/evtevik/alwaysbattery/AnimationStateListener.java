package com.evtevik.alwaysbattery;

import android.view.animation.Animation;

/**
 * Keeps activity.animating true while an animation runs. IconPageClickListener drops clicks
 * while it is set, and repeats change nothing.
 */
class AnimationStateListener implements Animation.AnimationListener {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	final Activity_AlwaysBattery activity;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	AnimationStateListener(Activity_AlwaysBattery activity) {
		this.activity = activity;
	}
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void onAnimationStart(Animation animation) {
		activity.animating = true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
