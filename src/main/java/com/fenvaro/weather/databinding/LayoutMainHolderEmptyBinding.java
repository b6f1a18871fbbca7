/*
 * Binds an empty-holder layout whose only bound view is its ConstraintLayout root. bind checks for
 * null, then stores the same root object both as rootView, returned by getRoot, and as the public
 * holderEmptyLayout field. inflate builds R.layout.layout_main_holder_empty and delegates to bind.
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

public final class LayoutMainHolderEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout holderEmptyLayout;

  @NonNull
  private final ConstraintLayout rootView;

  private LayoutMainHolderEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout holderEmptyLayout) {
    this.rootView = rootView;
    this.holderEmptyLayout = holderEmptyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_holder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This field is the root itself, so no child lookup is done. A root of another type fails this
    // cast with ClassCastException.
    ConstraintLayout holderEmptyLayout = (ConstraintLayout) rootView;

    return new LayoutMainHolderEmptyBinding((ConstraintLayout) rootView, holderEmptyLayout);
  }
}
