/*
 * Holds the overlay's display settings as public fields and converts them to and from one
 * delimited string through the Preference base class. readValue writes every field as a key/value
 * entry using the short keys from keyFor. applyValue reads them back, passing each scalar field's
 * current value as the default, while color range arrays fall back to fixed single-range defaults.
 * Color ranges are packed into a single string value by encodeRanges and split again by
 * decodeRanges. The *Color accessors then map a value onto the matching range's color through
 * lookupColor.
 */
package com.evtevik.alwaysbattery;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

import com.evtevik.p.prefs.Preference;

public class BatterySettings extends Preference {
	public boolean switchOn = true;
	public boolean autoStart = false;
	public int portraitOffsetX = 0;
	public int portraitOffsetY = -1000002;
	public int landscapeOffsetX = 0;
	public int landscapeOffsetY = -1000002;
	
	public boolean alternatePositionEnable = false;
	public int portraitOffsetX2 = 0;
	public int portraitOffsetY2 = 0;
	public int landscapeOffsetX2 = 0;
	public int landscapeOffsetY2 = 0;
	public String alternatePositionTimeFormat = "24 Hour";

	public String iconStyle = "Standard";
	public boolean iconVisible = true;
	public float iconScaleX = 1.0f;
	public float iconScaleY = 1.0f;
	public int iconOpacity = 100;
	public boolean iconFlipX = false;
	public int iconRotate = 0;
	public boolean iconStaticPowerColor = false;
	/**
	 * Range arrays hold thresholds in ascending order, as lookupColor expects. They stay null
	 * until applyValue or a caller assigns them, and readValue encodes all six.
	 */
	public ColorRange[] iconPowerRanges;
	public ColorRange[] iconBackgroundRanges;
	public ColorRange[] iconSpaceRanges;
	public ColorRange[] iconHilightRanges;

	public boolean textVisible = true;
	public int textSize = 10;
	public int textOpacity = 100;
	public int textOffsetX = 0;
	public int textOffsetY = 0;
	public float textScaleX = 1.0f;
	public float textStrokeWidth = 2.0f;
	public boolean textDisplayPercentage = false;
	public ColorRange[] textFillRanges;
	public ColorRange[] textStrokeRanges;
	
	/**
	 * Version name of the running app, read from resources; readValue writes it out and applyValue
	 * compares it as a float with the saved one.
	 */
	private String version;
	
	// Serializes ranges as "threshold:color:threshold:color..."
	private static String encodeRanges(ColorRange[] crs) {
		// Example: thresholds 50 and 100 with colors 1 and 2 give "50:1:100:2"; an empty array
		// gives "", which loadRanges reads back as the defaults.
		String res = "";
		for (int i = 0; i < crs.length; i += 1) {
			if (i > 0) res += ":";
			res += crs[i].threshold + ":" + crs[i].color;
		}
		return res;
	}
	
	private static ColorRange[] decodeRanges(String str) {
		// Pieces are read as threshold/color pairs in order. An odd trailing piece is dropped by
		// the integer division, and a non-numeric piece makes parseInt throw
		// NumberFormatException. Negative colors such as Color.BLUE (-16776961) come through
		// intact because only ':' splits.
		String[] splits = str.split(":");
		ColorRange[] crs = new ColorRange[splits.length / 2];
		for (int i = 0; i < crs.length; i += 1) {
			crs[i] = new ColorRange(Integer.parseInt(splits[i * 2]), Integer.parseInt(splits[i * 2 + 1]));
		}
		return crs;
	}
	
	// Returns the color of the first range whose upper bound covers the value, or 0 if none does
	private int lookupColor(ColorRange[] crs, int value) {
		// Range i covers values above range i-1's threshold up to and including its own. With
		// thresholds 20 and 100, value 15 takes the first color, 50 takes the second, and 101
		// matches neither.
		for(int i = 0; i < crs.length; i += 1) {
			if (i == 0) {
				if (value <= crs[i].threshold) {
					return crs[i].color;
				}
			}
			else {
				if (value > crs[i - 1].threshold && value <= crs[i].threshold) {
					return crs[i].color;
				}
			}
		}
		return 0;
	}
	
	public BatterySettings(Context ctx, String predicate, String separator) {
		super(ctx, predicate, separator);
		// The version name must parse as a float, because applyValue compares it with
		// Float.parseFloat.
		version = ctx.getString(R.string.str_version_name);
	}
	
