/*
 * Runs one start of the app through the AppTestBase helpers. It sends a battery broadcast, waits a
 * real second and lets the main looper run. Then it checks the main rows, the single preview
 * overlay that ignores touches and has drawn a frame, and that the Icon row opens the icon page.
 */
package com.evtevik.alwaysbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;

/**
 * The README's start command: starts the app, lets the overlay run, and writes PNGs of the main
 * screen, the icon page and the preview overlay to target/.
 */
public class AppStartTest extends AppTestBase {

	@Test
	public void startsWithMainScreenAndPreviewOverlay() throws Exception {
		Activity_AlwaysBattery activity = startApp();
		// Level 60 with plugged 0, which BatteryManager's EXTRA_PLUGGED reads as not on any
		// charger.
		battery(60, 0);
		// Real time passes first, then idle() runs whatever the main looper has due. The later
		// currentFrame check expects the animation to have advanced in this time.
		Thread.sleep(1000);
		idle();

		View screen = activity.findViewById(android.R.id.content);
		for (String row : new String[] { "Auto Start", "Presets", "Save Settings", "Position", "Icon", "Number" })
			assertNotNull(row, text(screen, row));
		writePng(render(screen), "screen-main.png");

		assertEquals(1, overlays().size());
		View overlay = overlays().get(0);
		assertTrue(BatteryWidgetView.previewMode);
		// FLAG_NOT_TOUCHABLE set means touches pass through the overlay window.
		assertTrue((paramsOf(overlay).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
		Bitmap preview = render(overlay);
		writePng(preview, "screen-overlay.png");
		assertTrue(BatteryWidgetView.currentFrame > 0);
		// The pixel at half width, 12 rows down, must be drawn, so the preview is not blank near
		// its top.
		assertTrue(preview.getPixel(preview.getWidth() / 2, 12) != Color.TRANSPARENT);

		clickRow(screen, "Icon");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page slides in
		writePng(render(screen), "screen-icon-page.png");
		assertNotNull(text(screen, "Icon Settings"));
	}
}
