/*
 * Wraps R.layout.layout_weather_main_pager_item, whose only bound view is its FrameLayout root,
 * which inflate builds and bind casts.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.R;

/**
 * Holds the views of R.layout.layout_weather_main_pager_item (FrameLayout root).
 */
public final class LayoutWeatherMainPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only bind calls this, with the root already null-checked and cast.
   */
  private LayoutWeatherMainPagerItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherMainPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherMainPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters here. attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_weather_main_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherMainPagerItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this test a binding with a null root would be returned.
    // The NullPointerException carries the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutWeatherMainPagerItemBinding((FrameLayout) rootView);
  }
}
