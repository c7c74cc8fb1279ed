/*
 * Marks a long-pressed item as selected, which makes the touch listener skip the click on release.
 * For enabled items it also calls longClickListener.
 */
package com.evtevik.colorpicker.ui;

import android.view.View;

class LongPressListener implements View.OnLongClickListener {
	
	final SettingItem item;
	
	LongPressListener(SettingItem item){
		this.item = item;
	}

	@Override
	public boolean onLongClick(View v) {
		item.selected = true;
		if(item.enabled && item.longClickListener != null){
			item.longClickListener.onLongClick(v);
		}
		return false;
	}
}
