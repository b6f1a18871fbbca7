package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.MarqueeText;
import com.google.android.play.core.appupdate.d_2;

import weather.forecast.channel.R;

import z1.a_2;

/**
 * Binding for the current-conditions header. All 21 looked-up views are required, and the first
 * null lookup stops bind. content and the root are the same ConstraintLayout.
 */
public final class LayoutMainHolderHeaderCurrentBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final AppCompatImageView aqiIcon;

  public final LinearLayout aqiView;

  public final AppCompatImageView buttonSwitchDatasource;

  public final ConstraintLayout content;

  public final AppCompatTextView dailyTempTv;

  public final MarqueeText descEndTv;

  public final AppCompatImageView descIv;

  public final LinearLayout descLayout;

  public final MarqueeText descTv;

  public final MarqueeText headlineTv;

  public final AppCompatImageView itemCoatImage;

  public final AppCompatImageView itemSunscreenImage;

  public final AppCompatImageView itemUmbrellaImage;

  public final AppCompatImageView mainHeaderAqiIv;

  public final AppCompatTextView mainHeaderAqiTv;

  public final AppCompatTextView maxTempTv;

  public final AppCompatTextView minTempTv;

  public final TextView tempTv;

  public final AppCompatTextView tvWind;

  public final LinearLayout viewHomeTopTemps;

  public final LinearLayout viewWind;

  private LayoutMainHolderHeaderCurrentBinding(ConstraintLayout rootView,
      AppCompatImageView aqiIcon, LinearLayout aqiView,
      AppCompatImageView buttonSwitchDatasource, ConstraintLayout content,
      AppCompatTextView dailyTempTv, MarqueeText descEndTv, AppCompatImageView descIv,
      LinearLayout descLayout, MarqueeText descTv, MarqueeText headlineTv,
      AppCompatImageView itemCoatImage, AppCompatImageView itemSunscreenImage,
      AppCompatImageView itemUmbrellaImage, AppCompatImageView mainHeaderAqiIv,
      AppCompatTextView mainHeaderAqiTv, AppCompatTextView maxTempTv,
      AppCompatTextView minTempTv, TextView tempTv, AppCompatTextView tvWind,
      LinearLayout viewHomeTopTemps, LinearLayout viewWind) {
    this.rootView = rootView;
    this.aqiIcon = aqiIcon;
    this.aqiView = aqiView;
    this.buttonSwitchDatasource = buttonSwitchDatasource;
    this.content = content;
    this.dailyTempTv = dailyTempTv;
    this.descEndTv = descEndTv;
    this.descIv = descIv;
    this.descLayout = descLayout;
    this.descTv = descTv;
    this.headlineTv = headlineTv;
    this.itemCoatImage = itemCoatImage;
    this.itemSunscreenImage = itemSunscreenImage;
    this.itemUmbrellaImage = itemUmbrellaImage;
    this.mainHeaderAqiIv = mainHeaderAqiIv;
    this.mainHeaderAqiTv = mainHeaderAqiTv;
    this.maxTempTv = maxTempTv;
    this.minTempTv = minTempTv;
    this.tempTv = tempTv;
    this.tvWind = tvWind;
    this.viewHomeTopTemps = viewHomeTopTemps;
    this.viewWind = viewWind;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderHeaderCurrentBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent, so layout params from the layout's root tag are not
    // resolved against one.
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderHeaderCurrentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the explicit addView below is the only place the view joins
    // the parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_main_holder_header_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainHolderHeaderCurrentBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id_2.aqi_icon;
      // Lookups run in id-name order. When several views are missing, only the first in this order
      // is named in the exception.
      AppCompatImageView aqiIcon = (AppCompatImageView) d_2.o(rootView, id);
      if (aqiIcon == null) {
        break missingId;
      }

      id = R.id_2.aqi_view;
      LinearLayout aqiView = (LinearLayout) d_2.o(rootView, id);
      if (aqiView == null) {
        break missingId;
      }

      id = R.id_2.button_switch_datasource;
      // If a view with this id exists but has another class, the cast throws ClassCastException,
      // not the named NullPointerException below.
      AppCompatImageView buttonSwitchDatasource = (AppCompatImageView) d_2.o(rootView, id);
      if (buttonSwitchDatasource == null) {
        break missingId;
      }

      // Uses the root rather than a lookup, so content needs no id check and can never be missing.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id_2.daily_temp_tv;
      AppCompatTextView dailyTempTv = (AppCompatTextView) d_2.o(rootView, id);
      if (dailyTempTv == null) {
        break missingId;
      }

      id = R.id_2.desc_end_tv;
      MarqueeText descEndTv = (MarqueeText) d_2.o(rootView, id);
      if (descEndTv == null) {
        break missingId;
      }

      id = R.id_2.desc_iv;
      AppCompatImageView descIv = (AppCompatImageView) d_2.o(rootView, id);
      if (descIv == null) {
        break missingId;
      }

      id = R.id_2.desc_layout;
      LinearLayout descLayout = (LinearLayout) d_2.o(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id_2.desc_tv;
      MarqueeText descTv = (MarqueeText) d_2.o(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id_2.headline_tv;
      // headline_tv is also used in the hourly layout. Each binding searches only under its own
      // root, so the shared name does not mix them up.
      MarqueeText headlineTv = (MarqueeText) d_2.o(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = R.id_2.item_coat_image;
      AppCompatImageView itemCoatImage = (AppCompatImageView) d_2.o(rootView, id);
      if (itemCoatImage == null) {
        break missingId;
      }

      id = R.id_2.item_sunscreen_image;
      AppCompatImageView itemSunscreenImage = (AppCompatImageView) d_2.o(rootView, id);
      if (itemSunscreenImage == null) {
        break missingId;
      }

      id = R.id_2.item_umbrella_image;
      AppCompatImageView itemUmbrellaImage = (AppCompatImageView) d_2.o(rootView, id);
      if (itemUmbrellaImage == null) {
        break missingId;
      }

      id = R.id_2.main_header_aqi_iv;
      AppCompatImageView mainHeaderAqiIv = (AppCompatImageView) d_2.o(rootView, id);
      if (mainHeaderAqiIv == null) {
        break missingId;
      }

      id = R.id_2.main_header_aqi_tv;
      AppCompatTextView mainHeaderAqiTv = (AppCompatTextView) d_2.o(rootView, id);
      if (mainHeaderAqiTv == null) {
        break missingId;
      }

      id = R.id_2.max_temp_tv;
      AppCompatTextView maxTempTv = (AppCompatTextView) d_2.o(rootView, id);
      if (maxTempTv == null) {
        break missingId;
      }

      id = R.id_2.min_temp_tv;
      AppCompatTextView minTempTv = (AppCompatTextView) d_2.o(rootView, id);
      if (minTempTv == null) {
        break missingId;
      }

      id = R.id_2.temp_tv;
      // tempTv is typed as a plain TextView, unlike its neighbours, so the layout may use any
      // TextView subclass for it.
      TextView tempTv = (TextView) d_2.o(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id_2.tv_wind;
      AppCompatTextView tvWind = (AppCompatTextView) d_2.o(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id_2.view_home_top_temps;
      LinearLayout viewHomeTopTemps = (LinearLayout) d_2.o(rootView, id);
      if (viewHomeTopTemps == null) {
        break missingId;
      }

      id = R.id_2.view_wind;
      LinearLayout viewWind = (LinearLayout) d_2.o(rootView, id);
      if (viewWind == null) {
        break missingId;
      }

      // The root is cast again here. Both this cast and the one for content throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutMainHolderHeaderCurrentBinding((ConstraintLayout) rootView, aqiIcon, aqiView,
          buttonSwitchDatasource, content, dailyTempTv, descEndTv, descIv, descLayout, descTv,
          headlineTv, itemCoatImage, itemSunscreenImage, itemUmbrellaImage, mainHeaderAqiIv,
          mainHeaderAqiTv, maxTempTv, minTempTv, tempTv, tvWind, viewHomeTopTemps, viewWind);
    }
    // getResourceName turns the recorded int id back into its "package:type/name" form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
