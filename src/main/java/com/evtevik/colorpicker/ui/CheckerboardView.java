/*
 * Paints a gray-on-white checkerboard of 10-pixel squares over the whole view, shown behind a
 * swatch so translucent colors are visible.
 */
package com.evtevik.colorpicker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

class CheckerboardView extends View {
	
	Paint paint = new Paint();
	final ColorSwatchItem owner;
	
	public CheckerboardView(ColorSwatchItem owner,Context context) {
		super(context);
		this.owner = owner;
		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.FILL);
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		canvas.drawColor(Color.WHITE);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		int gap = 10;
		for(int x = 0;x < width;x += gap){
			for(int y = 0;y < height;y += gap){
				// x and y both step by 10, so this fills every other cell: only cells whose summed
				// coordinates are a multiple of 20 turn gray.
				if((x + y)%(gap * 2) == 0){
					canvas.drawRect(x, y, x + gap, y + gap, paint);
				}
			}
		}
	}
}
