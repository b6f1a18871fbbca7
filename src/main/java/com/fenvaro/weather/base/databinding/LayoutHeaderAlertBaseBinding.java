/*
 * Wraps an inflated layout_header_alert_base tree whose root is a FrameLayout with no child views
 * to look up. inflate builds the tree and hands it to bind, which only null-checks the root and
 * casts it.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.layout_header_alert_base (FrameLayout root).
 */
public final class LayoutHeaderAlertBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutHeaderAlertBaseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderAlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderAlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params. The view is then
    // added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderAlertBaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout fails here with ClassCastException.
    return new LayoutHeaderAlertBaseBinding((FrameLayout) rootView);
  }
}
