/*
 * View binding for the main weather screen: a DrawerLayout root holding a navigation view, a
 * toolbar include, a banner frame, the content area with its view pager and picture background, a
 * bottom view and two shadow views. bind looks up nine children by id in a fixed order inside a
 * labelled block. The first missing one leaves the block with id still set to its id, and that
 * resource name goes into the thrown NullPointerException. The root is not looked up but cast to
 * DrawerLayout, and the toolbar include gets its own nested LayoutMainWeatherToolbarBinding.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.pic.MyPicBackgroundView;
import com.fenvaro.weather.view.widget.view.MainViewPager;
import com.google.android.material.navigation.NavigationView;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

public final class ActivityWeatherMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final NavigationView acMainNavigationView;

  /**
   * The same object as rootView, since the root is the drawer itself.
   */
  @NonNull
  public final DrawerLayout activityRoot;

  @NonNull
  public final FrameLayout layoutBanner;

  /**
   * Nested binding over the included toolbar; its inner views are reached through it.
   */
  @NonNull
  public final LayoutMainWeatherToolbarBinding layoutToolbar;

  /**
   * Held as a plain View, so a view of any type with this id passes the lookup.
   */
  @NonNull
  public final View mainBottom;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final MainViewPager mainViewpager;

  @NonNull
  public final MyPicBackgroundView picBackground;

  @NonNull
  public final View viewScrollShadowBackground;

  @NonNull
  public final View viewShadowBackground;

  private ActivityWeatherMainBinding(@NonNull DrawerLayout rootView,
      @NonNull NavigationView acMainNavigationView, @NonNull DrawerLayout activityRoot,
      @NonNull FrameLayout layoutBanner, @NonNull LayoutMainWeatherToolbarBinding layoutToolbar,
      @NonNull View mainBottom, @NonNull ConstraintLayout mainContent,
      @NonNull MainViewPager mainViewpager, @NonNull MyPicBackgroundView picBackground,
      @NonNull View viewScrollShadowBackground, @NonNull View viewShadowBackground) {
    this.rootView = rootView;
    this.acMainNavigationView = acMainNavigationView;
    this.activityRoot = activityRoot;
    this.layoutBanner = layoutBanner;
    this.layoutToolbar = layoutToolbar;
    this.mainBottom = mainBottom;
    this.mainContent = mainContent;
    this.mainViewpager = mainViewpager;
    this.picBackground = picBackground;
    this.viewScrollShadowBackground = viewScrollShadowBackground;
    this.viewShadowBackground = viewShadowBackground;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the root is added to parent by hand before bind
    // runs.
    View root = inflater.inflate(R.layout.activity_weather_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Unlike the other bindings here, the navigation view is checked before the root cast, so a
      // missing navigation view is reported even when the root has the wrong type.
      id = R.id.ac_main_navigationView;
      NavigationView acMainNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (acMainNavigationView == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException here, after the navigation
      // view check.
      DrawerLayout activityRoot = (DrawerLayout) rootView;

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Bound only after the null check, so a missing toolbar reports layout_toolbar itself rather
      // than an error from inside the include.
      LayoutMainWeatherToolbarBinding binding_layoutToolbar = LayoutMainWeatherToolbarBinding.bind(layoutToolbar);

      id = R.id.main_bottom;
      View mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      MainViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.pic_background;
      MyPicBackgroundView picBackground = ViewBindings.findChildViewById(rootView, id);
      if (picBackground == null) {
        break missingId;
      }

      id = R.id.view_scroll_shadow_background;
      // The two shadow views and the bottom view are plain View lookups, needing only that a view
      // with the id is found.
      View viewScrollShadowBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollShadowBackground == null) {
        break missingId;
      }

      id = R.id.view_shadow_background;
      View viewShadowBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBackground == null) {
        break missingId;
      }

      return new ActivityWeatherMainBinding((DrawerLayout) rootView, acMainNavigationView,
          activityRoot, layoutBanner, binding_layoutToolbar, mainBottom, mainContent, mainViewpager,
          picBackground, viewScrollShadowBackground, viewShadowBackground);
    }
    // For example, if main_viewpager is missing, the earlier lookups succeed, id is left at
    // R.id.main_viewpager, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
