/*
 * Binds the sun and moon section layout to typed references: a ConstraintLayout root, an inner
 * ConstraintLayout, a SunRiseLayout and two text views. inflate produces the tree and calls bind,
 * which finds the four children by ID in order and throws at the first one absent.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.sun_moon.SunRiseLayout;

public final class LayoutDailyItemSunMoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate child found by its own ID, not the root, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout smParentView;

  @NonNull
  public final SunRiseLayout sunMoonView;

  @NonNull
  public final TextView tvMoonPhase;

  @NonNull
  public final AppCompatTextView tvSunMoonTitle;

  private LayoutDailyItemSunMoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout smParentView, @NonNull SunRiseLayout sunMoonView,
      @NonNull TextView tvMoonPhase, @NonNull AppCompatTextView tvSunMoonTitle) {
    this.rootView = rootView;
    this.smParentView = smParentView;
    this.sunMoonView = sunMoonView;
    this.tvMoonPhase = tvMoonPhase;
    this.tvSunMoonTitle = tvSunMoonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyItemSunMoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyItemSunMoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false makes inflate return the section root. Attaching happens afterwards
    // through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_daily_item_sun_moon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyItemSunMoonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below with id naming that view. If sm_parent_view is
    // found but sun_moon_view is not, the remaining two IDs are never searched and the error names
    // sun_moon_view.
    missingId: {
      id = R.id.sm_parent_view;
      ConstraintLayout smParentView =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (smParentView == null) {
        break missingId;
      }

      id = R.id.sun_moon_view;
      // A view found under this ID but of another class throws ClassCastException rather than the
      // missing-view error.
      SunRiseLayout sunMoonView = (SunRiseLayout) ViewBindings.findChildViewById(rootView, id);
      if (sunMoonView == null) {
        break missingId;
      }

      id = R.id.tv_moon_phase;
      TextView tvMoonPhase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoonPhase == null) {
        break missingId;
      }

      id = R.id.tv_sun_moon_title;
      AppCompatTextView tvSunMoonTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSunMoonTitle == null) {
        break missingId;
      }

      return new LayoutDailyItemSunMoonBinding((ConstraintLayout) rootView, smParentView,
          sunMoonView, tvMoonPhase, tvSunMoonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
