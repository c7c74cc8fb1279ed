/*
 * Callback for a tap on a setting's content, given the tapped view.
 */
package com.evtevik.colorpicker.ui;

import android.view.View;

public interface ItemClickListener {
	
	public void onItemClick(View view);
}
