/*
 * Wraps a layout whose FrameLayout root is the only view it exposes. inflate builds the view, and
 * bind casts it without searching for any children.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvaro.weather.R;

public final class LayoutForecastHourlyPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutForecastHourlyPagerItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForecastHourlyPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForecastHourlyPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the returned view as the FrameLayout itself. It is added to
    // parent afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_forecast_hourly_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForecastHourlyPagerItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a FrameLayout fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutForecastHourlyPagerItemBinding((FrameLayout) rootView);
  }
}
