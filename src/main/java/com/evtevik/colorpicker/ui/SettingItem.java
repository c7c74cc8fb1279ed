/*
 * Abstract base for one row of a settings screen. A subclass supplies the value widget through
 * createContent, and buildView places it beside a title and an optional subtitle, with optional
 * one-pixel dividers. Most public fields are read only while buildView runs, so they must be set
 * before it; later changes don't reach the built views. buildView keeps the row and content views
 * so setRowEnabled can toggle them and grey the title afterward. Touches and long presses on the
 * row go to two listener objects that receive this item.
 */
package com.evtevik.colorpicker.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevik.colorpicker.util.ViewUtils;

public abstract class SettingItem {
   public int backgroundColor = Color.BLACK;
   public boolean boldTitle = false;
   public int bottomDividerColor = Color.GRAY;
   /**
    * Null until buildView runs. setRowEnabled checks this, rowView and titleView before using
    * them.
    */
   private View contentView;
   public boolean enabled = true;
   public int highlightColor = Color.CYAN;
   public View.OnLongClickListener longClickListener;
   public int padding = 6;
   private View rowView;
   boolean selected = false;
   /**
    * Height of the value area only; the text column's height follows its text.
    */
   public int rowHeight = 42;
   public String subtitle = "";
   public int subtitleColor;
   public int subtitleSize;
   public View.OnClickListener clickListener;
   public String title;
   public TextView titleView;
   public int titleColor;
   public int titleSize;
   /**
    * 0 means no line above the row; any other value adds a one-pixel line in that color.
    * bottomDividerColor works the same way below the row.
    */
   public int topDividerColor = 0;
   /**
    * Both widths are set to 0, so these weights alone split the row's inner width: with 9 and 4,
    * the text column gets 9/13 and the value area 4/13.
    */
   public float titleWeight = 9.0F;
   public float valueWeight = 4.0F;

   public SettingItem() {
      this.title = "Item";
      this.titleSize = 18;
      this.subtitleSize = 12;
      this.titleColor = Color.WHITE;
      this.subtitleColor = Color.CYAN;
   }

   public View buildView(Context context) {
      // createContent runs first. A null result leaves the value area empty, but it still takes
      // its share of the width.
      View content = this.createContent(context);
      LinearLayout container = new LinearLayout(context);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
      container.setLayoutParams(params);
      container.setOrientation(LinearLayout.VERTICAL);
      LinearLayout row = new LinearLayout(context);
      params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
      row.setLayoutParams(params);
      row.setBackgroundColor(this.backgroundColor);
      int paddingPx = ViewUtils.dpToPx(context, this.padding);
      row.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
      row.setOrientation(LinearLayout.HORIZONTAL);
      row.setGravity(Gravity.CENTER_VERTICAL);
      params = new LinearLayout.LayoutParams(0, ViewUtils.wrapContent);
      params.weight = this.titleWeight;
      LinearLayout textColumn = new LinearLayout(context);
      textColumn.setLayoutParams(params);
      textColumn.setOrientation(LinearLayout.VERTICAL);
      params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
      params.weight = this.titleWeight;
      this.titleView = new TextView(context);
      this.titleView.setLayoutParams(params);
      this.titleView.setText(this.title);
      this.titleView.setGravity(Gravity.CENTER_VERTICAL);
      // TextView.setTextSize(float) takes sp, so a titleSize of 18 means 18 sp; the subtitle size
      // works the same way.
      this.titleView.setTextSize(this.titleSize);
      this.titleView.setTextColor(this.titleColor);
      if(this.boldTitle) {
         this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
      }

      textColumn.addView(this.titleView);
      // The default subtitle is "", so no subtitle view is made unless one is set.
      if(this.subtitle != null && !this.subtitle.equals("")) {
         TextView subtitleView = new TextView(context);
         params = new LinearLayout.LayoutParams(ViewUtils.matchParent, ViewUtils.wrapContent);
         subtitleView.setLayoutParams(params);
         subtitleView.setText(this.subtitle);
         subtitleView.setTextSize(this.subtitleSize);
         subtitleView.setTextColor(this.subtitleColor);
         textColumn.addView(subtitleView);
      }

      // The value area has a fixed height of rowHeight dp, 42 by default, and Gravity.CENTER centers
      // the content.
      params = new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(context, this.rowHeight));
      params.weight = this.valueWeight;
      LinearLayout contentHolder = new LinearLayout(context);
      contentHolder.setLayoutParams(params);
      contentHolder.setGravity(Gravity.CENTER);
      if(content != null) {
         contentHolder.addView(content);
      }

      row.addView(textColumn);
      row.addView(contentHolder);
      // The vertical container stacks children in the order they are added, so the top divider has
      // to go in before the row and the bottom one after it.
      if(this.topDividerColor != 0) {
         LinearLayout divider = new LinearLayout(context);
         params = new LinearLayout.LayoutParams(ViewUtils.matchParent, 1);
         divider.setLayoutParams(params);
         divider.setBackgroundColor(this.topDividerColor);
         container.addView(divider);
      }

      container.addView(row);
      if(this.bottomDividerColor != 0) {
         LinearLayout divider = new LinearLayout(context);
         params = new LinearLayout.LayoutParams(ViewUtils.matchParent, 1);
         divider.setLayoutParams(params);
         divider.setBackgroundColor(this.bottomDividerColor);
         container.addView(divider);
      }

      // The listeners go on the row, not the container, so the divider lines don't react to
      // touches.
      row.setOnTouchListener(new TouchHighlightListener(this, row, content));
      row.setOnLongClickListener(new LongPressListener(this));
      this.rowView = row;
      this.contentView = content;
      return container;
   }

   protected abstract View createContent(Context context);

   /**
    * Has no effect before buildView, since nothing has been stored yet. Enabling restores
    * titleColor, and disabling paints the title dark gray.
    */
   public void setRowEnabled(boolean enabled) {
      if(this.rowView != null) {
         this.rowView.setEnabled(enabled);
      }

      if(this.contentView != null) {
         this.contentView.setEnabled(enabled);
      }

      if(this.titleView != null) {
         if(enabled) {
            this.titleView.setTextColor(this.titleColor);
         } else {
            this.titleView.setTextColor(Color.DKGRAY);
         }
      }

   }
}
