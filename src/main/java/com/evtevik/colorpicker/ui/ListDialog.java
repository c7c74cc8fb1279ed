/*
 * Builds, but does not show, a scrollable single-choice list dialog. Both constructors funnel into
 * buildList, which makes one fixed-height TextView per item and highlights the starting row. Row
 * clicks go to ListItemClickListener, which uses itemViews and backgroundColor to move the
 * highlight and report the choice. OK and Cancel forward to the same ListDialogListener, and each
 * part skips its callback when that listener is null.
 */
package com.evtevik.colorpicker.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtevik.colorpicker.util.ViewUtils;

public class ListDialog extends BaseDialog {
   /**
    * Shared with ListItemClickListener, which uses it to repaint unselected rows, so both use the
    * same plain row color.
    */
   static final int backgroundColor;
   String[] items;
   /**
    * Same order and length as items. It is kept apart from the layout's children because dividers
    * sit between the rows.
    */
   TextView[] itemViews;

   static {
      backgroundColor = Color.argb(255, 40, 40, 40);
   }

   public ListDialog(Context context, String title, String[] items, int selectedIndex, ListDialogListener listener) {
      this.buildList(context, title, items, selectedIndex, listener);
   }

   /**
    * Looks up selectedItem with equals and keeps the first match. No match, or a null
    * selectedItem, leaves -1, which highlights nothing. With items {"Red","Blue"} and "Blue", row
    * 1 starts highlighted.
    */
   public ListDialog(Context context, String title, String[] items, String selectedItem, ListDialogListener listener) {
      int selectedIndex = -1;

      int index;
      for(index = 0; index < items.length; ++index) {
         if(items[index].equals(selectedItem)) {
            selectedIndex = index;
            break;
         }
      }

      this.buildList(context, title, items, selectedIndex, listener);
   }

   private TextView createItemView(Context context, String item, ListDialogListener listener, int index) {
      TextView itemView = new TextView(context);
      // Every row is a fixed 40 dp high, and Gravity.CENTER_VERTICAL centers its text vertically.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.dpToPx(context, 40.0F));
      itemView.setLayoutParams(params);
      itemView.setText(item);
      itemView.setTextSize(16.0F);
      itemView.setGravity(Gravity.CENTER_VERTICAL);
      itemView.setPadding(ViewUtils.dpToPx(context, 8.0F), 0, 0, 0);
      itemView.setTextColor(Color.WHITE);
      itemView.setBackgroundColor(backgroundColor);
      itemView.setOnClickListener(new ListItemClickListener(this, itemView, listener, item, index));
      return itemView;
   }

   private void buildList(Context context, String title, String[] items, int selectedIndex, ListDialogListener listener) {
      this.items = items;
      ScrollView scrollView = new ScrollView(context);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
      scrollView.setLayoutParams(params);
      LinearLayout listLayout = new LinearLayout(context);
      params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
      listLayout.setLayoutParams(params);
      listLayout.setOrientation(LinearLayout.VERTICAL);
      listLayout.setBackgroundColor(backgroundColor);
      this.itemViews = new TextView[items.length];

      for(int index = 0; index < items.length; ++index) {
         TextView itemView = this.createItemView(context, items[index], listener, index);
         listLayout.addView(itemView);
         this.itemViews[index] = itemView;
         // A divider goes only between rows, so 3 items give 2 lines and none follows the last.
         if(index < items.length - 1) {
            LinearLayout divider = new LinearLayout(context);
            params = new LinearLayout.LayoutParams(ViewUtils.matchParent, 1);
            divider.setLayoutParams(params);
            divider.setBackgroundColor(Color.LTGRAY);
            listLayout.addView(divider);
         }
      }

      // selectedIndex must be below items.length; the int constructor passes it in unchecked.
      if(selectedIndex >= 0) {
         this.itemViews[selectedIndex].setTextColor(Color.BLACK);
         this.itemViews[selectedIndex].setBackgroundColor(Color.CYAN);
      }

      scrollView.addView(listLayout);
      this.builder = new AlertDialog.Builder(context);
      this.builder.setTitle(title);
      this.builder.setView(scrollView);
      // These listeners read owner.dialog only when clicked, after BaseDialog.show() has set it,
      // so the callbacks get the displayed dialog.
      this.builder.setPositiveButton("OK", new ListOkListener(this, listener));
      this.builder.setNegativeButton("Cancel", new ListCancelListener(this, listener));
   }
}
