/*
 * Holds the radar map layout, which has a map container, a radar image, a progress bar, a failure
 * message, and buttons and cards for layers, location, settings and zoom. Unlike the other
 * bindings, this one finds its views with findViewById in the constructor and makes no
 * missing-view check. The layout and ids come from the app's own R class.
 */
package com.fenvaro.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.R;

/**
 * Holds the views of R.layout.layout_go_weather_radar (FrameLayout root), the radar map of
 * GoWeatherRadarLayout.
 */
public final class LayoutGoWeatherRadarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout mainMapLayout;
  @NonNull
  public final ImageView mainRadarImage;
  @NonNull
  public final ProgressBar radarPb;
  @NonNull
  public final TextView radarFailed;
  @NonNull
  public final ImageView btnLayer;
  @NonNull
  public final ImageView btnLocationMy;
  @NonNull
  public final ImageView btnSetting;
  @NonNull
  public final LinearLayout mapZoomCard;
  @NonNull
  public final TextView btnZoomIn;
  @NonNull
  public final TextView btnZoomOut;
  @NonNull
  public final LinearLayout layerCard;

  /**
   * Each field is found anywhere under the root with findViewById, which returns null for an id
   * that is not present, so a field is null when its id is absent from the layout.
   */
  private LayoutGoWeatherRadarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.mainMapLayout = rootView.findViewById(R.id.main_map_layout);
    this.mainRadarImage = rootView.findViewById(R.id.main_radar_image);
    this.radarPb = rootView.findViewById(R.id.radar_pb);
    this.radarFailed = rootView.findViewById(R.id.radar_failed);
    this.btnLayer = rootView.findViewById(R.id.btn_layer);
    this.btnLocationMy = rootView.findViewById(R.id.btn_location_my);
    this.btnSetting = rootView.findViewById(R.id.btn_setting);
    this.mapZoomCard = rootView.findViewById(R.id.map_zoom_card);
    this.btnZoomIn = rootView.findViewById(R.id.btn_zoom_in);
    this.btnZoomOut = rootView.findViewById(R.id.btn_zoom_out);
    this.layerCard = rootView.findViewById(R.id.layer_card);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoWeatherRadarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed so that the inflater returns this layout's own root rather than the parent,
    // while still taking layout params from the parent.
    View root = inflater.inflate(R.layout.layout_go_weather_radar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be a non-null view group.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoWeatherRadarBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new LayoutGoWeatherRadarBinding((FrameLayout) rootView);
  }
}
