/*
 * Draws a horizontal color bar with a draggable thumb and reports the color under the thumb. The
 * gradient is painted into an offscreen bitmap so that getSelectedColor and setNearestColor can
 * read its pixels, which means both work only after the first draw. Touches move the position,
 * setPosition clamps it and tells positionListener, and every draw ends by calling listener, which
 * ColorPickerDialog uses as a one-shot hook.
 */
package com.evtevik.colorpicker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import com.evtevik.colorpicker.util.ViewUtils;

public class GradientSlider extends View {
	
	/**If true,a checkerboard is drawn under the gradient and the thumb is white.*/
	private boolean alphaMode = false;
    private int[] displayColors;
    private int position = 0;
    public SliderChangedListener listener;
    int thumbWidth;
    Bitmap bitmap;
    Paint indicatorPaint,gradientPaint,checkerPaint,strokePaint;
    Shader shader;
    PositionChangedListener positionListener;
    Canvas bitmapCanvas;
	
	public GradientSlider(Context context,boolean alpha) {
		super(context);
		this.alphaMode = alpha;
		displayColors = new int[]{Color.BLACK,Color.WHITE};
		indicatorPaint = new Paint();
		indicatorPaint.setStyle(Paint.Style.FILL);
		indicatorPaint.setColor(Color.RED);
		gradientPaint = new Paint();
		gradientPaint.setStyle(Paint.Style.FILL);
		checkerPaint = new Paint();
		checkerPaint.setStyle(Paint.Style.FILL);
		checkerPaint.setColor(Color.GRAY);
		thumbWidth = ViewUtils.dpToPx(context,14);
	}
	
	/**
	 * Scans the bitmap's middle row for the pixel with the smallest summed channel difference,
	 * ignoring alpha. On ties the leftmost pixel wins, because only a strictly smaller delta
	 * replaces the best one. Needs the bitmap, so this must come after the first draw.
	 */
	public void setNearestColor(int red,int green,int blue){
		int y = bitmap.getHeight()/2;
		int bestIndex = -1;
		int nearestDelta = Integer.MAX_VALUE;
		for(int x = 0;x < bitmap.getWidth();++x){			
			int pixel = bitmap.getPixel(x,y);
			int redTest = Color.red(pixel);
			int greenTest = Color.green(pixel);
			int blueTest = Color.blue(pixel);
			int delta = Math.abs(red - redTest) + Math.abs(green - greenTest) + Math.abs(blue - blueTest);
			if(delta < nearestDelta){
				nearestDelta = delta;
				bestIndex = x;
			}
		}
		if(bestIndex != -1) this.setPosition(bestIndex);
	}

