/*
 * Save handler for FileNameDialog. It builds the target path from the typed name and writes the
 * text at once if no file exists there. If one exists, it opens a Yes/No prompt: Yes overwrites
 * through ReplaceConfirmListener, and No reopens the name dialog through ReplaceCancelListener.
 */
package com.evtevik.colorpicker.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evtevik.colorpicker.util.FileUtils;

import java.io.File;

class SaveClickListener implements DialogInterface.OnClickListener {
   final Context context;
   final String dir;
   final String ext;
   final FileNameDialog owner;
   final String text;

   SaveClickListener(FileNameDialog owner, String dir, String ext, Context context, String text) {
      this.owner = owner;
      this.dir = dir;
      this.ext = ext;
      this.context = context;
      this.text = text;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int which) {
      FileUtils.ensureDirectory(this.dir);
      // Removes every ".ext" the user typed, so with ext "txt" both "red.txt" and "red" give
      // "red". An empty field gives the path dir + ".txt".
      String name = this.owner.nameInput.getText().toString().replace("." + this.ext, "");
      String fn = this.dir + name + "." + this.ext;
      // An existing file is never replaced without the prompt below.
      if((new File(fn)).exists()) {
         AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this.context);
         confirmBuilder.setTitle("Confirm");
         confirmBuilder.setMessage("\"" + name + "\" already exists. Do you want to replace it?");
         confirmBuilder.setPositiveButton("Yes", new ReplaceConfirmListener(this, fn));
         confirmBuilder.setNegativeButton("No", new ReplaceCancelListener(this));
         confirmBuilder.create().show();
      } else {
         FileUtils.writeFileText(this.context, fn, this.text, true, true);
      }
   }
}
