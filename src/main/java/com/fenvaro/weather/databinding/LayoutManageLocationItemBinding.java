/*
 * Wraps one swipeable location row in a typed holder, either by inflating the row layout or by
 * binding a root that was already inflated. Both inflate overloads end in bind, which looks up
 * each required child by resource id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. On success each view reference is stored in a public
 * final field, so callers use the widgets directly instead of searching the tree again. The root
 * must be a SwipeItemViewLayout, and it is exposed twice, through getRoot and through itemSwipe.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.view.widget.view.MarqueeText;
import com.fenvaro.weather.view.widget.swipe.SwipeItemViewLayout;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

/**
 * Instances come only from bind, because the constructor is private, and no field is reassigned
 * after construction.
 */
public final class LayoutManageLocationItemBinding implements ViewBinding {
   /**
    * Kept private and returned by getRoot; the same object is also published as itemSwipe.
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
    * bind does not look this up by id but assigns the root view itself, so this field and
    * getRoot() refer to one object.
    */
   public final SwipeItemViewLayout itemSwipe;

   public final TextClock itemTime;

   public final MarqueeText itemTvName;

   public final AppCompatImageView itemWeatherIcon;

   public final AppCompatImageView ivAlarm;

   public final AppCompatImageView ivLocation;

   public final AppCompatImageView ivNotice;

   public final AppCompatTextView tvDailyTemp;

   public final ConstraintLayout viewContent;

   public final LinearLayout viewMenu;

   public final LinearLayout viewMenuHolder;

   /**
    * Stores references that bind has already checked for null. The argument order must match the
    * call in bind exactly, because many parameters share a type and a swapped pair would still
    * compile.
    */
   private LayoutManageLocationItemBinding(SwipeItemViewLayout rootView,
      AppCompatTextView btnConfirmDelete, TextView btnConfirmDeleteTmp, AppCompatImageView btnDelete,
      AppCompatImageView btnDeleteTmp, AppCompatImageView btnRemind, AppCompatImageView btnRemindTmp,
      LinearLayout itemNameView, SwipeItemViewLayout itemSwipe, TextClock itemTime,
      MarqueeText itemTvName, AppCompatImageView itemWeatherIcon, AppCompatImageView ivAlarm,
      AppCompatImageView ivLocation, AppCompatImageView ivNotice, AppCompatTextView tvDailyTemp,
      ConstraintLayout viewContent, LinearLayout viewMenu, LinearLayout viewMenuHolder) {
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
      this.itemWeatherIcon = itemWeatherIcon;
      this.ivAlarm = ivAlarm;
      this.ivLocation = ivLocation;
      this.ivNotice = ivNotice;
      this.tvDailyTemp = tvDailyTemp;
      this.viewContent = viewContent;
      this.viewMenu = viewMenu;
      this.viewMenuHolder = viewMenuHolder;
   }

   /**
    * Inflates with no parent and no attachment, so the row root gets no layout parameters
    * generated from a container; the three-argument form supplies a parent for that.
    */
   public static LayoutManageLocationItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
    */
   public static LayoutManageLocationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
      // Always passes false so the inflater returns the row's own root rather than the parent.
      // Attaching is then done by hand, so bind works on the row and never on the container.
      View root = inflater.inflate(R.layout.layout_manage_location_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Also accepts a root created elsewhere, such as a recycled row view. The root must be a
    * SwipeItemViewLayout or the casts fail with ClassCastException, and each child found must have
    * its declared type for the same reason.
    */
   public static LayoutManageLocationItemBinding bind(View rootView) {
      // Holds the id of the lookup in progress, so after a break it still names the view that was
      // not found.
      int id;
      // Any missing child breaks out of this labelled block, which skips the return and falls
      // through to the exception below. Lookups run top to bottom, so if both btn_delete and
      // iv_alarm were absent, only btn_delete would be reported.
      missingId: {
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

         // Taken from the root by cast rather than by id lookup, so this step cannot fail the null
         // check and leaves id unchanged.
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

         id = R.id.item_weather_icon;
         AppCompatImageView itemWeatherIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if (itemWeatherIcon == null) {
            break missingId;
         }

         id = R.id.iv_alarm;
         AppCompatImageView ivAlarm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivAlarm == null) {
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

         id = R.id.tv_daily_temp;
         AppCompatTextView tvDailyTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvDailyTemp == null) {
            break missingId;
         }

         id = R.id.view_content;
         ConstraintLayout viewContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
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

         // Reached only when all 17 lookups above returned non-null.
         return new LayoutManageLocationItemBinding((SwipeItemViewLayout) rootView,
             btnConfirmDelete, btnConfirmDeleteTmp, btnDelete, btnDeleteTmp, btnRemind,
             btnRemindTmp, itemNameView, itemSwipe, itemTime, itemTvName, itemWeatherIcon,
             ivAlarm, ivLocation, ivNotice, tvDailyTemp, viewContent, viewMenu, viewMenuHolder);
      }
      // getResourceName turns the numeric id into its "package:id/name" form, so a missing
      // btn_remind gives a message ending in "id/btn_remind".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Narrows the ViewBinding return type, so callers get the SwipeItemViewLayout without a cast.
    */
   @Override
   public SwipeItemViewLayout getRoot() {
      return rootView;
   }
}
