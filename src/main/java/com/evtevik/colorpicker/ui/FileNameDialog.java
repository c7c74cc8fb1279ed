/*
 * Builds, but does not show, a save-as dialog: a single-line name field, the target directory, and
 * a scrollable list of existing files in that directory that contain "." plus the extension.
 * Nothing is written until Save, when SaveClickListener reads nameInput and writes the target
 * string to dir + name + "." + ext, asking first if that file exists. Cancel uses a listener that
 * does nothing. Call BaseDialog.show() to display it.
 */
package com.evtevik.colorpicker.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtevik.colorpicker.util.ViewUtils;

import java.io.File;

public class FileNameDialog extends BaseDialog {
   /**
    * Package-private so SaveClickListener can read the typed name when Save is pressed.
    */
   EditText nameInput;

   public FileNameDialog(Context context, String title, String dir, String ext, String target) {
      // File.list() returns null when dir is not a directory or can't be read, for example before
      // it exists; the null check below then leaves the list empty.
      String[] fileNames = (new File(dir)).list();
      LinearLayout rootLayout = new LinearLayout(context);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
      rootLayout.setLayoutParams(params);
      // Vertical. The name row below is horizontal.
      rootLayout.setOrientation(LinearLayout.VERTICAL);
      int padding = ViewUtils.dpToPx(context, 8.0F);
      rootLayout.setPadding(padding, padding, padding, padding);
      LinearLayout nameRow = new LinearLayout(context);
      params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
      nameRow.setLayoutParams(params);
      nameRow.setOrientation(LinearLayout.HORIZONTAL);
      TextView nameLabel = new TextView(context);
      params = new LinearLayout.LayoutParams(ViewUtils.wrapContent, ViewUtils.wrapContent);
      nameLabel.setLayoutParams(params);
      nameLabel.setText("Name");
      nameLabel.setTextSize(18.0F);
      nameLabel.setTextColor(Color.WHITE);
      padding = ViewUtils.dpToPx(context, 6.0F);
      nameLabel.setPadding(0, 0, padding, 0);
      nameRow.addView(nameLabel);
      this.nameInput = new EditText(context);
      params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
      this.nameInput.setLayoutParams(params);
      this.nameInput.setSingleLine();
      nameRow.addView(this.nameInput);
      rootLayout.addView(nameRow);
      TextView dirView = new TextView(context);
      params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
      dirView.setLayoutParams(params);
      // The raw dir string is shown. The save path is dir + name + "." + ext with no separator
      // added, so dir needs its trailing slash: "notes/" with name "red" and ext "txt" gives
      // "notes/red.txt".
      dirView.setText(dir);
      dirView.setTextSize(16.0F);
      dirView.setBackgroundColor(Color.BLACK);
      dirView.setTextColor(Color.YELLOW);
      padding = ViewUtils.dpToPx(context, 4.0F);
      dirView.setPadding(padding, padding, padding, padding);
      rootLayout.addView(dirView);
      View divider = new View(context);
      // Height 1 is in raw pixels, so the line is one pixel thick on every screen.
      params = new LinearLayout.LayoutParams(ViewUtils.matchParent, 1);
      divider.setLayoutParams(params);
      divider.setBackgroundColor(Color.GRAY);
      rootLayout.addView(divider);
      LinearLayout fileList = new LinearLayout(context);
      params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
      fileList.setLayoutParams(params);
      fileList.setOrientation(LinearLayout.VERTICAL);
      if(fileNames != null) {
         // list only the files that carry the extension, shown without it
         for(int index = 0; index < fileNames.length; ++index) {
            // This is a substring test, not a suffix test: with ext "txt", both "a.txt" and
            // "a.txt.bak" are listed.
            if(fileNames[index].indexOf("." + ext) >= 0) {
               TextView itemView = new TextView(context);
               params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
               itemView.setLayoutParams(params);
               // replace drops every ".ext" in the name, so "a.txt.bak" is shown as "a.bak".
               itemView.setText(fileNames[index].replace("." + ext, ""));
               itemView.setTextSize(18.0F);
               itemView.setTextColor(Color.LTGRAY);
               itemView.setBackgroundColor(Color.BLACK);
               int itemPadding = ViewUtils.dpToPx(context, 6.0F);
               // A left inset of 20 against 6 on the other sides indents the names.
               itemView.setPadding(ViewUtils.dpToPx(context, 20.0F), itemPadding, itemPadding, itemPadding);
               itemView.setOnTouchListener(new FileNameItemTouchListener(this, itemView));
               fileList.addView(itemView);
               View itemDivider = new View(context);
               params = new LinearLayout.LayoutParams(ViewUtils.matchParent, 1);
               itemDivider.setLayoutParams(params);
               itemDivider.setBackgroundColor(Color.argb(255, 40, 40, 40));
               fileList.addView(itemDivider);
            }
         }
      }

      // Only the file list scrolls. The name row and the directory stay above it, so a long list
      // never pushes the input out of view.
      ScrollView scrollView = new ScrollView(context);
      params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
      scrollView.setLayoutParams(params);
      scrollView.addView(fileList);
      rootLayout.addView(scrollView);
      this.builder = new AlertDialog.Builder(context);
      this.builder.setTitle(title);
      this.builder.setView(rootLayout);
      // target becomes the text that gets written. The name is read from nameInput when Save is
      // pressed, not now.
      this.builder.setPositiveButton("Save", new SaveClickListener(this, dir, ext, context, target));
      this.builder.setNegativeButton("Cancel", new EmptyCancelListener(this));
   }
}
