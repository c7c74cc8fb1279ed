package com.evtevik.p.prefs;

import android.content.Context;

import com.evtevik.colorpicker.util.FileUtils;

public class PreferenceGroup
{
	
	public String name="";
	public String title = "";
	public Preference[] settings;
	
	public PreferenceGroup(String name, String headline,int count)
	{
		this.name = name;
		this.title = headline;
		settings = new Preference[count];
	}
	public Preference getSetting(int i)
	{
		return settings[i];
	}
	/**
	 * Also used as the internal file name by save and load. Name "Main" and title "Colors" give
	 * "Main - Colors"; both empty give "".
	 */
	public String getKey()
	{
		if (name.equals(""))
		{
			if (title.equals(""))
					return "";
			else
					return "_" + title;
		}
		else
		{
			if (title.equals(""))
				return name +"_";
			else
				return name+" - " + title ;
		}
	}
	//sets the i'th preference and links it back to this group
	public void setPreference(int i, Preference value)
	{
		value.group = this;
		settings[i] = value;
	}
	//saves all contained preferences into a single internal file named by getKey()
	//the file content contains line in the format of 
	//	key\value\readValue()
	public boolean save(Context context)
	{
		String text = "";
		
		for (int i = 0; i < settings.length; i ++)
		{
			if (i > 0)
				text = text + "\n";
			text = text + (settings[i].key +
					"\\" + settings[i].value +
					"\\" + settings[i].readValue(context));
		}
		// Overwrites the whole file; lines are joined with "\n" and there is no trailing newline.
		return FileUtils.writeInternalText(context, getKey(), text, true, false);
	}
	//Read data from the file; without a file every preference gets an empty value
	public boolean load(Context context)
	{
		boolean loaded = false;
		String text = FileUtils.readInternalText(context, getKey(), false);
		if (text == null || text.equals(""))
		{
			for (int i = 0; i < settings.length; i ++)
			{
				settings[i].applyValue(context,"");
			}
		}
		else
		{
			String[] lines = text.split("\n");
			if (lines.length > 0)
			{
				// Line i is applied to settings[i], so lines are matched by position, not by the
				// stored key. Lines past the last setting are left unread.
				for (int i = 0; i < lines.length && i < settings.length; i ++)
				{
					String line = lines[i];
					//the separator is "\"
					String[] parts = line.split("\\\\",3);
					// A line with fewer than three parts leaves that preference unchanged.
					if (parts.length >= 3)
						settings[i].applyValue(context,parts[2]);
				}
				loaded = true;
			}	
		}
		return loaded;
	}
}
