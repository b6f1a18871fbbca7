/*
 * Binds the views of the layout_share_3 resource to typed final fields, following the same path as
 * the other share bindings: an inflate overload builds the tree, bind finds each required child by
 * ID in a fixed order and casts it, and the private constructor stores the results. A binding is
 * returned only when every lookup succeeds, so all public fields are non-null. Otherwise bind
 * throws a NullPointerException naming the first ID that was not found. It covers fewer views than
 * LayoutShare2Binding, holding an AqiDetailHolder where that class holds an AqiValueHolder.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.air.ui.AqiDetailHolder;
import com.fenvaro.weather.view.widget.view.MarqueeText;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutShare3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.aqi_detail and cast to AqiDetailHolder; this is the first lookup, so if it is
   * absent the error names aqi_detail even when other views are missing too.
   */
  @NonNull
  public final AqiDetailHolder aqiDetail;

  /**
   * Set to the root view itself, not a child, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout headerBottomView;

  @NonNull
  public final AppCompatTextView tvShareCityName;

  @NonNull
  public final TextView tvShareHomeTopDesc;

  @NonNull
  public final AppCompatTextView tvShareHomeTopForecast;

  @NonNull
  public final MarqueeText tvShareHomeTopMaxTamp;

  @NonNull
  public final MarqueeText tvShareHomeTopMinTamp;

  /**
   * Typed AppCompatTextView here, while the field of the same name in LayoutShare2Binding is a
   * MarqueeText, so code shared between the two bindings cannot treat this field as one type.
   */
  @NonNull
  public final AppCompatTextView tvShareHomeTopTemp;

  @NonNull
  public final LinearLayout viewShareHomeTopTemps;

  private LayoutShare3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AqiDetailHolder aqiDetail, @NonNull ConstraintLayout contentView,
      @NonNull ConstraintLayout headerBottomView, @NonNull AppCompatTextView tvShareCityName,
      @NonNull TextView tvShareHomeTopDesc, @NonNull AppCompatTextView tvShareHomeTopForecast,
      @NonNull MarqueeText tvShareHomeTopMaxTamp, @NonNull MarqueeText tvShareHomeTopMinTamp,
      @NonNull AppCompatTextView tvShareHomeTopTemp,
      @NonNull LinearLayout viewShareHomeTopTemps) {
    this.rootView = rootView;
    this.aqiDetail = aqiDetail;
    this.contentView = contentView;
    this.headerBottomView = headerBottomView;
    this.tvShareCityName = tvShareCityName;
    this.tvShareHomeTopDesc = tvShareHomeTopDesc;
    this.tvShareHomeTopForecast = tvShareHomeTopForecast;
    this.tvShareHomeTopMaxTamp = tvShareHomeTopMaxTamp;
    this.tvShareHomeTopMinTamp = tvShareHomeTopMinTamp;
    this.tvShareHomeTopTemp = tvShareHomeTopTemp;
    this.viewShareHomeTopTemps = viewShareHomeTopTemps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShare3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShare3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root; the parent
    // only supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_share_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShare3Binding bind(@NonNull View rootView) {
    int id;
    // A break from any null check leaves id on the failed lookup's ID and jumps to the error path
    // below.
    missingId: {
      id = R.id.aqi_detail;
      AqiDetailHolder aqiDetail = (AqiDetailHolder) ViewBindings.findChildViewById(rootView, id);
      if (aqiDetail == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here instead of the missing-view error.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.header_bottom_view;
      ConstraintLayout headerBottomView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerBottomView == null) {
        break missingId;
      }

      id = R.id.tv_share_city_name;
      AppCompatTextView tvShareCityName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareCityName == null) {
        break missingId;
      }

      id = R.id.tv_share_home_top_desc;
      TextView tvShareHomeTopDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareHomeTopDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_home_top_forecast;
      AppCompatTextView tvShareHomeTopForecast = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareHomeTopForecast == null) {
        break missingId;
      }

      id = R.id.tv_share_home_top_max_tamp;
      MarqueeText tvShareHomeTopMaxTamp = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvShareHomeTopMaxTamp == null) {
        break missingId;
      }

      id = R.id.tv_share_home_top_min_tamp;
      MarqueeText tvShareHomeTopMinTamp = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvShareHomeTopMinTamp == null) {
        break missingId;
      }

      id = R.id.tv_share_home_top_temp;
      AppCompatTextView tvShareHomeTopTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareHomeTopTemp == null) {
        break missingId;
      }

      id = R.id.view_share_home_top_temps;
      LinearLayout viewShareHomeTopTemps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareHomeTopTemps == null) {
        break missingId;
      }

      // Only reached when all nine child lookups have returned views.
      return new LayoutShare3Binding((ConstraintLayout) rootView, aqiDetail, contentView,
          headerBottomView, tvShareCityName, tvShareHomeTopDesc, tvShareHomeTopForecast,
          tvShareHomeTopMaxTamp, tvShareHomeTopMinTamp, tvShareHomeTopTemp, viewShareHomeTopTemps);
    }
    // Example: if the tree has aqi_detail and header_bottom_view but lacks tv_share_city_name, id
    // is R.id.tv_share_city_name at the break and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
