/*
 * Binds activity_weather_daily_base, which needs five views under its LinearLayout root: a title
 * view wrapped in a nested LayoutPagerTitleBaseBinding, an AppBarLayout, a TabRecyclerView, a
 * plain divider View and a ViewPager2. inflate inflates the layout, optionally attaches it and
 * hands it to bind. bind finds the five children in that order and builds the binding only when
 * all are present. The public fields are final, so a binding always refers to the views it was
 * built with.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of R.layout.activity_weather_daily_base (LinearLayout root).
 */
public final class ActivityWeatherDailyBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabRecyclerView dailyRv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager2 dailyPager;

  private ActivityWeatherDailyBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPagerTitleBaseBinding titleView,
      @NonNull AppBarLayout appBar,
      @NonNull TabRecyclerView dailyRv,
      @NonNull View dividerView,
      @NonNull ViewPager2 dailyPager) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.appBar = appBar;
    this.dailyRv = dailyRv;
    this.dividerView = dividerView;
    this.dailyPager = dailyPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherDailyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherDailyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, and parent only supplies
    // layout params. Attaching by hand below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_weather_daily_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherDailyBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The title view is bound first, so its nested bind runs even when a later child such as
      // daily_pager turns out to be missing and the whole call throws.
      id = R.id.title_view;
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.daily_rv;
      // Typed lookups cast their results. A daily_rv that is not a TabRecyclerView, or a
      // daily_pager that is not a ViewPager2, throws ClassCastException instead of the
      // missing-view error.
      TabRecyclerView dailyRv = ViewBindings.findChildViewById(rootView, id);
      if (dailyRv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // The divider is kept as a plain View, so a view of any class with this ID is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.daily_pager;
      ViewPager2 dailyPager = ViewBindings.findChildViewById(rootView, id);
      if (dailyPager == null) {
        break missingId;
      }

      return new ActivityWeatherDailyBaseBinding((LinearLayout) rootView, titleView, appBar, dailyRv, dividerView, dailyPager);
    }
    // For example, with title_view, app_bar and daily_rv present but divider_view absent, id is
    // R.id.divider_view here, and the exception names that resource; daily_pager is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
