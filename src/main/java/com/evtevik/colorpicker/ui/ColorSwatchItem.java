/*
 * Shows a color as a framed swatch over a checkerboard, centered in the row, and opens the color
 * dialog when tapped. Once createContent has run, the color lives in valueView as decimal text:
 * getColor parses that text, and the dialog callback updates the swatch by setting it. Before
 * that, the private field alone holds the color.
 */
package com.evtevik.colorpicker.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evtevik.colorpicker.util.ViewUtils;

public class ColorSwatchItem extends SettingItem {

	private int color = Color.BLACK;
	public TextView valueView;
	/**
	 * Passed to the dialog as its alpha switch, so false opens the dialog without an alpha slider.
	 */
	public boolean showValue = true;
	
	public int getColor(){
		// Opaque colors are negative ints (0xFF000000 is -16777216), and Integer.toString and
		// parseInt round-trip such values.
		if(valueView != null) color = Integer.parseInt(valueView.getText().toString());
		return color;
	}
	public void setColor(int value){
		color = value;
		if(valueView != null){
			// The text color equals the background, so the number stays invisible.
			valueView.setTextColor(color);
			valueView.setBackgroundColor(color);
			valueView.setText(Integer.toString(color));
		}
	}

	@Override
	protected View createContent(Context context) {
		LinearLayout root = new LinearLayout(context);
		root.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.matchParent));
		root.setBackgroundColor(Color.TRANSPARENT);
		root.setOrientation(LinearLayout.HORIZONTAL);

		// Spacers with weight 1 on each side of the weight-4 swatch give the swatch two thirds of
		// the row width.
		LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, ViewUtils.matchParent);
		spacerParams.weight = 1;
		LinearLayout spacer1 = new LinearLayout(context);
		spacer1.setLayoutParams(spacerParams);
		root.addView(spacer1);
		
		LinearLayout.LayoutParams innerParams = new LinearLayout.LayoutParams(0, ViewUtils.matchParent);
		innerParams.weight = 4;
		RelativeLayout inner = new RelativeLayout(context);
		inner.setLayoutParams(innerParams);
		inner.setPadding(1, 1, 1, 1);
		inner.setBackgroundColor(Color.WHITE);
		
		View checkerboardView = new CheckerboardView(this,context);
		checkerboardView.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.matchParent));
		inner.addView(checkerboardView);

		valueView = new TextView(context);
		valueView.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.matchParent));
		valueView.setBackgroundColor(color);
		// Transparent text hides the number, which is stored only so it can be read back.
		valueView.setTextColor(Color.TRANSPARENT);
		valueView.setText(Integer.toString(color));
		inner.addView(valueView);
		
		root.addView(inner);
		root.setOnClickListener(new SwatchClickListener(this,context));
		
		LinearLayout.LayoutParams spacerParams2 = new LinearLayout.LayoutParams(0, ViewUtils.matchParent);
		spacerParams2.weight = 1;
		LinearLayout spacer2 = new LinearLayout(context);
		spacer2.setLayoutParams(spacerParams2);
		root.addView(spacer2);
		
		return root;
	}
	
}
