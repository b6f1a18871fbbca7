/*
 * Wraps the radar setting dialog layout: a title TextView and nine TabLayouts, one each for layer,
 * time, temperature, wind, rain, snow, pressure, visibility and height. inflate builds the views
 * and passes the root to bind. bind looks up the ten children one after another in the order the
 * fields are declared, and stops at the first one missing. On success it returns an object whose
 * public fields give callers direct access to each tab row.
 */
package com.fenvaro.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.view.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.dialog_radar_setting (LinearLayout root).
 */
public final class DialogRadarSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layerTitle;

  @NonNull
  public final TabLayout layerTabLayout;

  @NonNull
  public final TabLayout timeTabLayout;

  @NonNull
  public final TabLayout tempTabLayout;

  @NonNull
  public final TabLayout windTabLayout;

  @NonNull
  public final TabLayout rainTabLayout;

  @NonNull
  public final TabLayout snowTabLayout;

  @NonNull
  public final TabLayout pressureTabLayout;

  @NonNull
  public final TabLayout visibilityTabLayout;

  @NonNull
  public final TabLayout heightTabLayout;

  /**
   * Only bind calls this, after all ten lookups have found their views, so the caller gets either
   * a complete binding or an exception.
   */
  private DialogRadarSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layerTitle,
      @NonNull TabLayout layerTabLayout,
      @NonNull TabLayout timeTabLayout,
      @NonNull TabLayout tempTabLayout,
      @NonNull TabLayout windTabLayout,
      @NonNull TabLayout rainTabLayout,
      @NonNull TabLayout snowTabLayout,
      @NonNull TabLayout pressureTabLayout,
      @NonNull TabLayout visibilityTabLayout,
      @NonNull TabLayout heightTabLayout) {
    this.rootView = rootView;
    this.layerTitle = layerTitle;
    this.layerTabLayout = layerTabLayout;
    this.timeTabLayout = timeTabLayout;
    this.tempTabLayout = tempTabLayout;
    this.windTabLayout = windTabLayout;
    this.rainTabLayout = rainTabLayout;
    this.snowTabLayout = snowTabLayout;
    this.pressureTabLayout = pressureTabLayout;
    this.visibilityTabLayout = visibilityTabLayout;
    this.heightTabLayout = heightTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the call returns this layout's root rather than the
    // parent; layout params still come from the parent when one is given.
    View root = inflater.inflate(R.layout.dialog_radar_setting, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadarSettingBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Before each lookup, id is set to the id being searched, so a break carries the first missing
    // id out of the block to the error code below it.
    missingId: {
      id = R.id.layer_title;
      TextView layerTitle = ViewBindings.findChildViewById(rootView, id);
      if (layerTitle == null) {
        break missingId;
      }

      // The order of the checks decides what is reported: if layer_tab_layout and time_tab_layout
      // are both missing, only layer_tab_layout is named.
      id = R.id.layer_tab_layout;
      TabLayout layerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (layerTabLayout == null) {
        break missingId;
      }

      id = R.id.time_tab_layout;
      TabLayout timeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTabLayout == null) {
        break missingId;
      }

      id = R.id.temp_tab_layout;
      TabLayout tempTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempTabLayout == null) {
        break missingId;
      }

      id = R.id.wind_tab_layout;
      TabLayout windTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (windTabLayout == null) {
        break missingId;
      }

      id = R.id.rain_tab_layout;
      TabLayout rainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rainTabLayout == null) {
        break missingId;
      }

      id = R.id.snow_tab_layout;
      TabLayout snowTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (snowTabLayout == null) {
        break missingId;
      }

      id = R.id.pressure_tab_layout;
      TabLayout pressureTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressureTabLayout == null) {
        break missingId;
      }

      id = R.id.visibility_tab_layout;
      TabLayout visibilityTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (visibilityTabLayout == null) {
        break missingId;
      }

      // height_tab_layout is checked last, so it is reported only when the other nine views were
      // all found.
      id = R.id.height_tab_layout;
      TabLayout heightTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightTabLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new DialogRadarSettingBinding((LinearLayout) rootView, layerTitle, layerTabLayout, timeTabLayout, tempTabLayout, windTabLayout, rainTabLayout, snowTabLayout, pressureTabLayout, visibilityTabLayout, heightTabLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message is "Missing required view
    // with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
