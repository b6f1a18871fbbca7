/*
 * Binds the views of the sun-info block: the sun path view and the text views for the current
 * time, sunrise, sunset, and the gold, blue, civil and twilight times. inflate loads the layout
 * and passes its root to bind. bind finds each view by id and builds the binding only when all
 * eight are present; otherwise it throws, naming the first missing id. The sun-info screen's
 * binding reuses bind on its included view.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.jpweatherinfo.R;
import com.fenvaro.jpweatherinfo.sun_moo_path.SunRiseAndSetTrendView;

/**
 * Holds the views of R.layout.base_cp_fragment_sun_info (LinearLayout root).
 */
public final class BaseCpFragmentSunInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The custom view that draws the sun's path. It is looked up first, so a layout lacking it is
   * reported under sun_move_path_view even if text views are missing too.
   */
  @NonNull
  public final SunRiseAndSetTrendView sunMovePathView;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvSunriseTime;

  @NonNull
  public final TextView tvSunsetTime;

  @NonNull
  public final TextView tvGoldTime;

  @NonNull
  public final TextView tvBlueTime;

  @NonNull
  public final TextView tvCivilTime;

  @NonNull
  public final TextView tvTwilightTime;

  private BaseCpFragmentSunInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SunRiseAndSetTrendView sunMovePathView,
      @NonNull TextView tvCurTime,
      @NonNull TextView tvSunriseTime,
      @NonNull TextView tvSunsetTime,
      @NonNull TextView tvGoldTime,
      @NonNull TextView tvBlueTime,
      @NonNull TextView tvCivilTime,
      @NonNull TextView tvTwilightTime) {
    this.rootView = rootView;
    this.sunMovePathView = sunMovePathView;
    this.tvCurTime = tvCurTime;
    this.tvSunriseTime = tvSunriseTime;
    this.tvSunsetTime = tvSunsetTime;
    this.tvGoldTime = tvGoldTime;
    this.tvBlueTime = tvBlueTime;
    this.tvCivilTime = tvCivilTime;
    this.tvTwilightTime = tvTwilightTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpFragmentSunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpFragmentSunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_cp_fragment_sun_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpFragmentSunInfoBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // The labeled block is the single exit for failures: any null lookup breaks out with id still
    // set to that view's id, while success returns from inside the block.
    missingId: {
      id = R.id.sun_move_path_view;
      SunRiseAndSetTrendView sunMovePathView = ViewBindings.findChildViewById(rootView, id);
      if (sunMovePathView == null) {
        break missingId;
      }

      id = R.id.tv_cur_time;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_sunrise_time;
      TextView tvSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseTime == null) {
        break missingId;
      }

      id = R.id.tv_sunset_time;
      TextView tvSunsetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunsetTime == null) {
        break missingId;
      }

      id = R.id.tv_gold_time;
      TextView tvGoldTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTime == null) {
        break missingId;
      }

      id = R.id.tv_blue_time;
      TextView tvBlueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTime == null) {
        break missingId;
      }

      id = R.id.tv_civil_time;
      TextView tvCivilTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCivilTime == null) {
        break missingId;
      }

      id = R.id.tv_twilight_time;
      TextView tvTwilightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTwilightTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups succeed, so a root of another
      // type fails with a ClassCastException only at this point.
      return new BaseCpFragmentSunInfoBinding((LinearLayout) rootView, sunMovePathView, tvCurTime, tvSunriseTime, tvSunsetTime, tvGoldTime, tvBlueTime, tvCivilTime, tvTwilightTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
