/*
 * Binds the daily-detail fragment layout: a FrameLayout root with a NestedScrollView and three
 * groups of views, wb, ow and wwo. Each group has the same shape: a CardView, a LinearLayout, a
 * title TextView, a RadioButton, a description TextView and a RecyclerView. bind looks up all
 * nineteen children in field order and casts the root only at the end. The private constructor
 * just stores them, and every inflate path ends in bind.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.fragment_datasource_daily_detail (FrameLayout root).
 */
public final class FragmentDatasourceDailyDetailBinding implements ViewBinding {
  /**
   * Unlike the holder bindings, the root is not also stored in a public field; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The wb group's six fields follow, matched by the ow and wwo groups in the same order; bind
   * checks them in exactly this sequence.
   */
  @NonNull
  public final CardView wbCard;

  @NonNull
  public final LinearLayout wbLayout;

  @NonNull
  public final TextView weatherBit;

  @NonNull
  public final RadioButton wbRb;

  @NonNull
  public final TextView wbDescTv;

  @NonNull
  public final RecyclerView wbList;

  @NonNull
  public final CardView owCard;

  @NonNull
  public final LinearLayout owLayout;

  @NonNull
  public final TextView openWeather;

  @NonNull
  public final RadioButton owRb;

  @NonNull
  public final TextView owDescTv;

  @NonNull
  public final RecyclerView owList;

  @NonNull
  public final CardView wwoCard;

  @NonNull
  public final LinearLayout wwoLayout;

  @NonNull
  public final TextView worldWeatherOnline;

  @NonNull
  public final RadioButton wwoRb;

  @NonNull
  public final TextView wwoDescTv;

  @NonNull
  public final RecyclerView wwoList;

  private FragmentDatasourceDailyDetailBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull CardView wbCard,
      @NonNull LinearLayout wbLayout,
      @NonNull TextView weatherBit,
      @NonNull RadioButton wbRb,
      @NonNull TextView wbDescTv,
      @NonNull RecyclerView wbList,
      @NonNull CardView owCard,
      @NonNull LinearLayout owLayout,
      @NonNull TextView openWeather,
      @NonNull RadioButton owRb,
      @NonNull TextView owDescTv,
      @NonNull RecyclerView owList,
      @NonNull CardView wwoCard,
      @NonNull LinearLayout wwoLayout,
      @NonNull TextView worldWeatherOnline,
      @NonNull RadioButton wwoRb,
      @NonNull TextView wwoDescTv,
      @NonNull RecyclerView wwoList) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.wbCard = wbCard;
    this.wbLayout = wbLayout;
    this.weatherBit = weatherBit;
    this.wbRb = wbRb;
    this.wbDescTv = wbDescTv;
    this.wbList = wbList;
    this.owCard = owCard;
    this.owLayout = owLayout;
    this.openWeather = openWeather;
    this.owRb = owRb;
    this.owDescTv = owDescTv;
    this.owList = owList;
    this.wwoCard = wwoCard;
    this.wwoLayout = wwoLayout;
    this.worldWeatherOnline = worldWeatherOnline;
    this.wwoRb = wwoRb;
    this.wwoDescTv = wwoDescTv;
    this.wwoList = wwoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatasourceDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatasourceDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_datasource_daily_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatasourceDailyDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // No cast happens before the lookups, so the root's type is not checked until all nineteen
      // children are found.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Each lookup searches below rootView on its own, and none depends on an earlier result, so
      // only their order decides which missing id is reported.
      id = R.id.wb_card;
      CardView wbCard = ViewBindings.findChildViewById(rootView, id);
      if (wbCard == null) {
        break missingId;
      }

      id = R.id.wb_layout;
      LinearLayout wbLayout = ViewBindings.findChildViewById(rootView, id);
      if (wbLayout == null) {
        break missingId;
      }

      id = R.id.weather_bit;
      TextView weatherBit = ViewBindings.findChildViewById(rootView, id);
      if (weatherBit == null) {
        break missingId;
      }

      id = R.id.wb_rb;
      RadioButton wbRb = ViewBindings.findChildViewById(rootView, id);
      if (wbRb == null) {
        break missingId;
      }

      id = R.id.wb_desc_tv;
      TextView wbDescTv = ViewBindings.findChildViewById(rootView, id);
      if (wbDescTv == null) {
        break missingId;
      }

      id = R.id.wb_list;
      RecyclerView wbList = ViewBindings.findChildViewById(rootView, id);
      if (wbList == null) {
        break missingId;
      }

      // Second group of six, checked after all of the wb group has passed.
      id = R.id.ow_card;
      CardView owCard = ViewBindings.findChildViewById(rootView, id);
      if (owCard == null) {
        break missingId;
      }

      id = R.id.ow_layout;
      LinearLayout owLayout = ViewBindings.findChildViewById(rootView, id);
      if (owLayout == null) {
        break missingId;
      }

      id = R.id.open_weather;
      TextView openWeather = ViewBindings.findChildViewById(rootView, id);
      if (openWeather == null) {
        break missingId;
      }

      id = R.id.ow_rb;
      RadioButton owRb = ViewBindings.findChildViewById(rootView, id);
      if (owRb == null) {
        break missingId;
      }

      id = R.id.ow_desc_tv;
      TextView owDescTv = ViewBindings.findChildViewById(rootView, id);
      if (owDescTv == null) {
        break missingId;
      }

      id = R.id.ow_list;
      RecyclerView owList = ViewBindings.findChildViewById(rootView, id);
      if (owList == null) {
        break missingId;
      }

      // Last group of six; wwo_list is the final and nineteenth lookup.
      id = R.id.wwo_card;
      CardView wwoCard = ViewBindings.findChildViewById(rootView, id);
      if (wwoCard == null) {
        break missingId;
      }

      id = R.id.wwo_layout;
      LinearLayout wwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (wwoLayout == null) {
        break missingId;
      }

      id = R.id.world_weather_online;
      TextView worldWeatherOnline = ViewBindings.findChildViewById(rootView, id);
      if (worldWeatherOnline == null) {
        break missingId;
      }

      id = R.id.wwo_rb;
      RadioButton wwoRb = ViewBindings.findChildViewById(rootView, id);
      if (wwoRb == null) {
        break missingId;
      }

      id = R.id.wwo_desc_tv;
      TextView wwoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (wwoDescTv == null) {
        break missingId;
      }

      id = R.id.wwo_list;
      RecyclerView wwoList = ViewBindings.findChildViewById(rootView, id);
      if (wwoList == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. A root that is not a FrameLayout throws
      // ClassCastException here, after all lookups. If a child is missing, the missing-view
      // exception comes first.
      return new FragmentDatasourceDailyDetailBinding((FrameLayout) rootView, nestedScrollView, wbCard, wbLayout, weatherBit, wbRb, wbDescTv, wbList, owCard, owLayout, openWeather, owRb, owDescTv, owList, wwoCard, wwoLayout, worldWeatherOnline, wwoRb, wwoDescTv, wwoList);
    }
    // Example: with every wb view present but ow_rb absent, the checks pass through owCard,
    // owLayout and openWeather, then break at the eleventh with id equal to R.id.ow_rb. The
    // message then ends in its package:id/ow_rb name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
