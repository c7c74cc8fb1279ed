/*
 * Renders a battery icon from a sprite sheet plus an optional level number, either from per-frame
 * PNG files or, in preview mode, straight from the sheet twice, upright and rotated for landscape.
 * Nearly all state is static, so every instance shares one settings object, sheet, paints and
 * frame cache, and the latest constructor call wins. Frames written by saveFrameImages are read
 * back by levelToFrameIndex; loadFrames must run before any sizing or index method.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import com.evtevik.colorpicker.util.FileUtils;
import com.evtevik.colorpicker.util.ViewUtils;

import java.util.Calendar;
import java.util.Date;

public class BatteryWidgetView extends View {
//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	public static int batteryLevel;
	/**
	 * Zero makes draw show the frame for batteryLevel; any other value is used as a level and
	 * shown instead, from frameBitmaps or, in preview mode, from the sheet.
	 */
	public static int currentFrame;
	public static BatteryStyle frameSheet;
	private static Bitmap[] frameBitmaps;
	private static Bitmap cachedBitmap;
	private static Paint bitmapPaint, textPaint;
	private static BatterySettings settings;
	private static int cachedIndex;
	public static boolean previewMode = false;
	public static DisplayMode displayMode = DisplayMode.Normal;
	
	ViewType viewType = ViewType.View;
	/**
	 * Owned by BatteryTapListener; a lastTapTime of zero means no tap sequence is running.
	 */
	long lastTapTime = 0L;
	int tapCount = 0;
	
