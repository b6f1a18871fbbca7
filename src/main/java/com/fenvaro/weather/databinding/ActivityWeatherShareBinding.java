/*
 * Holds typed references to the views of the share screen layout, with the layout's root as the
 * activity root. Either inflate overload turns the layout resource into a view tree and hands its
 * root to bind. bind looks up each required child by id, casts it to its declared class and passes
 * them all to the private constructor. One missing child stops binding with a NullPointerException
 * that names its id, so a built instance has every field non-null. All fields are final and set
 * once in the constructor.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.view.widget.view.MarqueeText;
import com.fenvaro.weather.view.widget.view.ViewPager2Indicator;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityWeatherShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final View backgroundColorView;

  @NonNull
  public final AppCompatImageView backgroundShareView;

  @NonNull
  public final AppCompatImageButton btnShareBack;

  @NonNull
  public final AppCompatImageView btnShareShare;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView ivGooglePlay;

  @NonNull
  public final AppCompatImageView ivShareView;

  @NonNull
  public final ConstraintLayout layoutShareBottom;

  @NonNull
  public final ViewPager2Indicator tabIndicator;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final MarqueeText tvShareTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout viewShareCode;

  @NonNull
  public final ConstraintLayout viewShareTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityWeatherShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull View backgroundColorView,
      @NonNull AppCompatImageView backgroundShareView, @NonNull AppCompatImageButton btnShareBack,
      @NonNull AppCompatImageView btnShareShare, @NonNull ConstraintLayout contentView,
      @NonNull AppCompatImageView ivGooglePlay, @NonNull AppCompatImageView ivShareView,
      @NonNull ConstraintLayout layoutShareBottom, @NonNull ViewPager2Indicator tabIndicator,
      @NonNull TextView tvShareText, @NonNull MarqueeText tvShareTitle,
      @NonNull ViewPager2 viewPager, @NonNull FrameLayout viewShareCode,
      @NonNull ConstraintLayout viewShareTitle) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.backgroundColorView = backgroundColorView;
    this.backgroundShareView = backgroundShareView;
    this.btnShareBack = btnShareBack;
    this.btnShareShare = btnShareShare;
    this.contentView = contentView;
    this.ivGooglePlay = ivGooglePlay;
    this.ivShareView = ivShareView;
    this.layoutShareBottom = layoutShareBottom;
    this.tabIndicator = tabIndicator;
    this.tvShareText = tvShareText;
    this.tvShareTitle = tvShareTitle;
    this.viewPager = viewPager;
    this.viewShareCode = viewShareCode;
    this.viewShareTitle = viewShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attaching is wanted, because LayoutInflater returns the
    // parent instead of the new root when it attaches; parent is still passed so the root gets
    // matching layout parameters.
    View root = inflater.inflate(R.layout.activity_weather_share, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set to the lookup that failed; for example, if btn_share_back is absent, the two
    // earlier lookups succeed, id ends as R.id.btn_share_back and that name goes into the message.
    missingId: {
      // The root serves as activityRoot; if the inflated root is not a ConstraintLayout, this cast
      // throws ClassCastException before any lookup runs.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.background_color_view;
      // findChildViewById searches below the root, not the root itself, so a view nested inside
      // another child is still found.
      View backgroundColorView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorView == null) {
        break missingId;
      }

      id = R.id.background_share_view;
      // If a view with this id exists but has another class, the cast throws ClassCastException
      // instead of the missing-view NullPointerException.
      AppCompatImageView backgroundShareView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundShareView == null) {
        break missingId;
      }

      id = R.id.btn_share_back;
      AppCompatImageButton btnShareBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShareBack == null) {
        break missingId;
      }

      id = R.id.btn_share_share;
      AppCompatImageView btnShareShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnShareShare == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_google_play;
      AppCompatImageView ivGooglePlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGooglePlay == null) {
        break missingId;
      }

      id = R.id.iv_share_view;
      AppCompatImageView ivShareView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareView == null) {
        break missingId;
      }

      id = R.id.layout_share_bottom;
      ConstraintLayout layoutShareBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareBottom == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      ViewPager2Indicator tabIndicator = (ViewPager2Indicator) ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      MarqueeText tvShareTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_share_code;
      FrameLayout viewShareCode = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareCode == null) {
        break missingId;
      }

      id = R.id.view_share_title;
      ConstraintLayout viewShareTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views; the root is cast again here for
      // the private field that getRoot returns.
      return new ActivityWeatherShareBinding((ConstraintLayout) rootView, activityRoot,
          backgroundColorView, backgroundShareView, btnShareBack, btnShareShare, contentView,
          ivGooglePlay, ivShareView, layoutShareBottom, tabIndicator, tvShareText, tvShareTitle,
          viewPager, viewShareCode, viewShareTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the missing view by name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