	/**
	 * Maps a field label to the short key used in the stored string; any unmatched label yields
	 * the literal key "null". These keys are the saved format, so after renaming one, values
	 * stored under the old key are no longer found by that name.
	 */
	public String keyFor(String fieldName) {
		return 
				fieldName.equals("mVersion") ? "version" :
				fieldName.equals("mSwitchOn") ? "on" :
				fieldName.equals("mAutoStart") ? "autostart" :
				
				fieldName.equals("mPortraitOffsetX") ? "port_off_x" :
				fieldName.equals("mPortraitOffsetY") ? "port_off_y" :
				fieldName.equals("mLandscapeOffsetX") ? "land_off_x" :
				fieldName.equals("mLandscapeOffsetY") ? "land_off_y" :
				
				fieldName.equals("mAlternatePositionEnable") ? "alter_pos" :
				fieldName.equals("mPortraitOffsetX2") ? "port_off_x2" :
				fieldName.equals("mPortraitOffsetY2") ? "port_off_y2" :
				fieldName.equals("mLandscapeOffsetX2") ? "land_off_x2" :
				fieldName.equals("mLandscapeOffsetY2") ? "land_off_y2" :
				fieldName.equals("mAlternatePositionTimeFormat") ? "time_format" :

				fieldName.equals("mIconVisible") ? "ic_visible" :
				fieldName.equals("mIconScaleX") ? "ic_scalex" :
				fieldName.equals("mIconScaleY") ? "ic_scaley" :
				fieldName.equals("mIconOpacity") ? "ic_opacity" :
				fieldName.equals("mIconFlipX") ? "ic_flipx" :
				fieldName.equals("mIconRotate") ? "ic_rotate" :
				fieldName.equals("mIconStyle") ? "ic_style" :
				fieldName.equals("mIconStaticPowerColor") ? "ic_st_pwcolor" :
				
				fieldName.equals("mColorRanges_IconPower") ? "ic_color_power" :
				fieldName.equals("mColorRanges_IconBackground") ? "ic_color_back" :
				fieldName.equals("mColorRanges_IconSpace") ? "ic_color_space" :
				fieldName.equals("mColorRanges_IconHilight") ? "ic_color_hilight" :
				
				fieldName.equals("mTextVisible") ? "tx_visible" :
				fieldName.equals("mTextSize") ? "tx_size" :
				fieldName.equals("mTextOpacity") ? "tx_opacity" :
				fieldName.equals("mTextOffsetX") ? "tx_off_x" :
				fieldName.equals("mTextOffsetY") ? "tx_off_y" :
				fieldName.equals("mTextScaleX") ? "tx_scalex" :
				fieldName.equals("mTextStrokeWidth") ? "tx_str_w" :
				fieldName.equals("mTextDisplayPercentage") ? "tx_percent" :
				
				fieldName.equals("mColorRanges_TextFill") ? "tx_color_fill" :
				fieldName.equals("mColorRanges_TextStroke") ? "tx_color_strk" :
				"null";
	}
	
