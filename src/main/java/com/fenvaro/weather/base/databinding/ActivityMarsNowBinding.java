/*
 * Holds typed references to the views of the Mars layout, whose root is a FrameLayout. The
 * children are a background image, a LinearLayout, two image views, a progress bar and a
 * RecyclerView. inflate produces the root and optionally attaches it, then bind resolves each
 * child by ID. The object is built only when all six lookups succeed, and the root also serves as
 * activityRoot.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_mars_now (FrameLayout root).
 */
public final class ActivityMarsNowBinding implements ViewBinding {
  /**
   * Same object as activityRoot; both are set from the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityRoot;

  @NonNull
  public final ImageView marsBackground;

  @NonNull
  public final LinearLayout layoutViewTitle;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDaily;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final RecyclerView rvMarsDaily;

  private ActivityMarsNowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRoot,
      @NonNull ImageView marsBackground,
      @NonNull LinearLayout layoutViewTitle,
      @NonNull ImageView btnBack,
      @NonNull ImageView btnDaily,
      @NonNull ProgressBar loadingPb,
      @NonNull RecyclerView rvMarsDaily) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.marsBackground = marsBackground;
    this.layoutViewTitle = layoutViewTitle;
    this.btnBack = btnBack;
    this.btnDaily = btnDaily;
    this.loadingPb = loadingPb;
    this.rvMarsDaily = rvMarsDaily;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarsNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarsNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root. Attaching during
    // inflation would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_mars_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarsNowBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException even if
      // every child exists.
      FrameLayout activityRoot = (FrameLayout) rootView;

      // Each step records the ID first. For example, if btn_daily is absent after the first three
      // lookups succeed, id still holds btn_daily's ID when the block is left.
      id = R.id.mars_background;
      ImageView marsBackground = ViewBindings.findChildViewById(rootView, id);
      if (marsBackground == null) {
        break missingId;
      }

      id = R.id.layout_view_title;
      LinearLayout layoutViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_daily;
      ImageView btnDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnDaily == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.rv_mars_daily;
      RecyclerView rvMarsDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvMarsDaily == null) {
        break missingId;
      }

      return new ActivityMarsNowBinding((FrameLayout) rootView, activityRoot, marsBackground, layoutViewTitle, btnBack, btnDaily, loadingPb, rvMarsDaily);
    }
    // Turns the numeric ID into its resource name, looked up on the root's Resources, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
