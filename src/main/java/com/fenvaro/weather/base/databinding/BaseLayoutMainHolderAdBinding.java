/*
 * Binds the ad-holder card layout: inflate builds its view tree and bind checks it, then exposes
 * the CardView root and its FrameLayout as final fields. Both inflate overloads end in bind, so a
 * binding object exists only when every required view is present. If a required view is absent,
 * construction stops with an exception instead.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.base_layout_main_holder_ad (CardView root).
 */
public final class BaseLayoutMainHolderAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points at the same object as rootView, because bind reuses the root for this field.
   */
  @NonNull
  public final CardView holderAd;

  @NonNull
  public final FrameLayout itemAdLayout;

  private BaseLayoutMainHolderAdBinding(@NonNull CardView rootView,
      @NonNull CardView holderAd,
      @NonNull FrameLayout itemAdLayout) {
    this.rootView = rootView;
    this.holderAd = holderAd;
    this.itemAdLayout = itemAdLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the view
    // detached. When attachToParent is true, parent must not be null, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.base_layout_main_holder_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderAdBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any child lookup
      // runs.
      CardView holderAd = (CardView) rootView;

      id = R.id.item_ad_layout;
      FrameLayout itemAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAdLayout == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderAdBinding((CardView) rootView, holderAd, itemAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