//////////////////////////////////////////////////////////
// CONSTRUCTION
//////////////////////////////////////////////////////////
	
	public BatteryWidgetView(Context context, BatterySettings theSettings,
			ViewType type) {
		super(context);
		settings = theSettings;
		viewType = type;
		
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		
		// Only View instances create bitmapPaint and load frames; Touch instances just register
		// the tap and long-press listeners, and their draw returns at once.
		if (type == ViewType.View)
			initialize(context); 
		else if (viewType == ViewType.Touch) {
			setOnTouchListener(new BatteryTapListener(this));
			setOnLongClickListener(new BatteryLongClickListener(this, context));
		}
	}
	
	/**
	 * Clamps (level - 1) / step into [0, widthDivisor - 1]; with step 10 and 10 frames, levels 1
	 * to 10 give 0, 35 gives 3 and 100 gives 9, matching saveFrameImages, where frame i was drawn
	 * at level (i + 1) * step.
	 */
	public static int levelToFrameIndex(int level) {
		int index = (level - 1) / frameSheet.getPercentStep();
		
		if (index < 0)
			index = 0;
		else if (index >= frameSheet.widthDivisor)
			index = frameSheet.widthDivisor - 1;
		
		return index;
	}
	
	/**
	 * Alternate always returns true and Default never does; in Normal mode it is true only when
	 * enabled and the hour is 0 to 9 for the 24 Hour format, otherwise 1 to 9 or 13 to 21.
	 */
	static boolean useAlternatePosition() {
		Date d = Calendar.getInstance().getTime();
		
		return displayMode == DisplayMode.Alternate
				|| (settings.alternatePositionEnable
						&& displayMode == DisplayMode.Normal
						&& (settings.alternatePositionTimeFormat
								.equals("24 Hour") ? (d.getHours() >= 0 && d
								.getHours() < 10)
								: (d.getHours() >= 1 && d.getHours() < 10)
										|| (d.getHours() >= 13 && d
												.getHours() < 22)));
	}
	
	public static void loadFrames(Context context, String styleId) {
		frameSheet = new BatteryStyle(context, styleId);
	}
	
	/**
	 * Draws the level as an outline, then a fill at the same point, centered on rect or, when rect
	 * is null, on the canvas; adding half the text height to the center y drops the baseline so
	 * the digits sit centered.
	 */
	void drawPercentText(Canvas canvas, Rect rect, int level) {
		
		String text = Integer.toString(level);
		
		if (settings.textDisplayPercentage)
			text += "%";

		Rect bounds = new Rect();

		int x = 0;
		int y = 0;

		if (rect != null) {
			x = rect.centerX();
			y = rect.centerY();
		} else {
			x = canvas.getWidth() / 2;
			y = canvas.getHeight() / 2;
		}

		textPaint.setStrokeWidth(settings.textStrokeWidth);
		
		// Only preview draw passes a rect here, and the text is clipped to it; for 90 or 270
		// degrees the clip is the rect turned about its center, so (0,0,40,20) becomes
		// (10,-10,30,30).
		if (previewMode) {
			canvas.save();
			
			if (settings.iconRotate == 90 || settings.iconRotate == 270) {
				int centerX = rect.centerX();
				int centerY = rect.centerY();
				
				rect = new Rect(centerY - rect.bottom + centerX, centerX - rect.right + centerY, centerY - rect.top + centerX, centerX - rect.left + centerY);
			}
			
			canvas.clipRect(rect);
		}
		
		if (level == 100)
			textPaint.setTextSize(ViewUtils.dpToPx(getContext(),
					settings.textSize * 0.85f));
		else
			textPaint.setTextSize(ViewUtils.dpToPx(getContext(),
					settings.textSize));

		textPaint.setTextScaleX(settings.textScaleX);
		
		// Draw text outlines
		
		int color = settings.textStrokeColor(level);
		
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setColor(color);
		// Scales the color's own alpha by textOpacity percent: opacity 50 on an opaque color gives
		// 50 * 255 / 100 = 127, then 127 * 255 / 255 = 127.
		textPaint.setAlpha(settings.textOpacity * 0xff / 100 * Color.alpha(color) / 255);
		
		canvas.drawText(text, x + settings.textOffsetX, y + bounds.height() / 2
				+ settings.textOffsetY, textPaint);
		
		// Draw text itself

		color = settings.textFillColor(level);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(color);
		textPaint.setAlpha(settings.textOpacity * 0xff / 100 * Color.alpha(color) / 255);
		
		canvas.drawText(text, x + settings.textOffsetX, y + bounds.height() / 2
				+ settings.textOffsetY, textPaint);
		
		if (previewMode)
			canvas.restore();
	}

	// Drawn scaled by rect, stretch to fit
	private void drawFrames(Canvas canvas, Rect rect, int level, boolean showRotation) {
		// Draws four sheet rows of one column into rect, background, space, power and highlight,
		// each tinted by MULTIPLY with its own color; save and restore keep the rotation and flip
		// off the caller's canvas.
		bitmapPaint.setAlpha(settings.iconOpacity * 0xff / 100);

		canvas.save();
		
		// Apply rotation
		
		if (showRotation && settings.iconRotate != 0) {
			
			// For 90 and 270 the bitmap from saveFrameImages is h by w, so its center is (centerY,
			// centerX) of the origin-based rect; rotating about that point and shifting back by
			// the rect center lands the icon inside it.
			if (settings.iconRotate == 90) {
				canvas.translate(rect.centerY(), rect.centerX());
				canvas.rotate(settings.iconRotate);
				canvas.translate(-rect.centerX(), -rect.centerY() - 1);
			}
			else if (settings.iconRotate == 180) {
				canvas.translate(rect.centerX(), rect.centerY());
				canvas.rotate(settings.iconRotate);
				canvas.translate(-rect.centerX() - 1, -rect.centerY() - 1);
			}
			else if (settings.iconRotate == 270) {
				canvas.translate(rect.centerY(), rect.centerX());
				canvas.rotate(settings.iconRotate);
				canvas.translate(-rect.centerX() - 1, -rect.centerY());
			}
		}
		else {
			canvas.translate(rect.centerX(), rect.centerY());
			canvas.rotate(settings.iconRotate);
			canvas.translate(-rect.centerX(), -rect.centerY());
		}
		
		// Apply flip
		
		if (settings.iconFlipX) {
			canvas.scale(-1, 1);
			canvas.translate(-rect.centerX() * 2 - 1, 0);
		}

		// Draw background
		
		Bitmap bitmap = frameSheet.bitmap;
		int cellWidth = frameSheet.getCellWidth();
		int cellHeight = frameSheet.getCellHeight();
		// saveFrameImages passes (i + 1) * step, so frame i reads column i; level 40 with step 10
		// gives column 3.
		int frameIndex = level / frameSheet.getPercentStep() - 1;

		Rect source = new Rect(frameIndex * cellWidth, 0 * cellHeight,
								(frameIndex + 1) * cellWidth, 1 * cellHeight);

		PorterDuffColorFilter filter = new PorterDuffColorFilter(
				settings.iconBackgroundColor(level), PorterDuff.Mode.MULTIPLY);

		bitmapPaint.setColorFilter(filter);
		canvas.drawBitmap(bitmap, source, rect, bitmapPaint);
		
		// Draw fill
		
		source.offset(0, cellHeight);
		
		filter = new PorterDuffColorFilter(
				settings.iconSpaceColor(level), PorterDuff.Mode.MULTIPLY);

		bitmapPaint.setColorFilter(filter);
		canvas.drawBitmap(bitmap, source, rect, bitmapPaint);
		
		// Draw power
		
		source.offset(0, cellHeight);

		if (!settings.iconStaticPowerColor) {
			
			filter = new PorterDuffColorFilter(
					settings.iconPowerColor(level), PorterDuff.Mode.MULTIPLY);

			bitmapPaint.setColorFilter(filter);
			canvas.drawBitmap(bitmap, source, rect, bitmapPaint);
			
		}
		else {
			// With static power colors every column whose threshold i * step is at most the level
			// is layered, walking left from the sheet's right edge, each tinted for its own
			// threshold; with step 10 and level 35, columns for 30, 20 and 10 are drawn.
			Rect srcRect = new Rect(0, source.top, source.width(), source.bottom);
			
			srcRect.offset(frameSheet.bitmap.getWidth(), 0);
			int step = frameSheet.getPercentStep();
			
			for (int i = frameSheet.widthDivisor; i > 0; i--) {
				srcRect.offset(-cellWidth, 0);
				
				if (i * step > level)
					continue;
				
				filter = new PorterDuffColorFilter(
						settings.iconPowerColor(i * step), PorterDuff.Mode.MULTIPLY);

				bitmapPaint.setColorFilter(filter);
				canvas.drawBitmap(bitmap, srcRect, rect, bitmapPaint);
			}
		}
		
		// Draw highlight
		
		source.offset(0, cellHeight);
		
		filter = new PorterDuffColorFilter(
				settings.iconHilightColor(level), PorterDuff.Mode.MULTIPLY);

		bitmapPaint.setColorFilter(filter);
		canvas.drawBitmap(bitmap, source, rect, bitmapPaint);
		
		canvas.restore();
	}
	
	String getFrameFileName(int index) {
		return "Temp " + index + ".png";
	}
	
	public static void recycleFrames() {
		if (frameSheet != null)
			frameSheet.recycle();
	}
	
	public static int getTotalFrame() {
		return frameSheet.widthDivisor;
	}
	
	/**
	 * Nulls each slot so loadFrameBitmaps, which fills only null slots, reads those frames again.
	 */
	public void recycleBitmaps() {
		if (frameBitmaps != null)
			for (int i = 0; i < frameBitmaps.length; i++)
				if (frameBitmaps[i] != null) {
					frameBitmaps[i].recycle();
					frameBitmaps[i] = null;
				}
	}

	public void initialize(Context context) {
		bitmapPaint = new Paint();
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setColorFilter(null);
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setAntiAlias(true);
		
		loadFrames(context, settings.iconStyle);
		
		if (!previewMode) {
			cachedIndex = levelToFrameIndex(batteryLevel);
			cachedBitmap = FileUtils.readBitmap(context, getFrameFileName(cachedIndex), false);
		}
	}
	
	public void loadFrameBitmaps(Context context) {
		// Reallocates only when the frame count changed; existing bitmaps are kept, and a missing
		// file leaves a null slot that draw skips.
		if (frameBitmaps == null || frameBitmaps.length != frameSheet.widthDivisor)
			frameBitmaps = new Bitmap[frameSheet.widthDivisor];
		
		for (int i=0; i<frameBitmaps.length; i++)
			if (frameBitmaps[i] == null)  
				frameBitmaps[i] = FileUtils.readBitmap(context, getFrameFileName(i), false);
	}
	
	/**
	 * Writes one PNG per frame, frame i showing level (i + 1) * step; for 90 or 270 rotation the
	 * bitmap is h by w while rect stays w by h, and drawFrames rotates the icon into it.
	 */
	public void saveFrameImages(Context context) {
		Bitmap[] bitmaps = new Bitmap[frameSheet.widthDivisor];
		int w = getScaledWidth(context);
		int h = getScaledHeight(context);
		
		Rect rect = new Rect(0, 0, w, h);
			
		int step = frameSheet.getPercentStep();
		
		for (int i=0; i<bitmaps.length; i++) {
			
			if (settings.iconRotate % 180 == 0)
				bitmaps[i] = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			else
				bitmaps[i] = Bitmap.createBitmap(h, w, Bitmap.Config.ARGB_8888);
			
			Canvas canvas = new Canvas(bitmaps[i]);
			drawFrames(canvas, rect, (i + 1) * step, true);
			
			FileUtils.writeInternalBitmap(context,
					getFrameFileName(i), 
					bitmaps[i],
					Bitmap.CompressFormat.PNG,
					100,
					false);
		}
	}
	
	public int getScaledWidth(Context context) {
		return Math.round(frameSheet.iconWidth(context) * settings.iconScaleX);
	}
	
	/**
	 * Preview mode draws the icon from the sheet twice, first with portrait offsets, then on a
	 * canvas turned 90 degrees about the view center with landscape offsets; otherwise a saved
	 * frame is drawn at the origin.
	 */
	@Override
	public void draw(Canvas canvas) {
		if (viewType == ViewType.Touch)
			return;
		
		if (previewMode) {
			int viewW = getMeasuredWidth();
			int viewH = getMeasuredHeight();
			
			int w = getScaledWidth(getContext());
			int h = getScaledHeight(getContext());
			
			Rect rect = new Rect(0, 0, w, h);
			rect.offset((viewW - w) / 2, (viewH - h) / 2);
			
			// Sentinel offsets are resolved once and written back into settings: -1000000 and
			// -1000001 push the centered icon flush to the left or right view edge, -1000002 and
			// -1000003 to the top or bottom. With a 100-wide view and 20-wide icon, -1000000
			// becomes -40.
			if (settings.portraitOffsetX == -1000000) {
				settings.portraitOffsetX = -rect.left;
			} else if (settings.portraitOffsetX == -1000001) {
				settings.portraitOffsetX = viewW - rect.right;
			}
			
			if (settings.portraitOffsetY == -1000002) {
				settings.portraitOffsetY = -rect.top;
			} else if (settings.portraitOffsetY == -1000003) {
				settings.portraitOffsetY = viewH - rect.bottom;
			}
			
			boolean useAlternate = useAlternatePosition();
			
			if (useAlternate) {
				rect.offset(settings.portraitOffsetX2, settings.portraitOffsetY2);
			}
			else {
				rect.offset(settings.portraitOffsetX, settings.portraitOffsetY);
			}
			
			if (settings.iconVisible)
				drawFrames(canvas, rect, currentFrame, false);
			
			if (settings.textVisible)
				drawPercentText(canvas, rect, currentFrame);
			
			rect = new Rect(0, 0, w, h);
			rect.offset((viewW - w) / 2, (viewH - h) / 2);
			
			if (settings.landscapeOffsetX == -1000000) {
				settings.landscapeOffsetX = -rect.top;
			} else if (settings.landscapeOffsetX == -1000001) {
				settings.landscapeOffsetX = viewH - rect.bottom;
			}
			
			if (settings.landscapeOffsetY == -1000002) {
				settings.landscapeOffsetY = viewW - rect.right;
			} else if (settings.landscapeOffsetY == -1000003) {
				settings.landscapeOffsetY = -rect.left;
			}
			
			canvas.translate(viewW / 2, viewH / 2);
			canvas.rotate(90);
			canvas.translate(-viewW / 2, -viewH / 2);
			
			if (useAlternate) {
				rect.offset(settings.landscapeOffsetX2, -settings.landscapeOffsetY2);
			}
			else {
				rect.offset(settings.landscapeOffsetX, -settings.landscapeOffsetY);
			}
			
			if (settings.iconVisible)
				drawFrames(canvas, rect, currentFrame, false);
			
			if (settings.textVisible)
				drawPercentText(canvas, rect, currentFrame);
		}
		else {
			try {
				if (settings.iconVisible) { 
					if (currentFrame == 0) {
						int index = levelToFrameIndex(batteryLevel);
						
						// Also read when a preview-mode initialize left nothing cached.
						if (index != cachedIndex || cachedBitmap == null) {
							cachedBitmap = FileUtils.readBitmap(getContext(), getFrameFileName(index), false);
							cachedIndex = index;
						}
						
						// A missing frame file leaves no bitmap; the level text is still drawn.
						if (cachedBitmap != null)
							canvas.drawBitmap(cachedBitmap, 0, 0, bitmapPaint);
					}
					else {
						// A nonzero currentFrame is drawn only from frameBitmaps, so nothing
						// appears unless loadFrameBitmaps has run.
						int index = levelToFrameIndex(currentFrame);
						
						if (frameBitmaps != null)
							if (frameBitmaps.length > index)
								if (frameBitmaps[index] != null)  
									canvas.drawBitmap(frameBitmaps[index], 0, 0, bitmapPaint);
					}
				}
				
				// Text always shows batteryLevel, centered on the whole canvas, even when
				// currentFrame picks another icon frame.
				if (settings.textVisible)
					drawPercentText(canvas, null, batteryLevel);
			}
			catch(NullPointerException e) {
				
			}
		}
	}
	
	public int getScaledHeight(Context context) {
		return Math.round(frameSheet.iconHeight(context) * settings.iconScaleY);
	}
	
	public int getAdjustedWidth(Context context) {
		if (settings.iconRotate != 0 && settings.iconRotate != 180)
			return Math.round(frameSheet.iconHeight(context) * settings.iconScaleY);
		else
			return Math.round(frameSheet.iconWidth(context) * settings.iconScaleX);
	}
	
	public int getAdjustedHeight(Context context) {
		if (settings.iconRotate != 0 && settings.iconRotate != 180)
			return Math.round(frameSheet.iconWidth(context) * settings.iconScaleX);
		else
			return Math.round(frameSheet.iconHeight(context) * settings.iconScaleY);
	}
}
