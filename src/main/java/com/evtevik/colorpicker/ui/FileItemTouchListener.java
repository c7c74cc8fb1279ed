package com.evtevik.colorpicker.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class FileItemTouchListener implements View.OnTouchListener {
   final FileNameDialog owner;
   final TextView itemView;

   FileItemTouchListener(FileNameDialog owner, TextView itemView) {
      this.owner = owner;
      this.itemView = itemView;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      boolean handled = true;
      // Returning true for ACTION_DOWN (0) keeps the gesture's later events coming. CANCEL (3) and
      // UP (1) restore the colors, and only UP fills in the name.
      if(event.getAction() == 0) {
         this.itemView.setBackgroundColor(-16711681);
         this.itemView.setTextColor(-16777216);
      } else if(event.getAction() == 3) {
         this.itemView.setTextColor(-3355444);
         this.itemView.setBackgroundColor(-16777216);
      } else if(event.getAction() == 1) {
         this.itemView.setTextColor(-3355444);
         this.itemView.setBackgroundColor(-16777216);
         this.owner.nameInput.setText(this.itemView.getText());
      } else {
         handled = false;
      }

      return handled;
   }
}
