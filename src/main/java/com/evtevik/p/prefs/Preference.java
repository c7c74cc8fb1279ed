/*
 * Base for one setting with a key and a value, plus static helpers that read and write
 * comma-separated key=value strings. Subclasses supply applyValue and readValue, and
 * PreferenceGroup.setPreference fills the group field.
 */
package com.evtevik.p.prefs;

import android.content.Context;

public abstract class Preference
{
	public String key = "";
	public String value = "";
	PreferenceGroup group;//back reference to the PreferenceGroup this preference belongs to
	public Preference(Context context, String key, String value)
	{
		this.key = key;
		this.value = value;
	}
	public abstract void applyValue(Context context, String s);
	public abstract String readValue(Context context);
	//e.g. search "A=1,B=0,C=3" for key "B" will return 0
	public static int getInt(String s, String key, int def)
	{
		int res = def;
		String entry = findEntry(s, key);
		if (entry != null)
		{
			// An empty value such as "A=" splits into one part, and a value containing '=' splits
			// into more than two, so both keep the default.
			String[] parts = entry.split("=");
			if (parts.length == 2)
				res = Integer.parseInt(parts[1]);
		}
		return res;
	}
	public static float getFloat(String s, String key, float def)
	{
		float res = def;
		String entry = findEntry(s, key);
		if (entry != null)
		{
			String[] parts = entry.split("=");
			if (parts.length == 2)
				res = Float.parseFloat(parts[1]);
		}
		return res;
	}
	public static String getString(String s, String key, String def)
	{
		String res = def;
		String entry = findEntry(s, key);
		if (entry != null)
		{
			String[] parts = entry.split("=");
			if (parts.length == 2)
				res = parts[1];
		}
		return res;
	}
	public static boolean getBoolean(String s, String key, boolean def)
	{
		boolean res = def;
		String entry = findEntry(s, key);
		if (entry != null)
		{
			String[] parts = entry.split("=");
			if (parts.length == 2)
			{
				// Any value other than "0" counts as true, matching the 1/0 written by
				// encodeBoolean.
				res = !parts[1].equals("0");
			}
		}
		return res;
	}
	//returns the first comma-separated entry that starts with "key=", or null
	public static String findEntry(String s, String key)
	{
		String res = null;
		// Requiring '=' after the key stops key "A" from matching an entry "AB=2"; e.g. searching
		// "A=1,B=0" for "B" returns "B=0".
		String[] exprs = s.split(",");
		for (int i = 0; i < exprs.length; i ++)
		{
			String expr = exprs[i];
			if (expr.startsWith(key + "="))
			{
				res = expr;
				break;
			}
		}
		return res;
	}
	public static String encodeInt(String key, int value)
	{
		return key + "=" + value;
	}
	/**
	 * Uses the default Float text form, which getFloat can parse back.
	 */
	public static String encodeFloat(String key, float value)
	{
		return key + "=" + value;
	}
	public static String encodeString(String key, String value)
	{
		return key + "=" + value;
	}
	public static String encodeBoolean(String key, boolean value)
	{
		return key + "=" + (value ? "1" : "0");
	}
}
