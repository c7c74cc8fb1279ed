/*
 * Base for the app's dialogs: a subclass fills builder, and show() creates the dialog from it and
 * displays it.
 */
package com.evtevik.colorpicker.ui;

import android.app.AlertDialog;

import com.evtevik.alwaysbattery.R;

public class BaseDialog {
   protected AlertDialog.Builder builder;
   protected AlertDialog dialog;
   public int iconResId = R.drawable.img_app_icon;

   public void show() {
      this.builder.setIcon(this.iconResId);
      // Back presses and outside taps don't dismiss it.
      this.builder.setCancelable(false);
      this.dialog = this.builder.create();
      this.dialog.show();
   }
}
