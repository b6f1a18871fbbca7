/*
 * Binds one hourly-forecast row to typed fields for time, weather icon, temperature, wind
 * direction, wind speed and UV index. The inflate overloads create the row and pass it to bind.
 * bind resolves the six children in a fixed order, throws a NullPointerException naming the first
 * absent ID, and casts the root only after all of them are found.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.MarqueeText;

public final class LayoutHolderMainHourlyItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView itemTempTv;

  /**
   * Typed as the app's own MarqueeText, so the view with this ID in the layout must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  public final MarqueeText itemTimeTv;

  public final AppCompatTextView itemUvIndexTv;

  public final AppCompatImageView itemWeatherIcon;

  public final AppCompatImageView itemWindDireIv;

  public final AppCompatTextView itemWindSpeedTv;

  private LayoutHolderMainHourlyItemBinding(ConstraintLayout rootView,
      AppCompatTextView itemTempTv, MarqueeText itemTimeTv,
      AppCompatTextView itemUvIndexTv, AppCompatImageView itemWeatherIcon,
      AppCompatImageView itemWindDireIv, AppCompatTextView itemWindSpeedTv) {
    this.rootView = rootView;
    this.itemTempTv = itemTempTv;
    this.itemTimeTv = itemTimeTv;
    this.itemUvIndexTv = itemUvIndexTv;
    this.itemWeatherIcon = itemWeatherIcon;
    this.itemWindDireIv = itemWindDireIv;
    this.itemWindSpeedTv = itemWindSpeedTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHolderMainHourlyItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHolderMainHourlyItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the row root comes back instead of parent. A non-null
    // parent still supplies layout params, as expected when rows are created inside a list.
    View root = inflater.inflate(R.layout.layout_holder_main_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHolderMainHourlyItemBinding bind(View rootView) {
    int id;
    // Lookup order is itemTempTv, itemTimeTv, itemUvIndexTv, itemWeatherIcon, itemWindDireIv,
    // itemWindSpeedTv; the first absent one stops the rest and decides the error.
    missingId: {
      id = R.id.itemTempTv;
      AppCompatTextView itemTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTempTv == null) {
        break missingId;
      }

      id = R.id.itemTimeTv;
      MarqueeText itemTimeTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (itemTimeTv == null) {
        break missingId;
      }

      id = R.id.itemUvIndexTv;
      AppCompatTextView itemUvIndexTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemUvIndexTv == null) {
        break missingId;
      }

      id = R.id.itemWeatherIcon;
      AppCompatImageView itemWeatherIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherIcon == null) {
        break missingId;
      }

      id = R.id.itemWindDireIv;
      AppCompatImageView itemWindDireIv =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemWindDireIv == null) {
        break missingId;
      }

      id = R.id.itemWindSpeedTv;
      AppCompatTextView itemWindSpeedTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemWindSpeedTv == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup. A non-ConstraintLayout root that is
      // also missing a child reports the missing ID, while one with all children fails with
      // ClassCastException.
      return new LayoutHolderMainHourlyItemBinding((ConstraintLayout) rootView, itemTempTv,
          itemTimeTv, itemUvIndexTv, itemWeatherIcon, itemWindDireIv, itemWindSpeedTv);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
