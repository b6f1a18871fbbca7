/*
 * Binds activity_weather_radar_base and exposes its LinearLayout root as both the private rootView
 * and activityRoot, together with an ImageView and a FrameLayout. inflate inflates the layout,
 * optionally attaches it and calls bind. bind looks up the two children in order and builds the
 * binding only when both exist.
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
 * Holds the views of R.layout.activity_weather_radar_base (LinearLayout root).
 */
public final class ActivityWeatherRadarBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, so either gives the layout root.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout radarLayout;

  private ActivityWeatherRadarBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot,
      @NonNull ImageView btnBack,
      @NonNull FrameLayout radarLayout) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnBack = btnBack;
    this.radarLayout = radarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherRadarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherRadarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root. Attaching by hand below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_radar_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherRadarBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of another class throws ClassCastException
      // before any missing-view check.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.btn_back;
      // The result is cast to ImageView, so a view of another class with this ID throws
      // ClassCastException.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.radar_layout;
      FrameLayout radarLayout = ViewBindings.findChildViewById(rootView, id);
      if (radarLayout == null) {
        break missingId;
      }

      // Both lookups have succeeded here, so neither child field is null.
      return new ActivityWeatherRadarBaseBinding((LinearLayout) rootView, activityRoot, btnBack, radarLayout);
    }
    // For example, with btn_back present and radar_layout missing, id is R.id.radar_layout. If
    // btn_back is missing instead, it is reported and radar_layout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
