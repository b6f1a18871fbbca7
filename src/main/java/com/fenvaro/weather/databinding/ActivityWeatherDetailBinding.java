/*
 * View binding for the weather detail layout: a LinearLayout root holding a banner frame, an
 * included pager title bar, and a pull-to-refresh container with its header and list. bind looks
 * up each required child by id in a fixed order inside a labelled block. The first lookup that
 * returns null breaks out with id still holding that child's id, which becomes the resource name
 * in the NullPointerException message. The title view is wrapped in its own
 * LayoutPagerTitleBaseBinding, so the included layout must also pass that binding's checks.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.base.databinding.LayoutPagerTitleBaseBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import weather.forecast.channel.R;

public final class ActivityWeatherDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since the root itself is the activity root.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final LayoutPagerTitleBaseBinding layoutTitleView;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final RecyclerView weatherMainRecycler;

  @NonNull
  public final SmartRefreshLayout weatherMainRefresh;

  private ActivityWeatherDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull FrameLayout layoutBanner,
      @NonNull LayoutPagerTitleBaseBinding layoutTitleView, @NonNull ClassicsHeader refreshHeader,
      @NonNull RecyclerView weatherMainRecycler,
      @NonNull SmartRefreshLayout weatherMainRefresh) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.layoutBanner = layoutBanner;
    this.layoutTitleView = layoutTitleView;
    this.refreshHeader = refreshHeader;
    this.weatherMainRecycler = weatherMainRecycler;
    this.weatherMainRefresh = weatherMainRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true the root is added to
    // parent by hand before binding.
    View root = inflater.inflate(R.layout.activity_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // instead of the missing-id message.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_title_view;
      View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleView == null) {
        break missingId;
      }
      // The include is bound only after its null check, so a missing title view reports its own
      // id, while problems inside it are left to the nested bind.
      LayoutPagerTitleBaseBinding binding_layoutTitleView = LayoutPagerTitleBaseBinding.bind(layoutTitleView);

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.weather_main_recycler;
      RecyclerView weatherMainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainRecycler == null) {
        break missingId;
      }

      id = R.id.weather_main_refresh;
      SmartRefreshLayout weatherMainRefresh = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainRefresh == null) {
        break missingId;
      }

      return new ActivityWeatherDetailBinding((LinearLayout) rootView, activityRoot, layoutBanner,
          binding_layoutTitleView, refreshHeader, weatherMainRecycler, weatherMainRefresh);
    }
    // For example, if refresh_header is absent, id still holds R.id.refresh_header and
    // getResourceName returns its full package:id/refresh_header name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
