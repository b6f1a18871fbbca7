/*
 * Holds the views of the current-conditions header sub-layout, whose root is a ConstraintLayout,
 * as twenty-one public final fields besides the private root. Image views, text views, three
 * MarqueeText lines and four LinearLayout groups are looked up by id in bind, which both inflate
 * overloads call after loading the layout. The lookups run in the order of the field names, and
 * the first absent id stops binding with a NullPointerException naming it. The enclosing header
 * binding calls bind on the header_current child, so a failure here surfaces while that outer bind
 * runs.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.view.MarqueeText;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderHeaderCurrentBinding implements ViewBinding {
  /**
   * The root, kept private and returned through getRoot; the content field points at the same
   * object.
   */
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

  /**
   * Declared as a plain TextView, unlike the neighbouring AppCompatTextView fields, so the cast in
   * bind accepts any TextView in the layout.
   */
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
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderHeaderCurrentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_main_holder_header_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainHolderHeaderCurrentBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the child just searched for; the code after the
    // block turns it into the exception message.
    missingId: {
      id = R.id.aqi_icon;
      // A null lookup result casts without error, so the null check below still catches a missing
      // view; a view of the wrong class fails at the cast with ClassCastException instead.
      AppCompatImageView aqiIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aqiIcon == null) {
        break missingId;
      }

      id = R.id.aqi_view;
      LinearLayout aqiView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aqiView == null) {
        break missingId;
      }

      id = R.id.button_switch_datasource;
      AppCompatImageView buttonSwitchDatasource = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitchDatasource == null) {
        break missingId;
      }

      // No lookup here: content is the root cast to ConstraintLayout, so no id can go missing for
      // it.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.daily_temp_tv;
      AppCompatTextView dailyTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyTempTv == null) {
        break missingId;
      }

      id = R.id.desc_end_tv;
      MarqueeText descEndTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (descEndTv == null) {
        break missingId;
      }

      id = R.id.desc_iv;
      AppCompatImageView descIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (descIv == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      LinearLayout descLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      MarqueeText descTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // headline_tv is searched for only under this root, so a view with the same id in another
      // layout does not match.
      id = R.id.headline_tv;
      MarqueeText headlineTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = R.id.item_coat_image;
      AppCompatImageView itemCoatImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemCoatImage == null) {
        break missingId;
      }

      id = R.id.item_sunscreen_image;
      AppCompatImageView itemSunscreenImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemSunscreenImage == null) {
        break missingId;
      }

      id = R.id.item_umbrella_image;
      AppCompatImageView itemUmbrellaImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemUmbrellaImage == null) {
        break missingId;
      }

      id = R.id.main_header_aqi_iv;
      AppCompatImageView mainHeaderAqiIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderAqiIv == null) {
        break missingId;
      }

      id = R.id.main_header_aqi_tv;
      AppCompatTextView mainHeaderAqiTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderAqiTv == null) {
        break missingId;
      }

      id = R.id.max_temp_tv;
      AppCompatTextView maxTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (maxTempTv == null) {
        break missingId;
      }

      id = R.id.min_temp_tv;
      AppCompatTextView minTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (minTempTv == null) {
        break missingId;
      }

      // Passing the cast reaches only the TextView type, so anything specific to AppCompat cannot
      // be relied on for this field.
      id = R.id.temp_tv;
      TextView tempTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      AppCompatTextView tvWind = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.view_home_top_temps;
      LinearLayout viewHomeTopTemps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewHomeTopTemps == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all twenty ids were found.
      id = R.id.view_wind;
      LinearLayout viewWind = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewWind == null) {
        break missingId;
      }

      // Arguments go in constructor order; many neighbours share a type, so swapping two would
      // still compile but put views in the wrong fields.
      return new LayoutMainHolderHeaderCurrentBinding((ConstraintLayout) rootView, aqiIcon, aqiView,
          buttonSwitchDatasource, content, dailyTempTv, descEndTv, descIv, descLayout, descTv,
          headlineTv, itemCoatImage, itemSunscreenImage, itemUmbrellaImage, mainHeaderAqiIv,
          mainHeaderAqiTv, maxTempTv, minTempTv, tempTv, tvWind, viewHomeTopTemps, viewWind);
    }
    // Only the first missing id is reported; if both desc_iv and view_wind were absent, the break
    // at desc_iv leaves view_wind unchecked and the message names desc_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
