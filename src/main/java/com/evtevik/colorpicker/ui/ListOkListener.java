/*
 * OK handler for ListDialog. It passes the owner's displayed dialog to the listener's onPositive,
 * and does nothing when the listener is null.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class ListOkListener implements DialogInterface.OnClickListener {
   final ListDialogListener listener;
   final ListDialog owner;

   ListOkListener(ListDialog owner, ListDialogListener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int which) {
      if(this.listener != null) {
         this.listener.onPositive(this.owner.dialog);
      }

   }
}
