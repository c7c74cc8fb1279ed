/*
 * Decides when to show a rate-me dialog, keeping its state in the internal file "rateme" as
 * key=value lines. shouldPrompt loads that state; with no saved state it records the launch time
 * and the first reminder time, and otherwise it shows the dialog once the reminder time has passed
 * while the status is wait. The dialog's two buttons pass this object to listeners that rewrite
 * the state through saveState.
 */
package com.evtevik.colorpicker.util;

import android.app.AlertDialog;
import android.content.Context;

public class RateReminder
{
	long firstLaunch = 0;//record first launch time
	long remindAt = 0;//next notification reminder
	long remindDelay = 0;//delay from first launch when first remind
	long laterDelay = 0;//delay from rateLater till next remind
	String storeUrl = "";
	String status;//values: done (user has already rated), wait (default), 
	String message = "";//popup message
	public RateReminder(String url, long initDelay, long delayAfterRateLater, String msg)
	{
		storeUrl = url;
		remindDelay = initDelay;
		laterDelay = delayAfterRateLater;
		message = msg;
	}
	/**
	 * Overwrites the whole file; e.g. status wait, first 1000 and remind 5000 give
	 * "status=wait\nfirst=1000\nremind=5000".
	 */
	static void saveState(Context context, String status, long firstLaunch, long remindAt)
	{
		String s = "";
		s += "status=" + status;
		s += "\nfirst=" + firstLaunch;
		s += "\nremind=" + remindAt;
		FileUtils.writeInternalText(
				context,
				"rateme",
				s,
				true, false);
	}
	/**
	 * Returns true whenever the file has content, even if no line matched a known key.
	 */
	private boolean loadState(Context context)
	{
		boolean res = false;
		String s = FileUtils.readInternalText(context, "rateme", false);
		if (s != null && !s.equals(""))
		{
			String[] parts = s.split("\n");
			for (int i = 0; i < parts.length; i ++)
			{
				String expr = parts[i];
				String[] nv = expr.split("=");
				if (nv.length == 2 && nv[0].equals("status"))
					status = nv[1];
				else if (nv.length == 2 && nv[0].equals("first"))
					firstLaunch = Long.parseLong(nv[1]);
				else if (nv.length == 2 && nv[0].equals("remind"))
					remindAt = Long.parseLong(nv[1]);
			}
			res = true;
		}
		return res;
	}
	public boolean shouldPrompt(Context context)
	{
		if (storeUrl == null || storeUrl.equals(""))
			return false;
		boolean result = false;
		
		long now = System.currentTimeMillis();
		// A missing or empty file means a first run: the first reminder is scheduled remindDelay
		// after now and no dialog is shown.
		if (loadState(context) == false)
		{	
			saveState(context, "wait", now, now + remindDelay);
		}
		else
		{
			if (status.equals("wait"))
			{
				if (now > remindAt)
				{	
					showDialog(context);
					result = true;
				}	
			}	
		}
		return result;
	}
	public void showDialog(Context context)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(false);
		builder.setTitle("Rate Me");
		builder.setMessage(message);
		builder.setNegativeButton("Rate Now",new RateNowListener(RateReminder.this, context));
		builder.setNeutralButton("Later",new RateLaterListener(RateReminder.this, context));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
