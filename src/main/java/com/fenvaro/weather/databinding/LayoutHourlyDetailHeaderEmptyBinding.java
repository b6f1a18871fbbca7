/*
 * Wraps a layout whose root ConstraintLayout has no child views bound by ID, so the binding
 * carries only the root returned by getRoot. inflate builds
 * R.layout.layout_hourly_detail_header_empty and passes it to bind, which performs no lookups.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;

public final class LayoutHourlyDetailHeaderEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutHourlyDetailHeaderEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHourlyDetailHeaderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourlyDetailHeaderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hourly_detail_header_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourlyDetailHeaderEmptyBinding bind(@NonNull View rootView) {
    // Casting null to ConstraintLayout succeeds silently, so this explicit check is what rejects a
    // null root instead of building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHourlyDetailHeaderEmptyBinding((ConstraintLayout) rootView);
  }
}
