/*
 * Binds a layout whose FrameLayout root is exposed both as rootView and as holderAd, along with an
 * inner FrameLayout found by ID. inflate builds the tree and passes it to bind.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvaro.weather.R;

public final class LayoutHolderMainAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout holderAd;

  @NonNull
  public final FrameLayout itemAdLayout;

  private LayoutHolderMainAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout holderAd,
      @NonNull FrameLayout itemAdLayout) {
    this.rootView = rootView;
    this.holderAd = holderAd;
    this.itemAdLayout = itemAdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the root. With attachToParent true, the root is
    // added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_holder_main_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderMainAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast from the root before any lookup, so holderAd and rootView are the same object. A root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout holderAd = (FrameLayout) rootView;
      id = R.id.item_ad_layout;
      FrameLayout itemAdLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemAdLayout == null) {
        // item_ad_layout is the only ID searched, so it is the only name the error can report.
        break missingId;
      }

      return new LayoutHolderMainAdBinding((FrameLayout) rootView, holderAd, itemAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
