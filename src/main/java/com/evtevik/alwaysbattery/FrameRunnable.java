/*
 * Posted to the service handler by AnimationRunnable to show one animation frame on the UI thread.
 */
package com.evtevik.alwaysbattery;

class FrameRunnable implements Runnable {

    final AnimationRunnable outer;
    final int frame;
    final int percentStep;

    FrameRunnable(AnimationRunnable outer, int frame, int percentStep) {
        this.outer = outer;
        this.frame = frame;
        this.percentStep = percentStep;
    }

    @Override
    public void run() {
        try {
            // Stores a percent, not an index: frame 3 with step 5 gives 15. Exceptions are
            // ignored.
            Service_Battery.viewOverlay.currentFrame = frame * percentStep;
            Service_Battery.viewOverlay.invalidate();
        } catch (Exception e) {

        }
    }

}
