/*
 * Runs a live wallpaper. onCreate registers a battery-change receiver on the wallpaper service,
 * and onSurfaceChanged builds a WallPaperFrameRenderer for the surface size. onVisibilityChanged
 * starts or stops a Runnable that reposts itself on the main-thread handler. Each run paints a
 * whole frame, black first, through the holder saved at the last surface change. onDestroy stops
 * the loop and unregisters the receiver.
 */
package com.evtevik.alwaysbattery;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * While visible, moves the sprite by the time since the last frame and draws it, every 40 ms.
 */
class WallPaperEngine extends WallpaperService.Engine implements Runnable {

    final Service_WallPaper wallPaper;
    /**
     * The handler posts to the main looper, so run, the visibility changes and onDestroy all
     * execute on one thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    WallPaperBatteryReceiver receiver;
    WallPaperFrameRenderer renderer;
    SurfaceHolder holder;
    boolean visible = false;
    /**
     * Uptime of the previous frame, reset each time the wallpaper becomes visible.
     */
    long lastTime;

    WallPaperEngine(Service_WallPaper wallPaper) {
        wallPaper.super();
        this.wallPaper = wallPaper;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        receiver = new WallPaperBatteryReceiver(wallPaper);
        wallPaper.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * The sprite bounces inside the surface, with the icon's size as its box.
     */
    @Override
    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        holder = surfaceHolder;
        // A new renderer replaces the old one on every surface change. run uses both holder and
        // renderer, so a surface change must come before the first run.
        renderer = new WallPaperFrameRenderer(wallPaper, width, height);
        renderer.boxWidth = wallPaper.sourceRect.width();
        renderer.boxHeight = wallPaper.sourceRect.height();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        visible = isVisible;
        // Removing pending runs first means repeated visibility calls never leave two loops
        // queued.
        handler.removeCallbacks(this);

        if (visible) {
            // Resetting lastTime keeps the hidden period out of the first step. After 10 s hidden,
            // the first move gets close to 0 ms rather than 10000.
            lastTime = SystemClock.uptimeMillis();
            handler.post(this);
        }
    }

    @Override
    public void onDestroy() {
        visible = false;
        handler.removeCallbacks(this);
        wallPaper.unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        renderer.move(now - lastTime);
        lastTime = now;

        Canvas canvas = holder.lockCanvas();
        canvas.drawColor(Color.BLACK);
        renderer.drawAt(canvas);
        holder.unlockCanvasAndPost(canvas);

        // Once visibility has gone false, no further frame is posted.
        if (visible)
            handler.postDelayed(this, 40);
    }
}
