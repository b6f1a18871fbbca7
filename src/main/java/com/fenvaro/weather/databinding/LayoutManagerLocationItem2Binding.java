/*
 * Holds typed references to the views of the layout_manager_location_item2 layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also be called directly on a tree that is already inflated. bind resolves
 * each child by ID in a fixed order and stops at the first one that is absent, throwing an
 * exception that names it. Otherwise it hands every view to the private constructor. The root is a
 * SwipeItemViewLayout and is reachable both through getRoot and through itemSwipe.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.MarqueeText;
import com.fenvaro.weather.view.widget.swipe.SwipeItemViewLayout;

public final class LayoutManagerLocationItem2Binding implements ViewBinding {
  /**
   * Typed as the layout's own root class so getRoot needs no cast; it is the same object as
   * itemSwipe.
   */
  private final SwipeItemViewLayout rootView;

  public final AppCompatTextView btnConfirmDelete;

  public final TextView btnConfirmDeleteTmp;

  public final AppCompatImageView btnDelete;

  public final AppCompatImageView btnDeleteTmp;

  public final AppCompatImageView btnRemind;

  public final AppCompatImageView btnRemindTmp;

  public final LinearLayout itemNameView;

  /**
   * Not found by ID: bind casts the root itself into this field, so it always refers to the same
   * view as rootView.
   */
  public final SwipeItemViewLayout itemSwipe;

  public final TextClock itemTime;

  public final MarqueeText itemTvName;

  public final AppCompatImageView ivLocation;

  public final AppCompatImageView ivNotice;

  public final ProgressBar progressCircular;

  public final AppCompatTextView tvDailyTemp;

  public final AppCompatTextView tvHourlyTemp;

  public final ConstraintLayout viewCityContent;

  public final CardView viewContent;

  public final LinearLayout viewMenu;

  public final LinearLayout viewMenuHolder;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutManagerLocationItem2Binding(SwipeItemViewLayout rootView,
      AppCompatTextView btnConfirmDelete, TextView btnConfirmDeleteTmp,
      AppCompatImageView btnDelete, AppCompatImageView btnDeleteTmp,
      AppCompatImageView btnRemind, AppCompatImageView btnRemindTmp,
      LinearLayout itemNameView, SwipeItemViewLayout itemSwipe, TextClock itemTime,
      MarqueeText itemTvName, AppCompatImageView ivLocation, AppCompatImageView ivNotice,
      ProgressBar progressCircular, AppCompatTextView tvDailyTemp, AppCompatTextView tvHourlyTemp,
      ConstraintLayout viewCityContent, CardView viewContent, LinearLayout viewMenu,
      LinearLayout viewMenuHolder) {
    this.rootView = rootView;
    this.btnConfirmDelete = btnConfirmDelete;
    this.btnConfirmDeleteTmp = btnConfirmDeleteTmp;
    this.btnDelete = btnDelete;
    this.btnDeleteTmp = btnDeleteTmp;
    this.btnRemind = btnRemind;
    this.btnRemindTmp = btnRemindTmp;
    this.itemNameView = itemNameView;
    this.itemSwipe = itemSwipe;
    this.itemTime = itemTime;
    this.itemTvName = itemTvName;
    this.ivLocation = ivLocation;
    this.ivNotice = ivNotice;
    this.progressCircular = progressCircular;
    this.tvDailyTemp = tvDailyTemp;
    this.tvHourlyTemp = tvHourlyTemp;
    this.viewCityContent = viewCityContent;
    this.viewContent = viewContent;
    this.viewMenu = viewMenu;
    this.viewMenuHolder = viewMenuHolder;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeItemViewLayout and returns the root that bind
   * received.
   */
  @Override
  public SwipeItemViewLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller
   * attaches it later.
   */
  public static LayoutManagerLocationItem2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then calls addView itself when attachToParent is true, so
   * parent can still supply layout params during inflation. Passing true with a null parent throws
   * at addView.
   */
  public static LayoutManagerLocationItem2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_manager_location_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed. The casts are unchecked, so a view of another class under a matching
   * ID throws ClassCastException instead of the missing-view error.
   */
  public static LayoutManagerLocationItem2Binding bind(View rootView) {
    int id;
    // The block ends in a return, so the code after it runs only when a lookup breaks out, with id
    // still holding the ID that failed.
    missingId: {
      // Lookups run in this order, so if several views are missing the message names the earliest
      // one, e.g. btn_confirm_delete is reported before btn_delete.
      id = R.id.btn_confirm_delete;
      AppCompatTextView btnConfirmDelete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDelete == null) {
        break missingId;
      }

      id = R.id.btn_confirm_delete_tmp;
      TextView btnConfirmDeleteTmp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDeleteTmp == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatImageView btnDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete_tmp;
      AppCompatImageView btnDeleteTmp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTmp == null) {
        break missingId;
      }

      id = R.id.btn_remind;
      AppCompatImageView btnRemind = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.btn_remind_tmp;
      AppCompatImageView btnRemindTmp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRemindTmp == null) {
        break missingId;
      }

      id = R.id.item_name_view;
      LinearLayout itemNameView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemNameView == null) {
        break missingId;
      }

      // Taken by casting the root, with no ID check. If the root is another class, this throws
      // ClassCastException after the seven lookups above have already succeeded.
      SwipeItemViewLayout itemSwipe = (SwipeItemViewLayout) rootView;

      id = R.id.item_time;
      TextClock itemTime = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      MarqueeText itemTvName = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      AppCompatImageView ivNotice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tv_daily_temp;
      AppCompatTextView tvDailyTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTemp == null) {
        break missingId;
      }

      id = R.id.tv_hourly_temp;
      AppCompatTextView tvHourlyTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyTemp == null) {
        break missingId;
      }

      id = R.id.view_city_content;
      ConstraintLayout viewCityContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCityContent == null) {
        break missingId;
      }

      id = R.id.view_content;
      CardView viewContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_menu;
      LinearLayout viewMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMenu == null) {
        break missingId;
      }

      id = R.id.view_menu_holder;
      LinearLayout viewMenuHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMenuHolder == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which gives the same object already stored as
      // itemSwipe.
      return new LayoutManagerLocationItem2Binding((SwipeItemViewLayout) rootView, btnConfirmDelete,
          btnConfirmDeleteTmp, btnDelete, btnDeleteTmp, btnRemind, btnRemindTmp, itemNameView,
          itemSwipe, itemTime, itemTvName, ivLocation, ivNotice, progressCircular, tvDailyTemp,
          tvHourlyTemp, viewCityContent, viewContent, viewMenu, viewMenuHolder);
    }
    // The local String may share the label's name because Java keeps labels and variables in
    // separate namespaces; getResourceName turns the numeric id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
