package com.evtevik.alwaysbattery;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evtevik.colorpicker.util.RandomUtils;

/**
 * Axis-aligned box sprite that moves at constant speed and bounces off the screen edges.
 * Subclasses draw it in local coordinates.
 */
public abstract class BouncingSprite {
	int screenWidth, screenHeight;
	float posX, posY;
	float boxWidth = 30f;
	float boxHeight = 30f;
	float velocityX = 0f, velocityY = 0f;
	Paint paint;
	
	public BouncingSprite(int screenwidth, int screenheight) {
		screenWidth = screenwidth;
		screenHeight = screenheight;
		posX = RandomUtils.randomUpTo(screenWidth);
		posY = RandomUtils.randomUpTo(screenHeight);
		// The division is done in integers, so a 720-pixel-wide screen gives 60 px/s
		// on both axes. It crosses the width in about 12 s.
		velocityX = velocityY = screenwidth / 12;
		paint = new Paint();
		paint.setColor(Color.RED);
	}
	
	public void move(long millis) {
		posX += velocityX * millis / 1000f;
		posY += velocityY * millis / 1000f;
		// Reflect the position back inside the screen and reverse direction at the edges
		if (posX + boxWidth >= screenWidth) {
			// Mirrors the overshoot past the last valid x. With width 100 and box 30, posX 75
			// becomes 65 (limit 70, 5 over).
			posX = 2 * screenWidth - 2 * boxWidth - posX;
			velocityX = -velocityX;
		}
		else if (posX < 0) {
			posX = -posX;
			velocityX = -velocityX;
		}
		if (posY + boxHeight >= screenHeight) {
			posY = 2 * screenHeight - 2 * boxHeight - posY;
			velocityY = -velocityY;
		}
		else if (posY < 0) {
			posY = -posY;
			velocityY = -velocityY;
		}
	}
	
	public abstract void draw(Canvas canvas);
	
	/**
	 * Half-open box: the right and bottom edges are outside.
	 */
	public boolean contains(int x, int y) {
		if (x < posX)
			return false;
		if (x >= posX + boxWidth)
			return false;
		if (y < posY)
			return false;
		if (y >= posY + boxHeight)
			return false;
		return true;
	}
	
	/**
	 * draw() works with the origin at the sprite's top-left. The translate is undone so the canvas
	 * is left as it was.
	 */
	public void drawAt(Canvas canvas) {
		canvas.translate(posX, posY);
		draw(canvas);
		canvas.translate(-posX, -posY);
	}
}