	@Override
	public String readValue(Context ctx) {
		// Every entry is followed by a comma, the last one included. applyValue fetches each value
		// by its key, not by position.
		String res = encodeString(keyFor("mVersion"), version) + ",";
		res += encodeBoolean(keyFor("mSwitchOn"), switchOn) + ",";
		res += encodeBoolean(keyFor("mAutoStart"), autoStart) + ",";
		
		res += encodeInt(keyFor("mPortraitOffsetX"), portraitOffsetX) + ",";
		res += encodeInt(keyFor("mPortraitOffsetY"), portraitOffsetY) + ",";
		res += encodeInt(keyFor("mLandscapeOffsetX"), landscapeOffsetX) + ",";
		res += encodeInt(keyFor("mLandscapeOffsetY"), landscapeOffsetY) + ",";
		
		res += encodeBoolean(keyFor("mAlternatePositionEnable"), alternatePositionEnable) + ",";
		res += encodeInt(keyFor("mPortraitOffsetX2"), portraitOffsetX2) + ",";
		res += encodeInt(keyFor("mPortraitOffsetY2"), portraitOffsetY2) + ",";
		res += encodeInt(keyFor("mLandscapeOffsetX2"), landscapeOffsetX2) + ",";
		res += encodeInt(keyFor("mLandscapeOffsetY2"), landscapeOffsetY2) + ",";
		res += encodeString(keyFor("mAlternatePositionTimeFormat"), alternatePositionTimeFormat) + ",";
		
		res += encodeString(keyFor("mIconStyle"), iconStyle) + ",";
		res += encodeFloat(keyFor("mIconScaleX"), iconScaleX) + ",";
		res += encodeFloat(keyFor("mIconScaleY"), iconScaleY) + ",";
		res += encodeInt(keyFor("mIconOpacity"), iconOpacity) + ",";
		res += encodeBoolean(keyFor("mIconFlipX"), iconFlipX) + ",";
		res += encodeInt(keyFor("mIconRotate"), iconRotate) + ",";
		res += encodeBoolean(keyFor("mIconVisible"), iconVisible) + ",";
		res += encodeBoolean(keyFor("mIconStaticPowerColor"), iconStaticPowerColor) + ",";
		// Each range array is stored as one string value built by encodeRanges.
		res += encodeString(keyFor("mColorRanges_IconPower"), encodeRanges(iconPowerRanges)) + ",";
		res += encodeString(keyFor("mColorRanges_IconBackground"), encodeRanges(iconBackgroundRanges)) + ",";
		res += encodeString(keyFor("mColorRanges_IconSpace"), encodeRanges(iconSpaceRanges)) + ",";
		res += encodeString(keyFor("mColorRanges_IconHilight"), encodeRanges(iconHilightRanges)) + ",";
		
		res += encodeBoolean(keyFor("mTextVisible"), textVisible) + ",";
		res += encodeInt(keyFor("mTextSize"), textSize) + ",";
		res += encodeInt(keyFor("mTextOpacity"), textOpacity) + ",";
		res += encodeInt(keyFor("mTextOffsetX"), textOffsetX) + ",";
		res += encodeInt(keyFor("mTextOffsetY"), textOffsetY) + ",";
		res += encodeFloat(keyFor("mTextScaleX"), textScaleX) + ",";
		res += encodeFloat(keyFor("mTextStrokeWidth"), textStrokeWidth) + ",";
		res += encodeBoolean(keyFor("mTextDisplayPercentage"), textDisplayPercentage) + ",";
		res += encodeString(keyFor("mColorRanges_TextFill"), encodeRanges(textFillRanges)) + ",";
		res += encodeString(keyFor("mColorRanges_TextStroke"), encodeRanges(textStrokeRanges)) + ",";
		return res;
	}
	
	public ColorRange[] loadRanges(String res, String key, ColorRange[] defaultRanges) {
		// A missing, null or empty entry yields defaultRanges; anything else is decoded, so a
		// malformed entry throws instead of falling back.
		String rangesStr = getString(res, key, "");
		if (rangesStr == null || rangesStr.equals("")) {
			return defaultRanges;
		}
		else {
			return decodeRanges(rangesStr);
		}
	}
	
