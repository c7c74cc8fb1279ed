/*
 * Gives a row of name suggestions press feedback and, on release, copies the row's text into the
 * owner dialog's nameInput field.
 */
package com.evtevik.colorpicker.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class FileNameItemTouchListener implements View.OnTouchListener {
   final FileNameDialog owner;
   final TextView itemView;

   FileNameItemTouchListener(FileNameDialog owner, TextView itemView) {
      this.owner = owner;
      this.itemView = itemView;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // Starts as handled, so only the three listed actions claim the event.
      boolean handled = true;
      // Returning true for ACTION_DOWN keeps the gesture's later events coming. CANCEL and UP
      // restore the colors, and only UP fills in the name.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         this.itemView.setBackgroundColor(Color.CYAN);
         this.itemView.setTextColor(Color.BLACK);
      } else if(event.getAction() == MotionEvent.ACTION_CANCEL) {
         this.itemView.setTextColor(Color.LTGRAY);
         this.itemView.setBackgroundColor(Color.BLACK);
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         this.itemView.setTextColor(Color.LTGRAY);
         this.itemView.setBackgroundColor(Color.BLACK);
         // The text goes in exactly as shown. No row keeps a highlight here, unlike the file
         // picker rows.
         this.owner.nameInput.setText(this.itemView.getText());
      } else {
         // Other actions, such as ACTION_MOVE, are left to the view's default handling.
         handled = false;
      }

      return handled;
   }
}
