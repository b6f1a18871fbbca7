/*
 * Binds layout_holder_main_empty, a layout with no child lookups, so bind only wraps the root
 * ConstraintLayout. getRoot and holderEmptyLayout return the same object.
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

public final class LayoutHolderMainEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout holderEmptyLayout;

  private LayoutHolderMainEmptyBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutHolderMainEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderMainEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_holder_main_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderMainEmptyBinding bind(@NonNull View rootView) {
    // Explicit null check because no lookup runs here; the message names the argument, not a view
    // id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a ConstraintLayout throws ClassCastException on this cast.
    ConstraintLayout holderEmptyLayout = (ConstraintLayout) rootView;

    return new LayoutHolderMainEmptyBinding((ConstraintLayout) rootView, holderEmptyLayout);
  }
}
