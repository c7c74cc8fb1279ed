/*
 * Dialog button handler that postpones the rate reminder by saving the state as waiting again,
 * with a later reminder time.
 */
package com.evtevik.colorpicker.util;

import android.content.Context;
import android.content.DialogInterface;

class RateLaterListener implements DialogInterface.OnClickListener
{
	final RateReminder reminder;
	final Context context;
	RateLaterListener(RateReminder reminder, Context context)
	{
		this.reminder = reminder;
		this.context = context;
	}
	public void onClick(DialogInterface dialog, int which)
	{
		long now = System.currentTimeMillis();
		// The first-launch time is kept, and the next prompt is due laterDelay milliseconds after
		// this click.
		RateReminder.saveState(context, "wait", reminder.firstLaunch, now + reminder.laterDelay);
	}
}
