/*
 * Binds the location-item layout. Its root is a SwipeItemViewLayout whose descendants include a
 * name, a clock, a weather icon, two temperatures, a progress indicator, status icons, and delete,
 * confirm-delete and remind buttons, each of those three also present in a Tmp variant. inflate
 * creates R.layout.layout_manager_location_item1 and passes it to bind, which resolves nineteen
 * children by ID in a fixed order and stops at the first one absent. The resulting binding exposes
 * every child as a public final field, and the root is reachable both through getRoot and as
 * itemSwipe.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.swipe.SwipeItemViewLayout;
import com.fenvaro.weather.view.widget.view.MarqueeText;

public final class LayoutManagerLocationItem1Binding implements ViewBinding {
  @NonNull
  public final AppCompatTextView btnConfirmDelete;

  /**
   * Typed TextView while btnConfirmDelete is AppCompatTextView. The Tmp and non-Tmp views have
   * separate IDs, and both must be present for bind to succeed.
   */
  @NonNull
  public final TextView btnConfirmDeleteTmp;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnDeleteTmp;

  @NonNull
  public final AppCompatImageView btnRemind;

  @NonNull
  public final AppCompatImageView btnRemindTmp;

  @NonNull
  public final LinearLayout itemNameView;

  /**
   * Not a child lookup: bind fills this with the root, so itemSwipe and getRoot() return the same
   * SwipeItemViewLayout.
   */
  @NonNull
  public final SwipeItemViewLayout itemSwipe;

  @NonNull
  public final TextClock itemTime;

  @NonNull
  public final MarqueeText itemTvName;

  @NonNull
  public final AppCompatImageView itemWeatherIcon;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final AppCompatTextView tvDailyTemp;

  @NonNull
  public final AppCompatTextView tvHourlyTemp;

  @NonNull
  public final ConstraintLayout viewCityContent;

  @NonNull
  public final CardView viewContent;

  @NonNull
  public final LinearLayout viewMenu;

  @NonNull
  public final LinearLayout viewMenuHolder;

  /**
   * Kept private and returned by getRoot with the narrower SwipeItemViewLayout type, so callers
   * can use its methods without a cast.
   */
  @NonNull
  private final SwipeItemViewLayout rootView;

  private LayoutManagerLocationItem1Binding(@NonNull SwipeItemViewLayout rootView,
      @NonNull AppCompatTextView btnConfirmDelete, @NonNull TextView btnConfirmDeleteTmp,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView btnDeleteTmp,
      @NonNull AppCompatImageView btnRemind, @NonNull AppCompatImageView btnRemindTmp,
      @NonNull LinearLayout itemNameView, @NonNull SwipeItemViewLayout itemSwipe,
      @NonNull TextClock itemTime, @NonNull MarqueeText itemTvName,
      @NonNull AppCompatImageView itemWeatherIcon, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivNotice, @NonNull ProgressBar progressCircular,
      @NonNull AppCompatTextView tvDailyTemp, @NonNull AppCompatTextView tvHourlyTemp,
      @NonNull ConstraintLayout viewCityContent, @NonNull CardView viewContent,
      @NonNull LinearLayout viewMenu, @NonNull LinearLayout viewMenuHolder) {
    // Plain field copies in parameter order. The constructor is private, so instances come only
    // from bind, which calls it only after each looked-up view has tested non-null.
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

  @Override
  @NonNull
  public SwipeItemViewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManagerLocationItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManagerLocationItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root only. Attaching is the separate addView step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_manager_location_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManagerLocationItem1Binding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first, so with nineteen lookups the exception shows exactly
    // where the sequence broke off.
    int id;
    missingId: {
      // Lookups run in the order the fields are listed, so when several views are absent only the
      // earliest in this sequence is reported.
      id = R.id.btnConfirmDelete;
      AppCompatTextView btnConfirmDelete =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDelete == null) {
        break missingId;
      }

      id = R.id.btnConfirmDeleteTmp;
      // If a view exists under this ID but is of another type, the cast throws ClassCastException
      // instead of the missing-view NullPointerException.
      TextView btnConfirmDeleteTmp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDeleteTmp == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatImageView btnDelete =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteTmp;
      AppCompatImageView btnDeleteTmp =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTmp == null) {
        break missingId;
      }

      id = R.id.btnRemind;
      AppCompatImageView btnRemind =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.btnRemindTmp;
      AppCompatImageView btnRemindTmp =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRemindTmp == null) {
        break missingId;
      }

      id = R.id.item_name_view;
      LinearLayout itemNameView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemNameView == null) {
        break missingId;
      }

      // This comes after seven lookups, so a root of the wrong type is detected only once those
      // seven IDs are found. It leaves id unchanged.
      SwipeItemViewLayout itemSwipe = (SwipeItemViewLayout) rootView;

      id = R.id.item_time;
      // Cast to TextClock, so a plain TextView under this ID fails the cast.
      TextClock itemTime = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_tvName;
      MarqueeText itemTvName = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_weather_icon;
      AppCompatImageView itemWeatherIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      AppCompatImageView ivNotice =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      // Typed as the framework ProgressBar, so any subclass of it is accepted under this ID.
      ProgressBar progressCircular = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tvDailyTemp;
      AppCompatTextView tvDailyTemp =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTemp == null) {
        break missingId;
      }

      id = R.id.tvHourlyTemp;
      AppCompatTextView tvHourlyTemp =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyTemp == null) {
        break missingId;
      }

      id = R.id.view_city_content;
      ConstraintLayout viewCityContent =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCityContent == null) {
        break missingId;
      }

      id = R.id.view_content;
      // CardView comes from the androidx cardview library, so the layout must use that class or a
      // subclass for this cast to pass.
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
      // This is the last lookup, so reaching the constructor below means all nineteen views were
      // found.
      LinearLayout viewMenuHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMenuHolder == null) {
        break missingId;
      }

      // Twenty-one arguments match the constructor's parameter order. rootView appears both as the
      // root and, through itemSwipe, as a field.
      return new LayoutManagerLocationItem1Binding((SwipeItemViewLayout) rootView, btnConfirmDelete,
          btnConfirmDeleteTmp, btnDelete, btnDeleteTmp, btnRemind, btnRemindTmp, itemNameView,
          itemSwipe, itemTime, itemTvName, itemWeatherIcon, ivLocation, ivNotice, progressCircular,
          tvDailyTemp, tvHourlyTemp, viewCityContent, viewContent, viewMenu, viewMenuHolder);
    }
    // Resolves the failed ID to "package:type/entry" form, for example
    // "com.fenvaro.weather:id/view_menu_holder".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal a required view missing from the inflated layout,
    // and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
