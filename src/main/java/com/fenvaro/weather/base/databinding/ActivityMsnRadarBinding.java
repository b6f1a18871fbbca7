/*
 * Keeps typed references to the radar layout's LinearLayout root, a back image view and a radar
 * FrameLayout. inflate creates the root and hands it to bind. bind casts the root, then looks up
 * the back view and the radar container in that order.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_msn_radar (LinearLayout root).
 */
public final class ActivityMsnRadarBinding implements ViewBinding {
  /**
   * Held privately for getRoot; activityRoot is the same instance, made public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout radarRoot;

  private ActivityMsnRadarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot,
      @NonNull ImageView btnBack,
      @NonNull FrameLayout radarRoot) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnBack = btnBack;
    this.radarRoot = radarRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsnRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsnRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msn_radar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since the view is added here rather
      // than during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsnRadarBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // No lookup is needed for activityRoot because it is the root itself.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Reached only after btn_back was found, so if both views are absent the exception names
      // btn_back.
      id = R.id.radar_root;
      FrameLayout radarRoot = ViewBindings.findChildViewById(rootView, id);
      if (radarRoot == null) {
        break missingId;
      }

      return new ActivityMsnRadarBinding((LinearLayout) rootView, activityRoot, btnBack, radarRoot);
    }
    // At this point id holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
