/*
 * Binds activity_weather_earth_quake_base and exposes its LinearLayout root twice, as the private
 * root and as activityRoot, together with a nested title binding and a FrameLayout. inflate hands
 * the inflated tree to bind. bind checks the two children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_weather_earth_quake_base (LinearLayout root).
 */
public final class ActivityWeatherEarthQuakeBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, so getRoot() and activityRoot give the
   * same view.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final FrameLayout earthQuakeFragment;

  private ActivityWeatherEarthQuakeBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot,
      @NonNull LayoutPagerTitleBaseBinding titleView,
      @NonNull FrameLayout earthQuakeFragment) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.titleView = titleView;
    this.earthQuakeFragment = earthQuakeFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherEarthQuakeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherEarthQuakeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not parent, since attachToRoot is false.
    // attachToParent true then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather_earth_quake_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherEarthQuakeBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // before any missing-view check. The same object is cast again for the constructor.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.title_view;
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

      id = R.id.earth_quake_fragment;
      // The result is cast to FrameLayout, so a view with this ID of a different class throws
      // ClassCastException.
      FrameLayout earthQuakeFragment = ViewBindings.findChildViewById(rootView, id);
      if (earthQuakeFragment == null) {
        break missingId;
      }

      return new ActivityWeatherEarthQuakeBaseBinding((LinearLayout) rootView, activityRoot, titleView, earthQuakeFragment);
    }
    // For example, with title_view found but earth_quake_fragment absent, id is
    // R.id.earth_quake_fragment, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
