package com.evtevik.alwaysbattery;

import android.content.Context;

/**
 * Background loop that advances the battery animation one frame every 400 ms until suspended is
 * cleared.
 */
final class AnimationRunnable implements Runnable {

    final Context context;

    AnimationRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Service_Battery.suspended = true;

        // Start at the first frame
        int frame = 1;

        if (Service_Battery.viewOverlay != null) {
            // Bitmaps are loaded under the overlay's lock.
            synchronized (Service_Battery.viewOverlay) {
                Service_Battery.viewOverlay.loadFrameBitmaps(context);
            }
        }

        while (Service_Battery.suspended) {

            // Percent step covered by one frame
            int totalFrames = Service_Battery.viewOverlay.getTotalFrame();
            // getTotalFrame() must be from 1 to 100; otherwise this division or the one below it
            // throws. With 20 frames, each step is 5%.
            int percentStep = 100 / totalFrames;

            // If the user is not in preview mode, and if the current animation percentage is below
            // the current battery percentage, jump the animation to the current battery percentage
            if (!Service_Battery.viewOverlay.previewMode && frame * percentStep < Service_Battery.viewOverlay.batteryLevel) {
                // Example: with a 5% step and a 63% level, the frame jumps to 12, which is drawn
                // as 60.
                frame = Service_Battery.viewOverlay.batteryLevel / percentStep;
            }

            FrameRunnable frameRunnable = new FrameRunnable(this, frame, percentStep);
            // Frames are applied through the handler rather than set from this thread.
            Service_Battery.handler.post(frameRunnable);

            try {
                // Break up the sleep so it's easier to cancel while its running this loop
                for (int i = 0; i < 8 && Service_Battery.suspended; i++) {
                    // Eight 50 ms naps add up to 400 ms, and suspended is checked between them.
                    Thread.sleep(50);
                }

                if (!Service_Battery.suspended) {
                    // Stopped while sleeping: leave the current frame as it is
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            ++frame;

            if (frame > totalFrames) {
                // Animation loops through the frames sequentially, then starts at the beginning.
                frame = 1;
            }
        }
    }

}
