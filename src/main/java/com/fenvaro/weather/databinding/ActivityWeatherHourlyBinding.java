/*
 * Binds the hourly forecast screen's layout. inflate builds R.layout.activity_weather_hourly and
 * passes the root to bind. bind casts the root to LinearLayout and fills nine view fields by id
 * through findViewById. It passes each lookup result straight to the constructor, with no labeled
 * missing-id report like the search binding's.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for activity_weather_hourly (the hourly forecast screen).
 */
public final class ActivityWeatherHourlyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView llBack;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final TextView tvHourlyHint;
  @NonNull
  public final TextView tvHourlyHigh;
  @NonNull
  public final TextView tvHourlyLow;
  @NonNull
  public final RecyclerView rvHourlyTabs;
  @NonNull
  public final ViewPager2 pagerHourly;
  @NonNull
  public final ProgressBar progressHourly;

  /**
   * Only bind calls this. The arguments follow the order of the ids in bind, so swapping two ids
   * of the same view type would bind the wrong views with no error.
   */
  private ActivityWeatherHourlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView llBack,
      @NonNull TextView tvTitle, @NonNull AppBarLayout appBar, @NonNull TextView tvHourlyHint,
      @NonNull TextView tvHourlyHigh, @NonNull TextView tvHourlyLow,
      @NonNull RecyclerView rvHourlyTabs, @NonNull ViewPager2 pagerHourly,
      @NonNull ProgressBar progressHourly) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvTitle = tvTitle;
    this.appBar = appBar;
    this.tvHourlyHint = tvHourlyHint;
    this.tvHourlyHigh = tvHourlyHigh;
    this.tvHourlyLow = tvHourlyLow;
    this.rvHourlyTabs = rvHourlyTabs;
    this.pagerHourly = pagerHourly;
    this.progressHourly = progressHourly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout parameters. With attachToParent set to true it
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_weather_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherHourlyBinding bind(@NonNull View rootView) {
    // findViewById checks rootView itself and then its descendants for each id. Each result is
    // cast to its constructor parameter type, so a view of another class under an id fails with a
    // ClassCastException.
    return new ActivityWeatherHourlyBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ll_back), rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.app_bar), rootView.findViewById(R.id.tv_hourly_hint),
        rootView.findViewById(R.id.tv_hourly_high), rootView.findViewById(R.id.tv_hourly_low),
        rootView.findViewById(R.id.rv_hourly_tabs), rootView.findViewById(R.id.pager_hourly),
        rootView.findViewById(R.id.progress_hourly));
  }
}
