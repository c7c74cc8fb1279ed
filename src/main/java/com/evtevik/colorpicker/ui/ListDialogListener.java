/*
 * Callbacks ListDialog sends: a row tap with its item and index, plus Cancel and OK.
 */
package com.evtevik.colorpicker.ui;

import android.app.Dialog;

public interface ListDialogListener {
   void onItemSelected(Dialog dialog, String item, int index);

   void onNegative(Dialog dialog);

   void onPositive(Dialog dialog);
}
