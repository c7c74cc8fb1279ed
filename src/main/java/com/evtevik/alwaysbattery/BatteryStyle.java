package com.evtevik.alwaysbattery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;
import com.evtevik.colorpicker.util.ViewUtils;

/**
 * Battery image sheet for a named style, with the grid size used to slice it into frames
 * and the size the icon is drawn at, in dp.
 */
@SuppressWarnings({"WeakerAccess","unused"})
public class BatteryStyle {

    public Bitmap bitmap;
    public int widthDivisor;
    public int heightDivisor;

    /* Icon size in dp */
    private int widthDp;
    private int heightDp;

    // An unknown style falls back to the standard sheet with a 25/25 dp size instead of
    // Standard's 30/25, and shows a toast. A null style throws.
    public BatteryStyle(Context context, String style) {

        if (style.equals("Standard")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.style_standard);
            widthDivisor = 20;
            heightDivisor = 4;
            widthDp = 30;
            heightDp = 25;

        } else if (style.equals("Circular")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.style_circular);
            widthDivisor = 20;
            heightDivisor = 4;
            widthDp = 25;
            heightDp = 25;

        } else if (style.equals("Round Rectangle")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.style_round_rect);
            widthDivisor = 20;
            heightDivisor = 4;
            widthDp = 25;
            heightDp = 25;

        } else {
            // Every style uses the same 20×4 grid, so frame sizes and the percent step are
            // independent of the style chosen.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.style_standard);
            widthDivisor = 20;
            heightDivisor = 4;
            widthDp = 25;
            heightDp = 25;

            Toast.makeText(context, "'" + style + "' style not found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @return number of pixels to use for the icon width
     */
    public int iconWidth(Context context) {
        // Only 18, 24 and 37 are bumped, becoming 19, 25 and 38.
        int dpx = ViewUtils.dpToPx(context, widthDp);

        // Bump these particular pixel values up by one
        if (dpx == 18 || dpx == 24 || dpx == 37)
            dpx++;

        return dpx;
    }

    // After this call, getCellWidth and getCellHeight throw, because the bitmap is null.
    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * @return the width of one frame cell (in number of pixels)
     */
    public int getCellWidth() {
        // Example: a 2000 px wide sheet gives 100 px cells.
        return bitmap.getWidth() / widthDivisor;
    }

    /**
     * @return number of pixels to use for the icon height
     */
    public int iconHeight(Context context) {
        int dpx = ViewUtils.dpToPx(context, heightDp);

        // Bump these particular pixel values up by one
        if (dpx == 18 || dpx == 24 || dpx == 37)
            dpx++;

        return dpx;
    }

    /**
     * @return the height of one frame cell (in number of pixels)
     */
    public int getCellHeight() {
        return bitmap.getHeight() / heightDivisor;
    }

    /**
     * @return the percent step covered by one frame column
     */
    public int getPercentStep() {
        // With 20 columns, each column covers 5%.
        return 100 / widthDivisor;
    }

}
