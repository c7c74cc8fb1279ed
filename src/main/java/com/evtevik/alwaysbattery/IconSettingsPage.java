/*
 * Builds the icon sub-settings page from freshly loaded settings. Each scalar control gets a
 * listener holding the same BatterySettings instance. The four color range editors are filled from
 * that instance's arrays and are read back only when the apply button fires. Items appear in the
 * vertical list in the order they are added.
 */
package com.evtevik.alwaysbattery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevik.colorpicker.ui.ButtonItem;
import com.evtevik.colorpicker.ui.CheckBoxItem;
import com.evtevik.colorpicker.ui.FloatFieldItem;

public class IconSettingsPage {
	public static View createView(Context ctx) {
		BatterySettings st = Service_Battery.loadSettings(ctx);
		LayoutInflater factory = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The page is inflated without a parent and returned for the caller to attach.
		View subSettingsPage = factory.inflate(R.layout.xml_page_sub_settings, null);
		LinearLayout layoutList = (LinearLayout) subSettingsPage.findViewById(R.id.layout_linear_page_sub_settings_main);
		CheckBoxItem switchItem = new CheckBoxItem();
		switchItem.title = "Visible";
		// Each control starts from the loaded value of its field.
		switchItem.checked = st.iconVisible;
		switchItem.listener = new IconVisibleToggleListener(st);
		layoutList.addView(switchItem.buildView(ctx));
		ButtonItem styleItem = new ButtonItem();
		styleItem.title = "Style";
		styleItem.text = "Select";
		styleItem.backgroundRes = R.drawable.btn_white_glossy;
		styleItem.buttonClickListener = new StyleButtonListener(ctx, st);
		layoutList.addView(styleItem.buildView(ctx));
		ButtonItem scaleItem = new ButtonItem();
		scaleItem.title = "Scale";
		scaleItem.text = "Set";
		scaleItem.backgroundRes = R.drawable.btn_white_glossy;
		scaleItem.buttonClickListener = new ScaleClickListener(ctx, st);
		layoutList.addView(scaleItem.buildView(ctx));
		FloatFieldItem iconOpacityItem = new FloatFieldItem();
		iconOpacityItem.dialogTitle = "Opacity";
		iconOpacityItem.title = "Opacity";
		// Opacity is a whole-number percentage from 10 to 100 in steps of 2.
		iconOpacityItem.value = st.iconOpacity;
		iconOpacityItem.minValue = 10;
		iconOpacityItem.maxValue = 100;
		iconOpacityItem.decimals = 0;
		iconOpacityItem.step = 2;
		iconOpacityItem.valueListener = new IconOpacitySliderListener(st);
		layoutList.addView(iconOpacityItem.buildView(ctx));
		CheckBoxItem mirrorItem = new CheckBoxItem();
		mirrorItem.title = "Mirror";
		mirrorItem.checked = st.iconFlipX;
		mirrorItem.listener = new MirrorToggleListener(st);
		layoutList.addView(mirrorItem.buildView(ctx));
		FloatFieldItem iconRotateItem = new FloatFieldItem();
		iconRotateItem.dialogTitle = "Rotation";
		iconRotateItem.title = "Rotation";
		// Rotation moves in quarter turns: step 90 over 0 to 270 allows 0, 90, 180 and 270.
		iconRotateItem.value = st.iconRotate;
		iconRotateItem.minValue = 0;
		iconRotateItem.maxValue = 270;
		iconRotateItem.decimals = 0;
		iconRotateItem.step = 90;
		iconRotateItem.valueListener = new RotationSliderListener(st);
		layoutList.addView(iconRotateItem.buildView(ctx));
		ColorRangeEditor iconBGItems = new ColorRangeEditor();
		iconBGItems.title = "Background Colors";
		// buildView must run before setRanges, which needs the row container and replaces the
		// default 100 row that buildView adds.
		layoutList.addView(iconBGItems.buildView(ctx));
		iconBGItems.setRanges(ctx, st.iconBackgroundRanges);
		ColorRangeEditor iconSpaceItems = new ColorRangeEditor();
		iconSpaceItems.title = "Space Colors";
		layoutList.addView(iconSpaceItems.buildView(ctx));
		iconSpaceItems.setRanges(ctx, st.iconSpaceRanges);
		ColorRangeEditor iconPowerItems = new ColorRangeEditor();
		iconPowerItems.title = "Power Colors";
		layoutList.addView(iconPowerItems.buildView(ctx));
		iconPowerItems.setRanges(ctx, st.iconPowerRanges);
		// This checkbox sits between two editors but, like the other scalar items, reports through
		// its own listener on st.
		CheckBoxItem static_powerColor_Item = new CheckBoxItem();
		static_powerColor_Item.title = "Static Power Color";
		static_powerColor_Item.checked = st.iconStaticPowerColor;
		static_powerColor_Item.listener = new StaticPowerColorToggleListener(st);
		layoutList.addView(static_powerColor_Item.buildView(ctx));
		ColorRangeEditor iconHilightItems = new ColorRangeEditor();
		iconHilightItems.title = "Hilight Colors";
		layoutList.addView(iconHilightItems.buildView(ctx));
		iconHilightItems.setRanges(ctx, st.iconHilightRanges);
		
		TextView titleTV = (TextView) subSettingsPage.findViewById(R.id.textview_page_sub_settings_title);
		titleTV.setText("Icon Settings");
		Button applyBtn = (Button)subSettingsPage.findViewById(R.id.button_page_sub_settings_apply);
		// The save listener gets the editors in the order power, background, space, hilight, which
		// differs from their on-screen order; keep this matched to the listener's parameters.
		applyBtn.setOnClickListener(new FourColorsSaveListener(ctx, iconPowerItems, iconBGItems, iconSpaceItems, iconHilightItems));
		return subSettingsPage;
	}
}
