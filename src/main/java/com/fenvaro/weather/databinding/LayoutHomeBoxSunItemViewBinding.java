/*
 * Wraps an inflated sun-item layout (a ConstraintLayout root holding a BoxCurveSun and two
 * TextViews) in a ViewBinding whose public final fields give callers typed access to those views.
 * Either inflate overload builds the view tree from R.layout.layout_home_box_sun_item_view and
 * passes the root to bind. bind looks up each child by ID, so every path to an instance goes
 * through bind's checks. The binding holds view references only and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.main_box.curve.BoxCurveSun;

public final class LayoutHomeBoxSunItemViewBinding implements ViewBinding {
  @NonNull
  public final BoxCurveSun boxCurveSun;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRiseTime;

  @NonNull
  public final TextView tvSetTime;

  private LayoutHomeBoxSunItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoxCurveSun boxCurveSun, @NonNull TextView tvRiseTime, @NonNull TextView tvSetTime) {
    this.rootView = rootView;
    this.boxCurveSun = boxCurveSun;
    this.tvRiseTime = tvRiseTime;
    this.tvSetTime = tvSetTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBoxSunItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBoxSunItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it, and attaching is left to
    // the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_box_sun_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBoxSunItemViewBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so the exception names the first missing view, for
    // example "com.fenvaro.weather:id/tv_setTime".
    int id;
    missingId: {
      id = R.id.boxCurveSun;
      // findChildViewById returns null rather than throwing when no view has the ID, which is what
      // lets the break path below run.
      BoxCurveSun boxCurveSun = (BoxCurveSun) ViewBindings.findChildViewById(rootView, id);
      if (boxCurveSun == null) {
        break missingId;
      }

      id = R.id.tv_riseTime;
      TextView tvRiseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRiseTime == null) {
        break missingId;
      }

      id = R.id.tv_setTime;
      TextView tvSetTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, so
      // getRoot's narrower return type holds for every instance.
      return new LayoutHomeBoxSunItemViewBinding((ConstraintLayout) rootView, boxCurveSun,
          tvRiseTime, tvSetTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
