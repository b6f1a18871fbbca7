/*
 * Wraps the sun and moon rise section: a sun trend view, a moon trend view, and TextViews for the
 * rise and fall titles and times. inflate builds the views and passes the root to bind. bind
 * searches for the six children in a fixed order, throwing with the resource name of the first one
 * absent. Otherwise it returns an object whose public fields let callers fill the trend views and
 * texts directly.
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

import com.fenvaro.jpweatherinfo.sun_moo_path.MoonRiseSetTrendView;
import com.fenvaro.jpweatherinfo.sun_moo_path.SunRiseAndSetTrendView;
import com.fenvaro.weather.view.R;

/**
 * Holds the views of R.layout.layout_sun_moon_rise (LinearLayout root).
 */
public final class LayoutSunMoonRiseBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SunRiseAndSetTrendView sunTrendView;

  @NonNull
  public final MoonRiseSetTrendView moonTrendView;

  @NonNull
  public final TextView tvRiseTitle;

  @NonNull
  public final TextView tvRiseTime;

  @NonNull
  public final TextView tvFallTitle;

  @NonNull
  public final TextView tvFallTime;

  /**
   * Reached only from bind once all six lookups have succeeded.
   */
  private LayoutSunMoonRiseBinding(@NonNull LinearLayout rootView,
      @NonNull SunRiseAndSetTrendView sunTrendView,
      @NonNull MoonRiseSetTrendView moonTrendView,
      @NonNull TextView tvRiseTitle,
      @NonNull TextView tvRiseTime,
      @NonNull TextView tvFallTitle,
      @NonNull TextView tvFallTime) {
    this.rootView = rootView;
    this.sunTrendView = sunTrendView;
    this.moonTrendView = moonTrendView;
    this.tvRiseTitle = tvRiseTitle;
    this.tvRiseTime = tvRiseTime;
    this.tvFallTitle = tvFallTitle;
    this.tvFallTime = tvFallTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSunMoonRiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSunMoonRiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than the parent,
    // which bind needs; layout params still come from a parent when one is given.
    View root = inflater.inflate(R.layout.layout_sun_moon_rise, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSunMoonRiseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Every lookup first stores its id, so breaking out leaves id set to the first missing view
    // and skips the views after it.
    missingId: {
      id = R.id.sun_trend_view;
      // ViewBindings.findChildViewById searches only the root's descendants for the id, and the
      // result must be a SunRiseAndSetTrendView to be assigned here.
      SunRiseAndSetTrendView sunTrendView = ViewBindings.findChildViewById(rootView, id);
      if (sunTrendView == null) {
        break missingId;
      }

      id = R.id.moon_trend_view;
      MoonRiseSetTrendView moonTrendView = ViewBindings.findChildViewById(rootView, id);
      if (moonTrendView == null) {
        break missingId;
      }

      // The two trend views are checked before any text, so a missing trend view is reported even
      // when texts are missing too.
      id = R.id.tv_rise_title;
      TextView tvRiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseTitle == null) {
        break missingId;
      }

      id = R.id.tv_rise_time;
      TextView tvRiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseTime == null) {
        break missingId;
      }

      id = R.id.tv_fall_title;
      TextView tvFallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFallTitle == null) {
        break missingId;
      }

      // tv_fall_time is checked last, so it is named only when every other view was found.
      id = R.id.tv_fall_time;
      TextView tvFallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFallTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutSunMoonRiseBinding((LinearLayout) rootView, sunTrendView, moonTrendView, tvRiseTitle, tvRiseTime, tvFallTitle, tvFallTime);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that name, thrown as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
