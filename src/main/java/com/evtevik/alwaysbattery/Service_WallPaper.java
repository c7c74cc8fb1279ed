/*
 * Draws a live wallpaper using the overlay's own settings and frame images. onCreate loads the
 * shared settings, writes the frame files through a drawing view and sizes the icon box;
 * WallPaperEngine is given this service and calls back into indexForLevel, tempImageName and
 * drawLevelText. Those helpers delegate to BatteryWidgetView, so the wallpaper and the overlay map
 * levels and draw text the same way.
 */
package com.evtevik.alwaysbattery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;

/**
 * Live wallpaper on which the icon and level bounce around. The frame files, their names, the
 * level-to-frame mapping and the level text are BatteryWidgetView's.
 */
public class Service_WallPaper extends WallpaperService {

//////////////////////////////////////////////////////////
// ATTRIBUTES
//////////////////////////////////////////////////////////
	
	int batteryLevel;
	BatterySettings settings;
	/**
	 * Frame index that tempBitmap holds; -1 until the first draw reads one.
	 */
	int levelIndex = -1;
	/**
	 * Holds the frame image for levelIndex, so a new image is needed only when that index changes.
	 */
	Bitmap tempBitmap;
	Paint filterPaint;
	/**
	 * The icon's box, at the sprite's origin.
	 */
	Rect sourceRect;
	/**
	 * Never added to a window; it exists only to write the frame files and to name and draw them.
	 */
	private BatteryWidgetView frameView;
	
//////////////////////////////////////////////////////////
// IMPLEMENTATION
//////////////////////////////////////////////////////////
	
	@Override
	public void onCreate() {
		super.onCreate();
		settings = Service_Battery.loadSettings(this);
		frameView = new BatteryWidgetView(this, settings, ViewType.View);
		// The frame files are written at creation, so they already exist when the engine first
		// reads one.
		frameView.saveFrameImages(this);
		filterPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		// Sized like the overlay icon, for example 120 by 60 if the adjusted size is 120 by 60.
		sourceRect = new Rect(0, 0, frameView.getAdjustedWidth(this), frameView.getAdjustedHeight(this));
	}
	
	@Override
	public Engine onCreateEngine() {
		// The engine gets the service so it can reach the settings and the helpers below.
		return new WallPaperEngine(this);
	}
	
	int indexForLevel(int level) {
		return BatteryWidgetView.levelToFrameIndex(level);
	}
	
	String tempImageName(int index) {
		return frameView.getFrameFileName(index);
	}
	
	void drawLevelText(Canvas canvas, Rect rect, int level) {
		frameView.drawPercentText(canvas, rect, level);
	}
}
