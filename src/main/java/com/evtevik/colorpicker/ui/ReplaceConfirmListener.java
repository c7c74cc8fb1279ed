package com.evtevik.colorpicker.ui;

import android.content.DialogInterface;

import com.evtevik.colorpicker.util.FileUtils;

class ReplaceConfirmListener implements DialogInterface.OnClickListener {
   final String fn;
   final SaveClickListener saveListener;

   ReplaceConfirmListener(SaveClickListener saveListener, String fn) {
      this.saveListener = saveListener;
      this.fn = fn;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int which) {
      // Writes the same path the existence check used, with the same arguments as a direct save.
      FileUtils.writeFileText(this.saveListener.context, this.fn, this.saveListener.target, true, true);
   }
}
