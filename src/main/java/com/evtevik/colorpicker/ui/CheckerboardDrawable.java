/*
 * Draws the owning picker's current color over a gray-and-white checkerboard inset 4 pixels, so a
 * translucent color lets the pattern show through; its intrinsic size is 45dp square.
 */
package com.evtevik.colorpicker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.evtevik.colorpicker.util.ViewUtils;

class CheckerboardDrawable extends Drawable {

	final ColorPickerDialog owner;
	int width;
	int height;
	Paint paint = new Paint();

	public CheckerboardDrawable(ColorPickerDialog parent, Context context) {
		owner = parent;
		width = ViewUtils.dpToPx(context, 45);
		height = ViewUtils.dpToPx(context, 45);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		// Shifts the origin so that the clip, w and h, which each subtract 8, leave a 4-pixel
		// margin on every side.
		canvas.translate(4, 4);
		canvas.clipRect(0, 0, bounds.width() - 8, bounds.height() - 8);
		canvas.drawColor(Color.WHITE);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.GRAY);
		int w = bounds.width() - 8;
		int h = bounds.height() - 8;

		for (int x = 0; x < w; x += 8) {
			for (int y = 0; y < h; y += 8) {
				// With 8-pixel cells, gray fills cells whose column and row parities match: (0,0)
				// and (8,8) are gray, (8,0) stays white.
				if (((x + y) % 16) == 0)
					canvas.drawRect(x, y, x + 8, y + 8, paint);
			}
		}

		// Painted over the whole clip after the pattern, so only this color's alpha lets the
		// squares show.
		canvas.drawColor(owner.getColor(false));

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		canvas.drawRect(0, 0, w - 1, h - 1, paint);
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

}
