/*
 * Highlights an enabled setting row while it is pressed and turns the release into a click. If a
 * long press marked the item selected, the release only clears that flag and no click runs.
 */
package com.evtevik.colorpicker.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class TouchHighlightListener implements View.OnTouchListener{
	
	final SettingItem item;
	final LinearLayout layout;
	final View view;
	
	TouchHighlightListener(SettingItem item,LinearLayout layout,View view){
		this.item = item;
		this.layout = layout;
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(item.enabled){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				layout.setBackgroundColor(item.highlightColor);
			}
			else if(event.getAction() == MotionEvent.ACTION_MOVE){
				
			}
			else if(event.getAction() == MotionEvent.ACTION_UP){
				layout.setBackgroundColor(item.backgroundColor);
				if(item.selected){
					item.selected = false;
				}
				else{
					if(view != null){
						// The item's clickListener takes precedence; without one, the content
						// view's own click runs.
						if(item.clickListener != null) item.clickListener.onClick(view);
						else view.performClick();
					}
				}
			}
			else if(event.getAction() == MotionEvent.ACTION_CANCEL){
				layout.setBackgroundColor(item.backgroundColor);
			}
		}
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}
}
