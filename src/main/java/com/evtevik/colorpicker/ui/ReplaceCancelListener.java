/*
 * Runs when the user declines to overwrite. It shows the file-name dialog again, reusing the
 * instance show() created, so another name can be entered.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class ReplaceCancelListener implements DialogInterface.OnClickListener {
   final SaveClickListener saveListener;

   ReplaceCancelListener(SaveClickListener saveListener) {
      this.saveListener = saveListener;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int which) {
      this.saveListener.owner.dialog.show();
   }
}
