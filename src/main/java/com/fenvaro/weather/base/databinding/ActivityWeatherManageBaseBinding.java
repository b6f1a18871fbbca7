/*
 * Binds activity_weather_manage_base and exposes its LinearLayout root both privately and as
 * activityRoot, plus four ImageViews, a FrameLayout and a TextView, with no nested binding.
 * inflate passes the inflated tree to bind. bind finds the six children in order and throws a
 * NullPointerException naming the first missing one, so a returned binding always has every field
 * set.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_weather_manage_base (LinearLayout root).
 */
public final class ActivityWeatherManageBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout adSwitchView;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final TextView searchView;

  private ActivityWeatherManageBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot,
      @NonNull ImageView backBtn,
      @NonNull FrameLayout adSwitchView,
      @NonNull ImageView editBtn,
      @NonNull ImageView locateBtn,
      @NonNull ImageView locationBtn,
      @NonNull TextView searchView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.backBtn = backBtn;
    this.adSwitchView = adSwitchView;
    this.editBtn = editBtn;
    this.locateBtn = locateBtn;
    this.locationBtn = locationBtn;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherManageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherManageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call yields the layout root. Adding it to parent below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_manage_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherManageBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException
      // before any missing-view check.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.back_btn;
      // Four lookups are typed ImageView, so each of those IDs must belong to an ImageView or a
      // subclass, or the assignment throws ClassCastException.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ad_switch_view;
      // Cast to FrameLayout; a view of any other class with this ID fails here.
      FrameLayout adSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (adSwitchView == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.locate_btn;
      ImageView locateBtn = ViewBindings.findChildViewById(rootView, id);
      if (locateBtn == null) {
        break missingId;
      }

      id = R.id.location_btn;
      ImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.search_view;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The four ImageViews are passed in lookup order, matching the constructor's parameters.
      // Because they share a type, a swap would compile and bind the wrong views.
      return new ActivityWeatherManageBaseBinding((LinearLayout) rootView, activityRoot, backBtn, adSwitchView, editBtn, locateBtn, locationBtn, searchView);
    }
    // For example, if edit_btn is missing, id is R.id.edit_btn, and the message names it;
    // locate_btn, location_btn and search_view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
