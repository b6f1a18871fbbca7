/*
 * Binds the location layout, holding typed references to an image, a Lottie animation view and
 * three text views found under a LinearLayout root. inflate creates the root and, if asked, adds
 * it to a parent, then passes it to bind. bind checks the five children in a fixed order and
 * builds the object only when all are present. Otherwise it throws, naming the first one it could
 * not find.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_location_base (LinearLayout root).
 */
public final class ActivityLocationBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView requestLocationIv;

  @NonNull
  public final LottieAnimationView locatingAnimView;

  @NonNull
  public final TextView locationTipsTv;

  @NonNull
  public final TextView allowLocationBtn;

  @NonNull
  public final TextView goSearchBtn;

  private ActivityLocationBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView requestLocationIv,
      @NonNull LottieAnimationView locatingAnimView,
      @NonNull TextView locationTipsTv,
      @NonNull TextView allowLocationBtn,
      @NonNull TextView goSearchBtn) {
    this.rootView = rootView;
    this.requestLocationIv = requestLocationIv;
    this.locatingAnimView = locatingAnimView;
    this.locationTipsTv = locationTipsTv;
    this.allowLocationBtn = allowLocationBtn;
    this.goSearchBtn = goSearchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the new root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_base, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at this point throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Lookups run in field order, and the first failed check breaks out. So if several views are
    // absent, the exception names request_location_iv before locating_anim_view, and so on.
    missingId: {
      id = R.id.request_location_iv;
      ImageView requestLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationIv == null) {
        break missingId;
      }

      id = R.id.locating_anim_view;
      // The lookup is typed by the assignment. A view with this ID but of another class therefore
      // fails the cast here instead of being reported as missing.
      LottieAnimationView locatingAnimView = ViewBindings.findChildViewById(rootView, id);
      if (locatingAnimView == null) {
        break missingId;
      }

      id = R.id.location_tips_tv;
      TextView locationTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTipsTv == null) {
        break missingId;
      }

      id = R.id.allow_location_btn;
      TextView allowLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowLocationBtn == null) {
        break missingId;
      }

      id = R.id.go_search_btn;
      TextView goSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (goSearchBtn == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type throws ClassCastException.
      return new ActivityLocationBaseBinding((LinearLayout) rootView, requestLocationIv, locatingAnimView, locationTipsTv, allowLocationBtn, goSearchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
