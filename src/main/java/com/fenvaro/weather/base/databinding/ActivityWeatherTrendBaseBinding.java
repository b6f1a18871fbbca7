/*
 * Binds the trend screen layout to typed fields for its scroll container and per-metric chart
 * views. inflate produces the view tree and passes its root to bind, which finds each required
 * child by id in field order and hands them to the private constructor. UV index, wind speed and
 * precipitation each get a catalog view, a horizontal trend scroller and a line chart. The
 * feel-like and visibility sections are bound only by their scrollers. A missing view stops bind
 * with a NullPointerException naming its id, and the root must be a LinearLayout.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;
import com.fenvaro.app.base.widget.chart.view.CatalogView;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

/**
 * Holds the views of R.layout.activity_weather_trend_base (LinearLayout root).
 */
public final class ActivityWeatherTrendBaseBinding implements ViewBinding {
  /**
   * Reached only through getRoot; holds the view passed to bind after its cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * An ImageView bound beside the UV index chart group; this class only stores it and attaches no
   * listener.
   */
  @NonNull
  public final ImageView uvIndexInfo;

  @NonNull
  public final CatalogView uvIndexCatalog;

  @NonNull
  public final TrendHorizontalScrollView uvIndexScroll;

  @NonNull
  public final TrendLineChartView uvIndexChart;

  /**
   * The only section title bound as a field, so its text can be changed from code; no other title
   * is reachable through this class.
   */
  @NonNull
  public final TextView windSpeedTitle;

  @NonNull
  public final CatalogView windSpeedCatalog;

  @NonNull
  public final TrendHorizontalScrollView windSpeedScroll;

  @NonNull
  public final TrendLineChartView windSpeedChart;

  /**
   * A SwitchCompat bound within the precipitation group; the binding stores it and attaches no
   * listener.
   */
  @NonNull
  public final SwitchCompat swRain;

  @NonNull
  public final CatalogView precipitationCatalog;

  @NonNull
  public final TrendHorizontalScrollView precipitationScroll;

  @NonNull
  public final TrendLineChartView precipitationChart;

  /**
   * For feel-like and visibility, only the scroller is bound, with no catalog or chart field, so
   * any views inside them are not reachable as fields.
   */
  @NonNull
  public final TrendHorizontalScrollView feelLikeScroll;

  @NonNull
  public final TrendHorizontalScrollView visibilityScroll;

