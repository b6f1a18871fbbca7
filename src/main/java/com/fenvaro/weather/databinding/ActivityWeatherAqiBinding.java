/*
 * View binding for the AQI activity layout, whose root view is itself the fragment container.
 * inflate always inflates without attaching, adds the root to parent only when asked, and then
 * calls bind, which checks the root for null and casts it without any child lookups.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import weather.forecast.channel.R;

public final class ActivityWeatherAqiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentAqi;

  private ActivityWeatherAqiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentAqi) {
    this.rootView = rootView;
    this.fragmentAqi = fragmentAqi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves the addView below as the only attach step.
    View root = inflater.inflate(R.layout.activity_weather_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAqiBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // fragmentAqi and rootView are the same FrameLayout, so a root of any other type throws
    // ClassCastException.
    FrameLayout fragmentAqi = (FrameLayout) rootView;

    return new ActivityWeatherAqiBinding((FrameLayout) rootView, fragmentAqi);
  }
}
