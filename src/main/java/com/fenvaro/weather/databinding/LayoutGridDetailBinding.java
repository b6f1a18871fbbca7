/*
 * Holds the inflated layout through its LinearLayout root alone. No child views are bound, so bind
 * only checks and casts the root.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvaro.weather.R;

public final class LayoutGridDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGridDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return is the LinearLayout. With attachToParent true it
    // is added via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_grid_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridDetailBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView. A root of another type
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGridDetailBinding((LinearLayout) rootView);
  }
}