  /**
   * Private, so bind is the only source of instances. Several parameters share a type (three
   * CatalogView, five TrendHorizontalScrollView and three TrendLineChartView), so the argument
   * order in bind must match this list exactly or views land in the wrong fields.
   */
  private ActivityWeatherTrendBaseBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull ImageView uvIndexInfo,
      @NonNull CatalogView uvIndexCatalog,
      @NonNull TrendHorizontalScrollView uvIndexScroll,
      @NonNull TrendLineChartView uvIndexChart,
      @NonNull TextView windSpeedTitle,
      @NonNull CatalogView windSpeedCatalog,
      @NonNull TrendHorizontalScrollView windSpeedScroll,
      @NonNull TrendLineChartView windSpeedChart,
      @NonNull SwitchCompat swRain,
      @NonNull CatalogView precipitationCatalog,
      @NonNull TrendHorizontalScrollView precipitationScroll,
      @NonNull TrendLineChartView precipitationChart,
      @NonNull TrendHorizontalScrollView feelLikeScroll,
      @NonNull TrendHorizontalScrollView visibilityScroll) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.uvIndexInfo = uvIndexInfo;
    this.uvIndexCatalog = uvIndexCatalog;
    this.uvIndexScroll = uvIndexScroll;
    this.uvIndexChart = uvIndexChart;
    this.windSpeedTitle = windSpeedTitle;
    this.windSpeedCatalog = windSpeedCatalog;
    this.windSpeedScroll = windSpeedScroll;
    this.windSpeedChart = windSpeedChart;
    this.swRain = swRain;
    this.precipitationCatalog = precipitationCatalog;
    this.precipitationScroll = precipitationScroll;
    this.precipitationChart = precipitationChart;
    this.feelLikeScroll = feelLikeScroll;
    this.visibilityScroll = visibilityScroll;
  }

  /**
   * Narrows the return type to LinearLayout, which holds because bind casts the root before
   * construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherTrendBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the layout root that bind needs. parent
   * only supplies layout parameters; addView attaches afterwards and requires a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityWeatherTrendBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weather_trend_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a null result breaks out with id naming the missing view. For
   * example, with precipitation_chart absent, the twelve earlier lookups succeed, the exception
   * names precipitation_chart, and feel_like_scroll and visibility_scroll are never searched.
   */
  @NonNull
  public static ActivityWeatherTrendBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.scroll_view;
      // Matches only views beneath the root. A root that is not a ViewGroup yields null here, and
      // the error then names scroll_view.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.uv_index_info;
      ImageView uvIndexInfo = ViewBindings.findChildViewById(rootView, id);
      if (uvIndexInfo == null) {
        break missingId;
      }

      id = R.id.uv_index_catalog;
      CatalogView uvIndexCatalog = ViewBindings.findChildViewById(rootView, id);
      if (uvIndexCatalog == null) {
        break missingId;
      }

      id = R.id.uv_index_scroll;
      TrendHorizontalScrollView uvIndexScroll = ViewBindings.findChildViewById(rootView, id);
      if (uvIndexScroll == null) {
        break missingId;
      }

      id = R.id.uv_index_chart;
      TrendLineChartView uvIndexChart = ViewBindings.findChildViewById(rootView, id);
      if (uvIndexChart == null) {
        break missingId;
      }

      id = R.id.wind_speed_title;
      TextView windSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedTitle == null) {
        break missingId;
      }

      id = R.id.wind_speed_catalog;
      CatalogView windSpeedCatalog = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedCatalog == null) {
        break missingId;
      }

      id = R.id.wind_speed_scroll;
      TrendHorizontalScrollView windSpeedScroll = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedScroll == null) {
        break missingId;
      }

      id = R.id.wind_speed_chart;
      TrendLineChartView windSpeedChart = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedChart == null) {
        break missingId;
      }

      id = R.id.sw_rain;
      SwitchCompat swRain = ViewBindings.findChildViewById(rootView, id);
      if (swRain == null) {
        break missingId;
      }

      id = R.id.precipitation_catalog;
      CatalogView precipitationCatalog = ViewBindings.findChildViewById(rootView, id);
      if (precipitationCatalog == null) {
        break missingId;
      }

      id = R.id.precipitation_scroll;
      TrendHorizontalScrollView precipitationScroll = ViewBindings.findChildViewById(rootView, id);
      if (precipitationScroll == null) {
        break missingId;
      }

      id = R.id.precipitation_chart;
      TrendLineChartView precipitationChart = ViewBindings.findChildViewById(rootView, id);
      if (precipitationChart == null) {
        break missingId;
      }

      id = R.id.feel_like_scroll;
      TrendHorizontalScrollView feelLikeScroll = ViewBindings.findChildViewById(rootView, id);
      if (feelLikeScroll == null) {
        break missingId;
      }

      id = R.id.visibility_scroll;
      TrendHorizontalScrollView visibilityScroll = ViewBindings.findChildViewById(rootView, id);
      if (visibilityScroll == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with ClassCastException, only after
      // all lookups have succeeded.
      return new ActivityWeatherTrendBaseBinding((LinearLayout) rootView, scrollView, uvIndexInfo, uvIndexCatalog, uvIndexScroll, uvIndexChart, windSpeedTitle, windSpeedCatalog, windSpeedScroll, windSpeedChart, swRain, precipitationCatalog, precipitationScroll, precipitationChart, feelLikeScroll, visibilityScroll);
    }
    // Reached only through a break from the block above; resolves the numeric id to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
