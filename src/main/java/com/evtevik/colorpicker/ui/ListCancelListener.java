/*
 * Cancel handler for ListDialog. It passes the owner's displayed dialog to the listener's
 * onNegative, and does nothing when the listener is null.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class ListCancelListener implements DialogInterface.OnClickListener {
   final ListDialogListener listener;
   final ListDialog owner;

   ListCancelListener(ListDialog owner, ListDialogListener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int which) {
      if(this.listener != null) {
         this.listener.onNegative(this.owner.dialog);
      }

   }
}
