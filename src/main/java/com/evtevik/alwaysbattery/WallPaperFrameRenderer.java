/*
 * Draws the wallpaper sprite: the battery image for the current level when the icon is visible,
 * then the level text when text is visible.
 */
package com.evtevik.alwaysbattery;

import android.graphics.Canvas;
import com.evtevik.colorpicker.util.FileUtils;

class WallPaperFrameRenderer extends BouncingSprite {

    final Service_WallPaper wallPaper;

    WallPaperFrameRenderer(Service_WallPaper wallPaper, int width, int height) {
        super(width, height);
        this.wallPaper = wallPaper;
    }

    @Override
    public void draw(Canvas canvas) {
        if (wallPaper.settings.iconVisible) {
            int levelIndex = wallPaper.indexForLevel(wallPaper.batteryLevel);

            // The image is read from file only when the level maps to a new index; otherwise the
            // cached tempBitmap is reused.
            if (levelIndex != wallPaper.levelIndex) {
                wallPaper.tempBitmap = FileUtils.readBitmap(wallPaper, wallPaper.tempImageName(levelIndex), false);
                wallPaper.levelIndex = levelIndex;
            }

            // Drawn at the canvas origin.
            canvas.drawBitmap(wallPaper.tempBitmap, 0f, 0f, wallPaper.filterPaint);
        }

        if (wallPaper.settings.textVisible) {
            wallPaper.drawLevelText(canvas, wallPaper.sourceRect, wallPaper.batteryLevel);
        }

    }

}