	@Override
	public void draw(Canvas canvas) {
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		if(bitmap == null){
			/**Sets a cutoff to the gradient bitmap.*/
			int cutoff = (getMeasuredHeight() * 2/6);
			// The bar is two thirds of the view height and centered: at height 75 the cutoff is
			// 25, giving a 50-pixel bitmap drawn from y 12.
			bitmap = Bitmap.createBitmap(width, height - cutoff, Bitmap.Config.ARGB_8888);
			bitmapCanvas = new Canvas(bitmap);
		}
		// Cleared each time, so translucent gradients do not build up over earlier draws.
		bitmap.eraseColor(Color.TRANSPARENT);
		/**If shader hasn't been set yet.*/
	    if(shader == null){
	    	// Builds the shader now that the width is known, because setDisplayColors skips it
	    	// while the width is 0.
	    	setDisplayColors(displayColors);
	    }
	    if(strokePaint == null){
			LinearGradient gradient = new LinearGradient(0, 0, 0, height,
					new int[]{Color.WHITE,Color.LTGRAY,Color.GRAY},null,
					Shader.TileMode.CLAMP);
			strokePaint = new Paint();
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeWidth(2.0f);
			strokePaint.setShader(gradient);
			strokePaint.setAntiAlias(true);
	    }
	    
	    if(alphaMode){
		    int x,y;
		    int offset = 8;
	    	// Cells are 8 pixels, and only those whose summed coordinates are divisible by 16 are
	    	// filled. This gives alternating cells that show through wherever the gradient drawn
	    	// over them is translucent.
	    	for(x = 0;x < width;x += offset){
	    		for(y = 0;y < height;y += offset){
					if((x + y)%(offset * 2) == 0){
						bitmapCanvas.drawRect(x, y, x + offset, y + offset, checkerPaint);
					}
	    		}
	    	}
	    }
		
	    /**Draws the main gradient bitmap.*/
    	RectF rect = new RectF(0,0,bitmap.getWidth(),bitmap.getHeight());
		bitmapCanvas.drawRoundRect(rect, 4,4, gradientPaint);

		if(!alphaMode){
			indicatorPaint.setColor(getSelectedColor());
		}
		else{
			indicatorPaint.setColor(Color.WHITE);
		}
	    
		/**Draws the gradient bitmap onto the slider.*/
		canvas.drawBitmap(bitmap,0,(height - bitmap.getHeight())/2,null);

	    /**Draws the stroke around the whole slider.*/
    	rect = new RectF(1,height/6,width - 1,height - height/6);
    	// Outlines the band from a sixth to five sixths of the height, matching the bitmap's
    	// centered two thirds.
    	canvas.drawRoundRect(rect, 4, 4, strokePaint);
    	
		/**Draws the thumb.*/
    	rect = new RectF(position - thumbWidth/2,0,position + thumbWidth/2,height);
    	canvas.drawRoundRect(rect, 4, 4, indicatorPaint);
		/**Draws the stroke around the thumb.*/
    	rect = new RectF(position - thumbWidth/2,1,position + thumbWidth/2,height - 1);
    	canvas.drawRoundRect(rect, 4, 4, strokePaint);
    	
    	// Runs on every draw, not only on moves, which is why ColorPickerDialog clears the hook
    	// after its first call.
    	if(listener != null) listener.onSliderChanged(this);
	}
	
    public int getPosition() {
		return position;
	}
	
	/**
	 * Returns the middle-row pixel under the thumb, clamped to the bitmap's ends, or 0 before the
	 * first draw.
	 */
	public int getSelectedColor() {
		if (bitmap != null) {
			if(position < 0){
				return bitmap.getPixel(0, bitmap.getHeight()/2);
			}
			else if(position >= bitmap.getWidth()){
				return bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight()/2);
			}
			return bitmap.getPixel(position, bitmap.getHeight()/2);
		}
		return 0;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {		
		// Down and move both jump the thumb to the finger's x. Up and cancel are consumed without
		// change, and any other action goes to View.
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			this.setPosition((int)ev.getX());
		}
		else if(ev.getAction() == MotionEvent.ACTION_MOVE){
			this.setPosition((int)ev.getX());
		}
		else if(ev.getAction() == MotionEvent.ACTION_UP){
			
		}
		else if(ev.getAction() == MotionEvent.ACTION_CANCEL){
			
		}
		else{
			return super.onTouchEvent(ev);
		}
		return true;
	}
	
	/**
	 * A width of 0 means the view is not measured yet; the colors are kept, and draw builds the
	 * shader later.
	 */
	public void setDisplayColors(int[] displayColors) {
		this.displayColors = displayColors;
		int width = getMeasuredWidth();
		if(width != 0){
			/**Rebuild the gradient.*/
			shader = new LinearGradient(0, 0, width, 0,
				this.displayColors,null, Shader.TileMode.CLAMP);
			gradientPaint.setShader(shader);
		}
	}
	
	public void setPosition(int position) {
		this.position = position;
		// A value past the width becomes width - 1, while exactly the width is kept and
		// getSelectedColor reads the last pixel for it. Example: with width 300, 350 gives 299.
		if(this.position < 0){
			this.position = 0;
		}
		else if(this.position > getMeasuredWidth()){
			this.position = getMeasuredWidth() - 1;
		}
		invalidate();
		if (positionListener != null) {
			positionListener.onPositionChanged(this, this.getSelectedColor());
		}
	}
	
	public void setSelectedColor(int color) {
		this.setNearestColor(Color.red(color),Color.green(color),Color.blue(color));
	}
}
