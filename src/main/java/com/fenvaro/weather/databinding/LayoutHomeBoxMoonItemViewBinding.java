/*
 * Binds one moon row of the main-screen box, a curve view and two time labels under a
 * ConstraintLayout root, to typed fields. inflate creates the row and passes it to bind, which
 * throws a NullPointerException naming the first required child that is absent.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.main_box.curve.BoxCurveMoon;

public final class LayoutHomeBoxMoonItemViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID boxCurveS, not an ID matching the field name.
   */
  public final BoxCurveMoon boxCurveView;

  public final TextView tvTime1;

  public final TextView tvTime2;

  private LayoutHomeBoxMoonItemViewBinding(ConstraintLayout rootView,
      BoxCurveMoon boxCurveView, TextView tvTime1, TextView tvTime2) {
    this.rootView = rootView;
    this.boxCurveView = boxCurveView;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeBoxMoonItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHomeBoxMoonItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false returns the row root for bind; attaching is done explicitly and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_home_box_moon_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeBoxMoonItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Because the ID is boxCurveS, a missing curve is reported under that name rather than
      // boxCurveView.
      id = R.id.boxCurveS;
      BoxCurveMoon boxCurveView = (BoxCurveMoon) ViewBindings.findChildViewById(rootView, id);
      if (boxCurveView == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups succeed.
      return new LayoutHomeBoxMoonItemViewBinding((ConstraintLayout) rootView, boxCurveView,
          tvTime1, tvTime2);
    }
    // id holds whichever of boxCurveS, tvTime1 or tvTime2 returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
