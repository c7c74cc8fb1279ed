/*
 * Builds a button that fills its row cell from the public text, textColor and backgroundRes
 * fields. These fields are read once, when createContent runs, so later changes to them do not
 * reach a button that is already built.
 */
package com.evtevik.colorpicker.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.evtevik.colorpicker.util.ViewUtils;

/**
 * A setting row whose content is a button filling its cell. Taps are reported through
 * buttonClickListener.
 */
public class ButtonItem extends SettingItem {

	public String text = "";
	public int textColor = Color.BLACK;
	public int backgroundRes = 0;
	
	public ItemClickListener buttonClickListener;

	@Override
	protected View createContent(Context context) {
		Button button = new Button(context);
		// Zero means no resource, so the platform's default button background is kept.
		if(backgroundRes != 0) button.setBackgroundResource(backgroundRes);
		button.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.matchParent,ViewUtils.matchParent));
		if(text == null || text.equals("")) button.setText("");
		else button.setText(text);
		button.setTextColor(textColor);
		button.setOnClickListener(new ButtonClickListener(this,button));
		return button;
	}
}
