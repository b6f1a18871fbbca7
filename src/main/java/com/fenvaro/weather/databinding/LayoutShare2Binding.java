/*
 * Binds the views of the layout_share_2 resource to typed final fields so callers can fill them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up every required child by ID in a fixed order, casts each to its expected
 * widget class and passes them all to the private constructor. A binding exists only once every
 * lookup has succeeded, so each public field is non-null for the binding's whole life. If a child
 * is absent, bind throws a NullPointerException naming the first missing ID instead of returning a
 * partial binding.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.air.ui.AqiValueHolder;
import com.fenvaro.weather.view.widget.view.MarqueeText;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutShare2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object here and in
   * contentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AqiValueHolder aqiView;

  /**
   * Not a separate child: bind fills it with the root view itself cast to ConstraintLayout, so it
   * is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout headerBottomView;

  @NonNull
  public final AppCompatImageView ivDailyNext;

  /**
   * Held as a MarqueeText, like the temperature fields, not as an image view; bind casts the found
   * view to MarqueeText, so any other widget under this ID throws ClassCastException.
   */
  @NonNull
  public final MarqueeText ivDailyNextDivider;

  @NonNull
  public final AppCompatImageView ivDailyNextNext;

  @NonNull
  public final AppCompatImageView ivGooglePlay;

  @NonNull
  public final ConstraintLayout layoutShareBottom;

  @NonNull
  public final MarqueeText tvDailyNextHighTemp;

  @NonNull
  public final MarqueeText tvDailyNextLowTemp;

  @NonNull
  public final MarqueeText tvDailyNextNextDate;

  @NonNull
  public final MarqueeText tvDailyNextNextDivider;

  @NonNull
  public final MarqueeText tvDailyNextNextHighTemp;

  @NonNull
  public final MarqueeText tvDailyNextNextLowTemp;

  @NonNull
  public final MarqueeText tvDailyNextNextWeek;

  @NonNull
  public final MarqueeText tvDailyNextWeek;

  @NonNull
  public final MarqueeText tvNextNextProRain;

  @NonNull
  public final MarqueeText tvNextProRain;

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

  @NonNull
  public final MarqueeText tvShareHomeTopTemp;

  @NonNull
  public final MarqueeText tvShareText;

  /**
   * Held as a plain View, so bind applies no cast and any widget class under this ID is accepted.
   */
  @NonNull
  public final View viewDailyDivider;

  @NonNull
  public final ConstraintLayout viewDailyNext;

  @NonNull
  public final ConstraintLayout viewDailyNextNext;

  @NonNull
  public final FrameLayout viewShareCode;

  @NonNull
  public final LinearLayout viewShareHomeTopTemps;

  /**
   * Private, so bind is the only way to create a binding and every argument has already passed its
   * null check; the constructor only stores references and does no lookups.
   */
  private LayoutShare2Binding(@NonNull ConstraintLayout rootView, @NonNull AqiValueHolder aqiView,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout headerBottomView,
      @NonNull AppCompatImageView ivDailyNext, @NonNull MarqueeText ivDailyNextDivider,
      @NonNull AppCompatImageView ivDailyNextNext, @NonNull AppCompatImageView ivGooglePlay,
      @NonNull ConstraintLayout layoutShareBottom, @NonNull MarqueeText tvDailyNextHighTemp,
      @NonNull MarqueeText tvDailyNextLowTemp, @NonNull MarqueeText tvDailyNextNextDate,
      @NonNull MarqueeText tvDailyNextNextDivider, @NonNull MarqueeText tvDailyNextNextHighTemp,
      @NonNull MarqueeText tvDailyNextNextLowTemp, @NonNull MarqueeText tvDailyNextNextWeek,
      @NonNull MarqueeText tvDailyNextWeek, @NonNull MarqueeText tvNextNextProRain,
      @NonNull MarqueeText tvNextProRain, @NonNull AppCompatTextView tvShareCityName,
      @NonNull TextView tvShareHomeTopDesc, @NonNull AppCompatTextView tvShareHomeTopForecast,
      @NonNull MarqueeText tvShareHomeTopMaxTamp, @NonNull MarqueeText tvShareHomeTopMinTamp,
      @NonNull MarqueeText tvShareHomeTopTemp, @NonNull MarqueeText tvShareText,
      @NonNull View viewDailyDivider, @NonNull ConstraintLayout viewDailyNext,
      @NonNull ConstraintLayout viewDailyNextNext, @NonNull FrameLayout viewShareCode,
      @NonNull LinearLayout viewShareHomeTopTemps) {
    this.rootView = rootView;
    this.aqiView = aqiView;
    this.contentView = contentView;
    this.headerBottomView = headerBottomView;
    this.ivDailyNext = ivDailyNext;
    this.ivDailyNextDivider = ivDailyNextDivider;
    this.ivDailyNextNext = ivDailyNextNext;
    this.ivGooglePlay = ivGooglePlay;
    this.layoutShareBottom = layoutShareBottom;
    this.tvDailyNextHighTemp = tvDailyNextHighTemp;
    this.tvDailyNextLowTemp = tvDailyNextLowTemp;
    this.tvDailyNextNextDate = tvDailyNextNextDate;
    this.tvDailyNextNextDivider = tvDailyNextNextDivider;
    this.tvDailyNextNextHighTemp = tvDailyNextNextHighTemp;
    this.tvDailyNextNextLowTemp = tvDailyNextNextLowTemp;
    this.tvDailyNextNextWeek = tvDailyNextNextWeek;
    this.tvDailyNextWeek = tvDailyNextWeek;
    this.tvNextNextProRain = tvNextNextProRain;
    this.tvNextProRain = tvNextProRain;
    this.tvShareCityName = tvShareCityName;
    this.tvShareHomeTopDesc = tvShareHomeTopDesc;
    this.tvShareHomeTopForecast = tvShareHomeTopForecast;
    this.tvShareHomeTopMaxTamp = tvShareHomeTopMaxTamp;
    this.tvShareHomeTopMinTamp = tvShareHomeTopMinTamp;
    this.tvShareHomeTopTemp = tvShareHomeTopTemp;
    this.tvShareText = tvShareText;
    this.viewDailyDivider = viewDailyDivider;
    this.viewDailyNext = viewDailyNext;
    this.viewDailyNextNext = viewDailyNextNext;
    this.viewShareCode = viewShareCode;
    this.viewShareHomeTopTemps = viewShareHomeTopTemps;
  }

  /**
   * Returns the same root view that was inflated or passed to bind; when no parent was used,
   * callers attach it themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutShare2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // false keeps the inflater from attaching; attachment is done explicitly below so that the
    // layout's own root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_share_2, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so attachment never affects which
    // children are found.
    return bind(root);
  }

  /**
   * Binds an existing tree whose root must be a ConstraintLayout, so it can also be used directly
   * on a view inflated elsewhere. Each child is searched for beneath rootView, and a view of the
   * wrong class under a required ID throws ClassCastException at its cast rather than the
   * missing-view exception.
   */
  @NonNull
  public static LayoutShare2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Any break out of this block skips the return and falls through to the error path, so the
    // block is left normally only by returning a complete binding.
    missingId: {
      // Each ID is assigned before its lookup, which is what lets the error path report the exact
      // view that was not found.
      id = R.id.aqi_view;
      // The cast comes right after the lookup; a null result passes the cast unchanged and is
      // caught by the null check that follows.
      AqiValueHolder aqiView = (AqiValueHolder) ViewBindings.findChildViewById(rootView, id);
      if (aqiView == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast directly, so a root that is not a ConstraintLayout
      // throws ClassCastException here, after the aqi_view check.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.header_bottom_view;
      ConstraintLayout headerBottomView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerBottomView == null) {
        break missingId;
      }

      id = R.id.iv_daily_next;
      AppCompatImageView ivDailyNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDailyNext == null) {
        break missingId;
      }

      id = R.id.iv_daily_next_divider;
      MarqueeText ivDailyNextDivider = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (ivDailyNextDivider == null) {
        break missingId;
      }

      id = R.id.iv_daily_next_next;
      AppCompatImageView ivDailyNextNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDailyNextNext == null) {
        break missingId;
      }

      id = R.id.iv_google_play;
      AppCompatImageView ivGooglePlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGooglePlay == null) {
        break missingId;
      }

      id = R.id.layout_share_bottom;
      ConstraintLayout layoutShareBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareBottom == null) {
        break missingId;
      }

      id = R.id.tv_daily_next_high_temp;
      MarqueeText tvDailyNextHighTemp = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNextHighTemp == null) {
        break missingId;
      }

      id = R.id.tv_daily_next_low_temp;
      MarqueeText tvDailyNextLowTemp = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNextLowTemp == null) {
        break missingId;
      }

      id = R.id.tv_daily_next_next_date;
      MarqueeText tvDailyNextNextDate = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNextNextDate == null) {
        break missingId;
      }

      id = R.id.tv_daily_next_next_divider;
      MarqueeText tvDailyNextNextDivider = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNextNextDivider == null) {
        break missingId;
      }

      id = R.id.tv_daily_next_next_high_temp;
      MarqueeText tvDailyNextNextHighTemp = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNextNextHighTemp == null) {
        break missingId;
      }

      id = R.id.tv_daily_next_next_low_temp;
      MarqueeText tvDailyNextNextLowTemp = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNextNextLowTemp == null) {
        break missingId;
      }

      id = R.id.tv_daily_next_next_week;
      MarqueeText tvDailyNextNextWeek = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNextNextWeek == null) {
        break missingId;
      }

      id = R.id.tv_daily_next_week;
      MarqueeText tvDailyNextWeek = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNextWeek == null) {
        break missingId;
      }

      id = R.id.tv_next_next_pro_rain;
      MarqueeText tvNextNextProRain = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvNextNextProRain == null) {
        break missingId;
      }

      id = R.id.tv_next_pro_rain;
      MarqueeText tvNextProRain = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvNextProRain == null) {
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
      MarqueeText tvShareHomeTopTemp = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvShareHomeTopTemp == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      MarqueeText tvShareText = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.view_daily_divider;
      // No cast is needed because the field type is View.
      View viewDailyDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyDivider == null) {
        break missingId;
      }

      id = R.id.view_daily_next;
      ConstraintLayout viewDailyNext = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewDailyNext == null) {
        break missingId;
      }

      id = R.id.view_daily_next_next;
      ConstraintLayout viewDailyNextNext = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewDailyNextNext == null) {
        break missingId;
      }

      id = R.id.view_share_code;
      FrameLayout viewShareCode = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareCode == null) {
        break missingId;
      }

      id = R.id.view_share_home_top_temps;
      LinearLayout viewShareHomeTopTemps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareHomeTopTemps == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root is cast again for the rootView
      // parameter, so rootView and contentView refer to one object.
      return new LayoutShare2Binding((ConstraintLayout) rootView, aqiView, contentView,
          headerBottomView, ivDailyNext, ivDailyNextDivider, ivDailyNextNext, ivGooglePlay,
          layoutShareBottom, tvDailyNextHighTemp, tvDailyNextLowTemp, tvDailyNextNextDate,
          tvDailyNextNextDivider, tvDailyNextNextHighTemp, tvDailyNextNextLowTemp,
          tvDailyNextNextWeek, tvDailyNextWeek, tvNextNextProRain, tvNextProRain, tvShareCityName,
          tvShareHomeTopDesc, tvShareHomeTopForecast, tvShareHomeTopMaxTamp, tvShareHomeTopMinTamp,
          tvShareHomeTopTemp, tvShareText, viewDailyDivider, viewDailyNext, viewDailyNextNext,
          viewShareCode, viewShareHomeTopTemps);
    }
    // Converts the numeric ID left by the failed step into its resource name for the message.
    // Example: if every lookup through tv_share_home_top_temp succeeds but tv_share_text is
    // absent, id holds R.id.tv_share_text at the break and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails immediately at bind time rather than
    // yielding a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
