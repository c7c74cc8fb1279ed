/*
 * Runs the live wallpaper engine against a 120 by 160 bitmap posing as its surface, stepping
 * Robolectric's clock to drive frames. The sprite must stay inside the surface while it moves and
 * turns on both axes. It must also draw non-black at its centre and follow battery broadcasts in
 * its level and frame index. No frame may be posted once the engine is hidden.
 */
package com.evtevik.alwaysbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSurfaceView;

public class WallpaperTest extends AppTestBase {

	/**
	 * Every frame the engine draws lands in this bitmap, and framesPosted counts the posts, so the
	 * assertions can read both.
	 */
	Bitmap surface = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
	int framesPosted;

	/** The surface Android hands the engine, here over a bitmap. */
	class BitmapHolder extends ShadowSurfaceView.FakeSurfaceHolder {
		@Override
		public Canvas lockCanvas() {
			// Each lock wraps the same bitmap, so pixels drawn in earlier frames stay readable
			// after the loop.
			return new Canvas(surface);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			framesPosted++;
		}
	}

	@Test
	public void iconAndLevelBounceInsideTheSurfaceAndFollowTheBattery() {
		Service_WallPaper wallPaper = Robolectric.buildService(Service_WallPaper.class).create().get();
		WallPaperEngine engine = (WallPaperEngine) wallPaper.onCreateEngine();
		BitmapHolder holder = new BitmapHolder();
		engine.onCreate(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 120, 160);
		battery(30, 0);
		engine.onVisibilityChanged(true);
		idle();

		WallPaperFrameRenderer sprite = engine.renderer;
		// The sprite's box is as wide as the wallpaper's source rectangle.
		assertEquals(wallPaper.sourceRect.width(), (int) sprite.boxWidth);
		int turnsX = 0, turnsY = 0;
		float lastX = sprite.posX, lastVelocityX = sprite.velocityX, lastVelocityY = sprite.velocityY;
		boolean moved = false;
		for (int frame = 0; frame < 400; frame++) {
			idleFor(40);
			assertTrue(sprite.posX >= 0 && sprite.posX + sprite.boxWidth <= 120);
			assertTrue(sprite.posY >= 0 && sprite.posY + sprite.boxHeight <= 160);
			moved |= sprite.posX != lastX;
			// Any change of velocity between two steps counts as a turn at a wall; both axes must
			// turn at least once in 400 steps of 40 ms.
			turnsX += sprite.velocityX != lastVelocityX ? 1 : 0;
			turnsY += sprite.velocityY != lastVelocityY ? 1 : 0;
			lastVelocityX = sprite.velocityX;
			lastVelocityY = sprite.velocityY;
		}
		assertTrue(moved);
		assertTrue(turnsX > 0 && turnsY > 0);
		// More than 300 posts in 400 steps means drawing kept pace with the advancing clock.
		assertTrue(framesPosted > 300);
		int centreX = (int) sprite.posX + wallPaper.sourceRect.width() / 2;
		int centreY = (int) sprite.posY + wallPaper.sourceRect.height() / 2;
		assertNotEquals(Color.BLACK, surface.getPixel(centreX, centreY));
		assertEquals(BatteryWidgetView.levelToFrameIndex(30), wallPaper.levelIndex);

		battery(80, 0);
		idleFor(40);
		assertEquals(80, wallPaper.batteryLevel);
		assertEquals(BatteryWidgetView.levelToFrameIndex(80), wallPaper.levelIndex);

		engine.onVisibilityChanged(false);
		int posted = framesPosted;
		idleFor(400);
		// While hidden, 400 ms pass without a single posted frame.
		assertEquals(posted, framesPosted);
		engine.onDestroy();
	}
}
