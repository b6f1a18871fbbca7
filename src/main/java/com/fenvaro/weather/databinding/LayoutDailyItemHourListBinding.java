/*
 * Binds a LinearLayout row holding an icon and three text views into a holder with public final
 * references. inflate creates the tree and hands it to bind, which searches for each child by ID
 * and stops at the first one not found.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.R;

public final class LayoutDailyItemHourListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivWeatherIcon;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWeatherDesc;

  /**
   * Private; the only caller is bind, after all four lookups have succeeded.
   */
  private LayoutDailyItemHourListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivWeatherIcon, @NonNull AppCompatTextView tvTemp,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvWeatherDesc) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvWeatherDesc = tvWeatherDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyItemHourListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyItemHourListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done by addView below, so the
    // returned view is always the row, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_daily_item_hour_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyItemHourListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, temperature, time, description, and a break leaves id at the
    // first one absent. For example, if tv_time is missing while the icon and temperature are
    // present, the error names tv_time.
    missingId: {
      id = R.id.iv_weather_icon;
      AppCompatImageView ivWeatherIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      AppCompatTextView tvTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      AppCompatTextView tvWeatherDesc =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other type throws ClassCastException.
      return new LayoutDailyItemHourListBinding((LinearLayout) rootView, ivWeatherIcon, tvTemp,
          tvTime, tvWeatherDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
