/*
 * Cancel handler for the file-name dialog that does nothing, so pressing Cancel only closes the
 * dialog.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

class EmptyCancelListener implements DialogInterface.OnClickListener {
   final FileNameDialog owner;

   EmptyCancelListener(FileNameDialog owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int which) {
   }
}
