/*
 * Wraps an inflated activity_weather_aqi_base layout and exposes only its LinearLayout root; no
 * child views are looked up. Both inflate overloads end in bind, which callers may also call on a
 * view inflated elsewhere.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_weather_aqi_base (LinearLayout root).
 */
public final class ActivityWeatherAqiBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWeatherAqiBaseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAqiBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherAqiBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while
    // parent still supplies layout params. Attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather_aqi_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAqiBaseBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast below and produce a binding with a
    // null root. A non-null root that is not a LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityWeatherAqiBaseBinding((LinearLayout) rootView);
  }
}
