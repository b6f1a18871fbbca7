/*
 * Binds layout_daily_pager_header_night_base, which differs from the day header only in that its
 * last view is a SingleSunMoonView under id moon_view. The root FrameLayout doubles as viewRoot,
 * and the icon, three texts and moon view are resolved by id in bind. Only after all of them are
 * found is the private constructor called. Inflating goes through bind, and a missing id becomes a
 * NullPointerException naming that resource.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.view.widget.view.SingleSunMoonView;

/**
 * Holds the views of R.layout.layout_daily_pager_header_night_base (FrameLayout root).
 */
public final class LayoutDailyPagerHeaderNightBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * viewRoot refers to the root object itself, taken by casting and not by an id lookup.
   */
  @NonNull
  public final FrameLayout viewRoot;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView tempTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView longDescTv;

  @NonNull
  public final SingleSunMoonView moonView;

  /**
   * Only bind calls this constructor, and only with every view found. Of its TextViews, descTv and
   * longDescTv sit next to each other, so the call order in bind has to match.
   */
  private LayoutDailyPagerHeaderNightBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewRoot,
      @NonNull ImageView iconImage,
      @NonNull TextView tempTv,
      @NonNull TextView descTv,
      @NonNull TextView longDescTv,
      @NonNull SingleSunMoonView moonView) {
    this.rootView = rootView;
    this.viewRoot = viewRoot;
    this.iconImage = iconImage;
    this.tempTv = tempTv;
    this.descTv = descTv;
    this.longDescTv = longDescTv;
    this.moonView = moonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyPagerHeaderNightBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyPagerHeaderNightBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching happens by hand below. A true attachToParent
    // with a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_daily_pager_header_night_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyPagerHeaderNightBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // id is updated ahead of each lookup, so on a break it names the view that failed. Lookups
    // stop at the first missing view: with temp_tv and moon_view both absent, temp_tv is reported.
    missingId: {
      // A root that is not a FrameLayout throws a ClassCastException here, before any id lookup
      // takes place.
      FrameLayout viewRoot = (FrameLayout) rootView;

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.temp_tv;
      TextView tempTv = ViewBindings.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.long_desc_tv;
      TextView longDescTv = ViewBindings.findChildViewById(rootView, id);
      if (longDescTv == null) {
        break missingId;
      }

      id = R.id.moon_view;
      // The moon view is located like the other children; the variable type is what requires it to
      // be a SingleSunMoonView.
      SingleSunMoonView moonView = ViewBindings.findChildViewById(rootView, id);
      if (moonView == null) {
        break missingId;
      }

      // The same root object fills both the rootView and viewRoot slots.
      return new LayoutDailyPagerHeaderNightBaseBinding((FrameLayout) rootView, viewRoot, iconImage, tempTv, descTv, longDescTv, moonView);
    }
    // getResourceName turns the failing id into package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
