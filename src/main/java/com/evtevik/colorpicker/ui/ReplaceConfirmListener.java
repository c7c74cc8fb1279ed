/*
 * Yes handler of the overwrite prompt. It writes the pending text to the full path
 * SaveClickListener built, even though the file already exists.
 */
package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

import com.evtevik.colorpicker.util.FileUtils;

class ReplaceConfirmListener implements DialogInterface.OnClickListener {
   final String path;
   final SaveClickListener saveListener;

   ReplaceConfirmListener(SaveClickListener saveListener, String path) {
      this.saveListener = saveListener;
      this.path = path;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int which) {
      // The same arguments as a direct save in SaveClickListener, so confirming an overwrite
      // writes exactly as a fresh save would.
      FileUtils.writeFileText(this.saveListener.context, this.path, this.saveListener.text, true, true);
   }
}
