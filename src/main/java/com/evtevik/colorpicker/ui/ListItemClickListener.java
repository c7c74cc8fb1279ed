/*
 * Click handler for one ListDialog row. It repaints every row in owner.itemViews as white on the
 * list background, then paints this row black on cyan and reports its item and index. After any
 * click, exactly one row looks selected.
 */
package com.evtevik.colorpicker.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

class ListItemClickListener implements View.OnClickListener {
   final int index;
   final String item;
   final ListDialogListener listener;
   final ListDialog owner;
   final TextView itemView;

   ListItemClickListener(ListDialog owner, TextView itemView, ListDialogListener listener, String item, int index) {
      this.owner = owner;
      this.itemView = itemView;
      this.listener = listener;
      this.item = item;
      this.index = index;
   }

   @Override
   public void onClick(View view) {
      int position = 0;

      // The reset loop must finish before the highlight, or it would repaint the clicked row too.
      // The listener call comes last and gets owner.dialog.
      while(true) {
         if(position >= this.owner.itemViews.length) {
            this.itemView.setTextColor(Color.BLACK);
            this.itemView.setBackgroundColor(Color.CYAN);
            if(this.listener != null) {
               this.listener.onItemSelected(this.owner.dialog, this.item, this.index);
            }

            return;
         }

         this.owner.itemViews[position].setTextColor(Color.WHITE);
         this.owner.itemViews[position].setBackgroundColor(ListDialog.backgroundColor);
         ++position;
      }
   }
}