	@Override
	public void applyValue(Context ctx, String res) {
		// The current version is the default, so settings saved without a version key never show
		// the notice. Example: running "1.5" against saved "1.6" compares 1500 with 1600 and shows
		// the dialog, and loading still continues below. A saved version that is not a number
		// makes parseFloat throw.
		String savedVersion = getString(res, keyFor("mVersion"), version);
		if (savedVersion != null && !savedVersion.equals("") &&
			Float.parseFloat(version) * 1000 < Float.parseFloat(savedVersion) * 1000) {
			AlertDialog.Builder alertBox = new AlertDialog.Builder(ctx);
			alertBox.setTitle("Note");
			alertBox.setMessage("This setting was created by a newer version of Always Battery, some options may not be set correctly.");
			alertBox.setPositiveButton("Close", null);
			alertBox.create().show();
		}
		
		switchOn = getBoolean(res, keyFor("mSwitchOn"), switchOn);
		autoStart = getBoolean(res, keyFor("mAutoStart"), autoStart);
		
		portraitOffsetX = getInt(res, keyFor("mPortraitOffsetX"), portraitOffsetX);
		portraitOffsetY = getInt(res, keyFor("mPortraitOffsetY"), portraitOffsetY);
		landscapeOffsetX = getInt(res, keyFor("mLandscapeOffsetX"), landscapeOffsetX);
		landscapeOffsetY = getInt(res, keyFor("mLandscapeOffsetY"), landscapeOffsetY);
		
		alternatePositionEnable = getBoolean(res, keyFor("mAlternatePositionEnable"), alternatePositionEnable);
		portraitOffsetX2 = getInt(res, keyFor("mPortraitOffsetX2"), portraitOffsetX2);
		portraitOffsetY2 = getInt(res, keyFor("mPortraitOffsetY2"), portraitOffsetY2);
		landscapeOffsetX2 = getInt(res, keyFor("mLandscapeOffsetX2"), landscapeOffsetX2);
		landscapeOffsetY2 = getInt(res, keyFor("mLandscapeOffsetY2"), landscapeOffsetY2);
		alternatePositionTimeFormat = getString(res, keyFor("mAlternatePositionTimeFormat"), alternatePositionTimeFormat);
		
		iconStyle = getString(res, keyFor("mIconStyle"), iconStyle);
		iconScaleX = getFloat(res, keyFor("mIconScaleX"), iconScaleX);
		iconScaleY = getFloat(res, keyFor("mIconScaleY"), iconScaleY);
		iconOpacity = getInt(res, keyFor("mIconOpacity"), iconOpacity);
		iconFlipX = getBoolean(res, keyFor("mIconFlipX"), iconFlipX);
		iconRotate = getInt(res, keyFor("mIconRotate"), iconRotate);
		iconVisible = getBoolean(res, keyFor("mIconVisible"), iconVisible);
		iconStaticPowerColor = getBoolean(res, keyFor("mIconStaticPowerColor"), iconStaticPowerColor);
		// Unlike the scalar fields, a missing range entry resets to a fresh single range at
		// threshold 100, which gives one color for every value up to 100.
		iconPowerRanges = loadRanges(res, keyFor("mColorRanges_IconPower"), new ColorRange[] { new ColorRange(100, Color.BLUE) });
		iconBackgroundRanges = loadRanges(res, keyFor("mColorRanges_IconBackground"), new ColorRange[] { new ColorRange(100, Color.BLACK) });
		iconSpaceRanges = loadRanges(res, keyFor("mColorRanges_IconSpace"), new ColorRange[] { new ColorRange(100, Color.LTGRAY) });
		// Alpha 50 of 255 makes the default highlight a translucent white.
		iconHilightRanges = loadRanges(res, keyFor("mColorRanges_IconHilight"), new ColorRange[] { new ColorRange(100, Color.argb(50, 255, 255, 255)) } );
		
		textVisible = getBoolean(res, keyFor("mTextVisible"), textVisible);
		textSize = getInt(res, keyFor("mTextSize"), textSize);
		textOpacity = getInt(res, keyFor("mTextOpacity"), textOpacity);
		textOffsetX = getInt(res, keyFor("mTextOffsetX"), textOffsetX);
		textOffsetY = getInt(res, keyFor("mTextOffsetY"), textOffsetY);
		textScaleX = getFloat(res, keyFor("mTextScaleX"), textScaleX);
		textStrokeWidth = getFloat(res, keyFor("mTextStrokeWidth"), textStrokeWidth);
		textDisplayPercentage = getBoolean(res, keyFor("mTextDisplayPercentage"), textDisplayPercentage);
		textFillRanges = loadRanges(res, keyFor("mColorRanges_TextFill"), new ColorRange[] { new ColorRange(100, Color.WHITE) });
		textStrokeRanges = loadRanges(res, keyFor("mColorRanges_TextStroke"), new ColorRange[] { new ColorRange(100, Color.BLACK) });
	}
	
	/**
	 * Each accessor resolves the value against one range array. Values above that array's highest
	 * threshold get 0, which as an Android color int is fully transparent.
	 */
	public int iconPowerColor(int value) {
		return lookupColor(iconPowerRanges, value);
	}
	
	public int iconBackgroundColor(int value) {
		return lookupColor(iconBackgroundRanges, value);
	}
	
	public int iconSpaceColor(int value) {
		return lookupColor(iconSpaceRanges, value);
	}
	
	public int iconHilightColor(int value) {
		return lookupColor(iconHilightRanges, value);
	}
	
	public int textFillColor(int value) {
		return lookupColor(textFillRanges, value);
	}
	
	public int textStrokeColor(int value) {
		return lookupColor(textStrokeRanges, value);
	}
}
