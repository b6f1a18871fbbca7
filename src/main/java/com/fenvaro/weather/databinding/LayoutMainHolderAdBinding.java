/*
 * Binds a layout whose FrameLayout root is itself exposed as holderAd and which holds one required
 * FrameLayout child. inflate builds the tree and hands the root to bind, which casts the root,
 * finds the single child by id, and throws a NullPointerException naming that id if it is absent.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind stores the root itself here instead of searching for
   * a child.
   */
  @NonNull
  public final FrameLayout holderAd;

  @NonNull
  public final FrameLayout itemAdLayout;

  private LayoutMainHolderAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout holderAd, @NonNull FrameLayout itemAdLayout) {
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
  public static LayoutMainHolderAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root, with parent used only for layout
    // parameters; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_main_holder_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderAdBinding bind(@NonNull View rootView) {
    // Casting the root first means a non-FrameLayout root throws ClassCastException before the
    // child lookup runs.
    FrameLayout holderAd = (FrameLayout) rootView;

    // The search covers views below the root, not the root itself.
    FrameLayout itemAdLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.item_ad_layout);
    if (itemAdLayout == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_ad_layout)));
    }

    return new LayoutMainHolderAdBinding((FrameLayout) rootView, holderAd, itemAdLayout);
  }
}
