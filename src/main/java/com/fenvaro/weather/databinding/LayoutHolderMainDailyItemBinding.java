/*
 * Binds one row of the daily list, layout_holder_main_daily_item: a date text, a weather
 * description text, a weather icon and a temperature text under a ConstraintLayout root. inflate
 * creates the row and bind resolves the four views, so a holder can fill them without further
 * lookups. The binding keeps the root for getRoot and never replaces its references.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;

public final class LayoutHolderMainDailyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemDateTv;

  @NonNull
  public final AppCompatTextView itemWeatherDescTv;

  @NonNull
  public final AppCompatImageView itemWeatherIcon;

  @NonNull
  public final AppCompatTextView itemWeatherTempTv;

  private LayoutHolderMainDailyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemDateTv, @NonNull AppCompatTextView itemWeatherDescTv,
      @NonNull AppCompatImageView itemWeatherIcon, @NonNull AppCompatTextView itemWeatherTempTv) {
    this.rootView = rootView;
    this.itemDateTv = itemDateTv;
    this.itemWeatherDescTv = itemWeatherDescTv;
    this.itemWeatherIcon = itemWeatherIcon;
    this.itemWeatherTempTv = itemWeatherTempTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderMainDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderMainDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply the row's layout params; the row is
    // added only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_holder_main_daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderMainDailyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order date, description, icon, temperature; the first null leaves this
    // block with id set to that view's id, and the rest are not attempted.
    missingId: {
      id = R.id.item_date_tv;
      AppCompatTextView itemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDateTv == null) {
        break missingId;
      }

      id = R.id.item_weather_desc_tv;
      AppCompatTextView itemWeatherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherDescTv == null) {
        break missingId;
      }

      id = R.id.item_weather_icon;
      // Typed AppCompatImageView, so a different class under item_weather_icon fails the implicit
      // cast with ClassCastException instead of reaching the missing-id path.
      AppCompatImageView itemWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherIcon == null) {
        break missingId;
      }

      id = R.id.item_weather_temp_tv;
      AppCompatTextView itemWeatherTempTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherTempTv == null) {
        break missingId;
      }

      return new LayoutHolderMainDailyItemBinding((ConstraintLayout) rootView, itemDateTv,
          itemWeatherDescTv, itemWeatherIcon, itemWeatherTempTv);
    }
    // Turns the stored id into its resource name, for example one ending in
    // id/item_weather_temp_tv, so the NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
