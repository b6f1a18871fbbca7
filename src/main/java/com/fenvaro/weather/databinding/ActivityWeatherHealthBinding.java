/*
 * View binding for the health screen layout: a LinearLayout root with a list, an included pager
 * title bar, a banner frame and a progress frame. bind looks up the children by id in a fixed
 * order and stops at the first missing one, turning its id into a resource name for the thrown
 * NullPointerException. The root itself is only cast, and the title view gets its own nested
 * LayoutPagerTitleBaseBinding.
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

import weather.forecast.channel.R;

public final class ActivityWeatherHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final RecyclerView healthRv;

  @NonNull
  public final LayoutPagerTitleBaseBinding healthTitleView;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final FrameLayout progressCircular;

  private ActivityWeatherHealthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull RecyclerView healthRv,
      @NonNull LayoutPagerTitleBaseBinding healthTitleView, @NonNull FrameLayout layoutBanner,
      @NonNull FrameLayout progressCircular) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.healthRv = healthRv;
    this.healthTitleView = healthTitleView;
    this.layoutBanner = layoutBanner;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent only decides whether parent.addView runs before bind.
    View root = inflater.inflate(R.layout.activity_weather_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherHealthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.health_rv;
      RecyclerView healthRv = ViewBindings.findChildViewById(rootView, id);
      if (healthRv == null) {
        break missingId;
      }

      id = R.id.health_title_view;
      View healthTitleView = ViewBindings.findChildViewById(rootView, id);
      if (healthTitleView == null) {
        break missingId;
      }
      // Wrapped only after its null check, so a missing title view reports health_title_view
      // rather than an error from inside the include.
      LayoutPagerTitleBaseBinding binding_healthTitleView = LayoutPagerTitleBaseBinding.bind(healthTitleView);

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // This id is read from a library's resource class rather than the app's own R.
      id = com.airbnb.lottie.R.id.progress_circular;
      FrameLayout progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      return new ActivityWeatherHealthBinding((LinearLayout) rootView, activityRoot, healthRv,
          binding_healthTitleView, layoutBanner, progressCircular);
    }
    // For example, if layout_banner is missing, the block is left there with id set to
    // R.id.layout_banner, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
