/*
 * Wraps the root of layout_daily_pager_content_divider, a layout with no looked-up children, so
 * binding only checks that a root view was given.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.layout_daily_pager_content_divider (View root).
 */
public final class LayoutDailyPagerContentDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The root is the binding's only field; no child views are resolved.
   */
  private LayoutDailyPagerContentDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyPagerContentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyPagerContentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_daily_pager_content_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyPagerContentDividerBinding bind(@NonNull View rootView) {
    // This null check is the only validation bind performs. Any non-null View is accepted,
    // whatever its type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The View cast always succeeds, since the parameter is already a View.
    return new LayoutDailyPagerContentDividerBinding((View) rootView);
  }
}
