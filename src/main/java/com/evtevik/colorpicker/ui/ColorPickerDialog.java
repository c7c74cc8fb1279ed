/*
 * Shows a dialog in which a color is chosen with hue, saturation, brightness and, optionally,
 * alpha sliders, and passes changes to a ColorCallback. The hue slider's position listener
 * recolors the saturation and alpha gradients. getColor rebuilds the ARGB value from the hue pixel
 * and the other sliders' positions, each taken as a fraction of the slider's width, and setColor
 * works the other way, spreading a color across the sliders. The sliders only know their sizes and
 * pixels after drawing, so the initial color is applied from onSliderChanged, which the last
 * slider calls during a draw before the hook detaches itself.
 */
package com.evtevik.colorpicker.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evtevik.colorpicker.util.ViewUtils;

public class ColorPickerDialog extends BaseDialog implements SliderChangedListener {
	
	/**If false,there is no alpha slider.*/
	boolean showAlpha = true;
	
	/**Color the sliders are set to once they are drawn.*/
	private int initialColor;
	
	GradientSlider hueSlider,saturationSlider,brightnessSlider,alphaSlider;
	SliderChangedListener sliderListener;
	CheckerboardDrawable icon;
	
	/**
	 * enableAlpha decides whether the alpha label and slider are added. callback is handed to
	 * every button and slider listener; the OK, Cancel and hue listeners skip it when it is null.
	 */
	public ColorPickerDialog(Context context,int color,final boolean enableAlpha,final ColorCallback callback) {
		super();
		iconResId = 0;
		initialColor = color;
		showAlpha = enableAlpha;
		icon = new CheckerboardDrawable(this,context);
		builder = new AlertDialog.Builder(context);
		builder.setTitle("Choose Color");
		builder.setPositiveButton("OK", new OkClickListener(this,callback));
		builder.setNegativeButton("Cancel", new CancelClickListener(this,callback));
		builder.setIcon(icon);
		
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.matchParent,ViewUtils.wrapContent));
		int padding = ViewUtils.dpToPx(context,8);
		layout.setPadding(padding,padding,padding,padding);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		TextView label = new TextView(context);
		label.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.wrapContent, ViewUtils.dpToPx(context,25)));
		label.setText("Hue");
		label.setGravity(Gravity.CENTER_VERTICAL);
		label.setTextColor(Color.WHITE);
		label.setTextSize(16.0F);
		layout.addView(label);
		hueSlider = new GradientSlider(context,false);
		hueSlider.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.matchParent,ViewUtils.dpToPx(context,25)));
		// The list starts and ends with red so the hue bar wraps around the color wheel, and both
		// ends of the bar give the same red.
		hueSlider.setDisplayColors(new int[]{Color.RED,Color.YELLOW,Color.GREEN,Color.CYAN,Color.BLUE,Color.MAGENTA,Color.RED});
		layout.addView(hueSlider);
		
		label = new TextView(context);
		label.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.wrapContent, ViewUtils.dpToPx(context,25)));
		label.setText("Saturation");
		label.setGravity(Gravity.CENTER_VERTICAL);
		label.setTextColor(Color.WHITE);
		label.setTextSize(16.0F);
		layout.addView(label);
		// Keeps the slider's default black-to-white gradient until the hue listener first fires
		// and sets it to run from white to the hue.
		saturationSlider = new GradientSlider(context,false);
		saturationSlider.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.matchParent,ViewUtils.dpToPx(context,25)));
		layout.addView(saturationSlider);
		
		label = new TextView(context);
		label.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.wrapContent, ViewUtils.dpToPx(context,25)));
		label.setText("Brightness");
		label.setGravity(Gravity.CENTER_VERTICAL);
		label.setTextColor(Color.WHITE);
		label.setTextSize(16.0F);
		layout.addView(label);
		brightnessSlider = new GradientSlider(context,false);
		brightnessSlider.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.matchParent,ViewUtils.dpToPx(context,25)));
		// Without alpha, the brightness slider is the last one in the layout, so it carries the
		// one-shot hook that applies initialColor; otherwise the alpha slider carries it.
		if(!showAlpha) brightnessSlider.listener = this;
		layout.addView(brightnessSlider);
		
		builder.setView(layout);
		
		if(showAlpha){
			label = new TextView(context);
			label.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.wrapContent, ViewUtils.dpToPx(context,25)));
			label.setText("Alpha");
			label.setGravity(Gravity.CENTER_VERTICAL);
			label.setTextColor(Color.WHITE);
			label.setTextSize(16.0F);
			layout.addView(label);
			alphaSlider = new GradientSlider(context,true);
			alphaSlider.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.matchParent,ViewUtils.dpToPx(context,25)));
			alphaSlider.listener = this;
			// Placeholder colors; the hue listener replaces them with transparent-to-current-color
			// once a hue is set.
			alphaSlider.setDisplayColors(new int[]{Color.BLACK,Color.WHITE});
			layout.addView(alphaSlider);
		}
		builder.setView(layout);
		
		/**When hue changes blending sliders change too.*/
		hueSlider.positionListener = new HueChangedListener(this,callback);
		
		saturationSlider.positionListener = new SaturationChangedListener(this,callback);
		brightnessSlider.positionListener = new BrightnessChangedListener(this,callback);
		if(showAlpha) alphaSlider.positionListener = new AlphaChangedListener(this,callback);
		sliderListener = new SelectedColorListener(this);
		saturationSlider.listener = sliderListener;
	}
	
	/**
	 * Pulls the hue pixel toward white by the saturation fraction, then scales the result by the
	 * brightness fraction. Example: hue (255,0,0), saturation half way and full brightness give
	 * green = 255 - (int)(255 * 0.5) = 128, so the color is (255,128,128). Alpha stays 255 when
	 * ignoreAlpha is set or the dialog has no alpha slider.
	 */
	public int getColor(boolean ignoreAlpha){
		if(hueSlider == null || saturationSlider == null || brightnessSlider == null) return Color.BLACK;
		int hueColor = hueSlider.getSelectedColor();
		int red = Color.red(hueColor);
		int green = Color.green(hueColor);
		int blue = Color.blue(hueColor);
		float percentSat = (float)saturationSlider.getPosition()/saturationSlider.getMeasuredWidth();
		float percentVal = (float)brightnessSlider.getPosition()/brightnessSlider.getMeasuredWidth();
		red = (int)((255 - (int)((255 - red) * percentSat)) * percentVal);
		green = (int)((255 - (int)((255 - green) * percentSat)) * percentVal);
		blue = (int)((255 - (int)((255 - blue) * percentSat)) * percentVal);
		if(red < 0){
			red = 0;
		}
		else if(red > 255){
			red = 255;
		}
		if(green < 0){
			green = 0;
		}
		else if(green > 255){
			green = 255;
		}
		if(blue < 0){
			blue = 0;
		}
		else if(blue > 255){
			blue = 255;
		}
		
		int alpha = 255;
		if(!ignoreAlpha && showAlpha){
			// Integer math: a thumb at 100 on a 200-pixel bar gives 100 * 255 / 200 = 127.
			alpha = alphaSlider.getPosition() * 255/alphaSlider.getMeasuredWidth();
		}
		return Color.argb(alpha, red, green, blue);
	}

	/**
	 * Turns a color into slider positions. It scales the channels so the largest is 255, strips
	 * the white share so the smallest is 0, then moves the hue thumb to the nearest pixel of that
	 * pure hue. Example: (128,64,64) scales to (255,127,127) and strips to (255,0,0), which puts
	 * saturation at 128/255 and brightness at 128/255 of their widths. The hue lookup reads the
	 * hue slider's bitmap, so this needs the sliders to have been drawn.
	 */
	public void setColor(int color){
		int alpha = Color.alpha(color);
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		int max = red < green ? green : red;
		max = max < blue ? blue : max;
		// Black has no hue. Treating it as white leaves min at 255, so saturation ends at 0 and
		// brightness, which uses the original max of 0, also ends at 0.
		if(max == 0){
			red = green = blue = 255;
		}
		else{
			red = red * 255/max;
			green = green * 255/max;
			blue = blue * 255/max;
		}
		int min = red > green ? green : red;
		min = min > blue ? blue : min;
		// Removes the white share so the smallest channel reaches 0; for example, (255,127,127)
		// with min 127 becomes (255,0,0). Grays are skipped, since 255 - min would be zero. The
		// largest channel is 255 by now, so min is compared with that and not with max.
		if(min < 255){
			red = (red - min) * 255/(255 - min);
			green = (green - min) * 255/(255 - min);
			blue = (blue - min) * 255/(255 - min);
		}
		if(red < 0){
			red = 0;
		}
		else if(red > 255){
			red = 255;
		}
		if(green < 0){
			green = 0;
		}
		else if(green > 255){
			green = 255;
		}
		if(blue < 0){
			blue = 0;
		}
		else if(blue > 255){
			blue = 255;
		}
		hueSlider.setSelectedColor(Color.argb(255, red, green, blue));
		// min is taken after scaling, so a larger white share moves the saturation thumb further
		// left.
		saturationSlider.setPosition(saturationSlider.getMeasuredWidth() * (255 - min)/255);
		brightnessSlider.setPosition(brightnessSlider.getMeasuredWidth() * max/255);
		if(showAlpha) alphaSlider.setPosition(alphaSlider.getMeasuredWidth() * alpha/255);
	}

	/**
	 * Runs from the hooked slider's draw, when widths and bitmaps exist, so initialColor is
	 * applied there. Clearing the hook stops each later redraw from resetting the sliders to that
	 * color.
	 */
	@Override
	public void onSliderChanged(GradientSlider slider) {
		setColor(initialColor);
		slider.listener = null;
	}
}
