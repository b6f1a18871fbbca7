/*
 * View binding for a single health detail screen: a LinearLayout root holding an icon, three text
 * views for name, body text and item title, an included pager title bar and a banner frame. bind
 * casts the root, then looks up the six children by id in a fixed order. The first null result
 * leaves the labelled block with id still naming that child, and the resource name of that id goes
 * into the thrown NullPointerException. The title bar is wrapped in its own
 * LayoutPagerTitleBaseBinding once found, so its contents are checked by that binding.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.base.databinding.LayoutPagerTitleBaseBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

public final class ActivityWeatherHealthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is cast rather than looked up.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final AppCompatImageView healthIconIv;

  @NonNull
  public final AppCompatTextView healthNameTv;

  @NonNull
  public final AppCompatTextView healthTextTv;

  @NonNull
  public final AppCompatTextView healthTitleItemTv;

  /**
   * Wraps the included title bar, so its inner views are reached through this nested binding
   * rather than through fields here.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding healthTitleView;

  @NonNull
  public final FrameLayout layoutBanner;

  private ActivityWeatherHealthItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull AppCompatImageView healthIconIv,
      @NonNull AppCompatTextView healthNameTv, @NonNull AppCompatTextView healthTextTv,
      @NonNull AppCompatTextView healthTitleItemTv,
      @NonNull LayoutPagerTitleBaseBinding healthTitleView, @NonNull FrameLayout layoutBanner) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.healthIconIv = healthIconIv;
    this.healthNameTv = healthNameTv;
    this.healthTextTv = healthTextTv;
    this.healthTitleItemTv = healthTitleItemTv;
    this.healthTitleView = healthTitleView;
    this.layoutBanner = layoutBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherHealthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherHealthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; the flag only controls the manual addView below.
    View root = inflater.inflate(R.layout.activity_weather_health_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherHealthItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any id lookup.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.health_icon_iv;
      AppCompatImageView healthIconIv = ViewBindings.findChildViewById(rootView, id);
      if (healthIconIv == null) {
        break missingId;
      }

      id = R.id.health_name_tv;
      AppCompatTextView healthNameTv = ViewBindings.findChildViewById(rootView, id);
      if (healthNameTv == null) {
        break missingId;
      }

      id = R.id.health_text_tv;
      AppCompatTextView healthTextTv = ViewBindings.findChildViewById(rootView, id);
      if (healthTextTv == null) {
        break missingId;
      }

      id = R.id.health_title_item_tv;
      AppCompatTextView healthTitleItemTv = ViewBindings.findChildViewById(rootView, id);
      if (healthTitleItemTv == null) {
        break missingId;
      }

      id = R.id.health_title_view;
      View healthTitleView = ViewBindings.findChildViewById(rootView, id);
      if (healthTitleView == null) {
        break missingId;
      }
      // Built only after the null check above, so a missing include reports health_title_view
      // itself.
      LayoutPagerTitleBaseBinding binding_healthTitleView = LayoutPagerTitleBaseBinding.bind(healthTitleView);

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      return new ActivityWeatherHealthItemBinding((LinearLayout) rootView, activityRoot,
          healthIconIv, healthNameTv, healthTextTv, healthTitleItemTv, binding_healthTitleView,
          layoutBanner);
    }
    // For example, if health_text_tv is missing, the icon and name lookups succeed, id is left at
    // R.id.health_text_tv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
