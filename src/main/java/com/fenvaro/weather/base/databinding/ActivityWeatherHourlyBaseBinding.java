/*
 * Binds activity_weather_hourly_base, which needs eleven views below its LinearLayout root: a
 * nested title binding plus an AppBarLayout, two LinearLayouts, a MarqueeText, two TextViews, a
 * TabRecyclerView, a divider View, a ProgressBar and a ViewPager2. inflate inflates the layout,
 * optionally attaches it, then calls bind. bind resolves the children one by one in field order
 * and builds the binding only when all eleven are present. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.view.widget.view.MarqueeText;
import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of R.layout.activity_weather_hourly_base (LinearLayout root).
 */
public final class ActivityWeatherHourlyBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentTitleBar;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final MarqueeText dateTv;

  @NonNull
  public final TextView tempTv;

  @NonNull
  public final TextView feelLikeTempTv;

  @NonNull
  public final TabRecyclerView hourlyRv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ViewPager2 hourlyPager;

  private ActivityWeatherHourlyBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPagerTitleBaseBinding titleView,
      @NonNull AppBarLayout appBar,
      @NonNull LinearLayout contentTitleBar,
      @NonNull LinearLayout dateView,
      @NonNull MarqueeText dateTv,
      @NonNull TextView tempTv,
      @NonNull TextView feelLikeTempTv,
      @NonNull TabRecyclerView hourlyRv,
      @NonNull View dividerView,
      @NonNull ProgressBar loadingBar,
      @NonNull ViewPager2 hourlyPager) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.appBar = appBar;
    this.contentTitleBar = contentTitleBar;
    this.dateView = dateView;
    this.dateTv = dateTv;
    this.tempTv = tempTv;
    this.feelLikeTempTv = feelLikeTempTv;
    this.hourlyRv = hourlyRv;
    this.dividerView = dividerView;
    this.loadingBar = loadingBar;
    this.hourlyPager = hourlyPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherHourlyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherHourlyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, and parent only gives layout
    // params. Attaching by hand below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_hourly_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherHourlyBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // title_view is checked first and hourly_pager last; this order decides which ID is reported
      // when several views are missing.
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

      id = R.id.content_title_bar;
      LinearLayout contentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleBar == null) {
        break missingId;
      }

      id = R.id.date_view;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.date_tv;
      // The lookup casts its result, so a view with this ID that is not a MarqueeText throws
      // ClassCastException rather than the missing-view error.
      MarqueeText dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.temp_tv;
      TextView tempTv = ViewBindings.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.feel_like_temp_tv;
      TextView feelLikeTempTv = ViewBindings.findChildViewById(rootView, id);
      if (feelLikeTempTv == null) {
        break missingId;
      }

      id = R.id.hourly_rv;
      // Likewise cast to TabRecyclerView; a view of any other class with this ID fails the
      // assignment.
      TabRecyclerView hourlyRv = ViewBindings.findChildViewById(rootView, id);
      if (hourlyRv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Kept as a plain View, so a view of any class with this ID is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.hourly_pager;
      // This is the last lookup; reaching the constructor below means all eleven views were found.
      ViewPager2 hourlyPager = ViewBindings.findChildViewById(rootView, id);
      if (hourlyPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type (LinearLayout,
      // TextView), so swapping two of them would still compile but would bind the wrong views.
      return new ActivityWeatherHourlyBaseBinding((LinearLayout) rootView, titleView, appBar, contentTitleBar, dateView, dateTv, tempTv, feelLikeTempTv, hourlyRv, dividerView, loadingBar, hourlyPager);
    }
    // For example, if loading_bar is missing, id is R.id.loading_bar when the block is left, and
    // hourly_pager is never searched. The message is "Missing required view with ID: " followed by
    // loading_bar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
