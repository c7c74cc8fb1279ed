/*
 * Static helpers around Android views and system services, plus text and time arithmetic; none
 * keeps state between calls, and RateNowListener uses openUrl to reach the store page.
 */
package com.evtevik.colorpicker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class ViewUtils
{
	public static int matchParent = LayoutParams.MATCH_PARENT;
	public static int wrapContent = LayoutParams.WRAP_CONTENT;
	public static char leftBracket = '[';
	public static char rightBracket = ']';
	public static int dpToPx(Context context, float dp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
	/**
	 * The 1000L literal makes each product long, so e.g. d=30 gives 2,592,000 seconds times 1000,
	 * i.e. 2,592,000,000, with no int overflow.
	 */
	public static long toMillis(int d, int h, int m, int s)
	{
		long result = 0;
		result += s * 1000L;
		result += m * 60 * 1000L;
		result += h * 60 * 60 * 1000L;
		result += d * 60 * 60 * 24 * 1000L;
		return result;
	}

	public static Point getScreenSize(Context context)
	{
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return new Point(display.getWidth(), display.getHeight());
	}
	/**
	 * Rounds to precision decimals by multiply, round and divide, then pads the fraction with
	 * zeros; e.g. (3.14159, 2) gives 314.159, rounds to 314, becomes 3.14 and returns "3.14";
	 * (2.5, 3) gives "2.500"; precision 0 returns only the integer part.
	 */
	static public String formatFloat(float value, int precision)
	{
		int times = 1;
		for (int i = 0; i < precision; i ++)
			times *= 10;
		float rounded = value * times;
		rounded = Math.round(rounded);
		rounded /= times;
		String text = Float.toString(rounded);
		String[] parts = text.split("\\.");
		String fraction = "";
		if (parts.length > 1)//has a fractional part
		{	
			if (precision > 0)//not integer
				fraction = parts[1];
			else//is integer
				return parts[0];
		}
		while (fraction.length() < precision)
		{	
			fraction = fraction + "0";
		}
		return parts[0] + "." + fraction;
	}
	public static void requestNoTitle(Activity context)
	{
		context.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	public static void vibrate(Context context, long millis)
	{
		// Zero or negative durations never touch the vibrator service.
		if (millis > 0)
		{
			Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(millis);
		}
	}
	/**
	 * Returns false and shows a toast when startActivity throws, e.g. when no activity can handle
	 * the URL.
	 */
	public static boolean openUrl(Context context, String url)
	{
		boolean result = false;
		try
		{
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			context.startActivity(i);
			result = true;
		}
		catch (Exception e)
		{
			Toast.makeText(context,
					"Cannot navigate to \"" + url + "\"",
					Toast.LENGTH_SHORT).show();
		}
		return result;
	}
}
