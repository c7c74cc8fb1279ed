/*
 * Dialog button handler that opens the store page and saves the state as done, so later
 * shouldPrompt calls skip the dialog while that state stays saved.
 */
package com.evtevik.colorpicker.util;

import android.content.Context;
import android.content.DialogInterface;

class RateNowListener implements DialogInterface.OnClickListener
{
	final RateReminder reminder;
	final Context context;
	RateNowListener(RateReminder reminder, Context context)
	{
		this.reminder = reminder;
		this.context = context;
	}
	public void onClick(DialogInterface dialog, int which)
	{
		ViewUtils.openUrl(context, reminder.storeUrl);
		long now = System.currentTimeMillis();
		// The state is saved as done whatever openUrl returned.
		RateReminder.saveState(context, "done", reminder.firstLaunch, now);
	}
}
