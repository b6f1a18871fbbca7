/*
 * Binds a ConstraintLayout row holding an icon and two marquee text views into typed fields.
 * inflate creates the views, and bind finds each child by ID, returning a holder only when all
 * three exist and throwing otherwise.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.view.MarqueeText;
import com.fenvaro.weather.R;

public final class LayoutHealthItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView healthIconIv;

  @NonNull
  public final MarqueeText healthNameTv;

  @NonNull
  public final MarqueeText healthValueTv;

  /**
   * Private; callers get instances only from bind or inflate.
   */
  private LayoutHealthItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView healthIconIv, @NonNull MarqueeText healthNameTv,
      @NonNull MarqueeText healthValueTv) {
    this.rootView = rootView;
    this.healthIconIv = healthIconIv;
    this.healthNameTv = healthNameTv;
    this.healthValueTv = healthValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params with attach set to false, so the inflater returns the
    // row. addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_health_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order icon, name, value, and id holds the ID of the current
    // lookup. So if the name is missing, the message names health_name_tv and health_value_tv is
    // never searched.
    missingId: {
      id = R.id.health_icon_iv;
      AppCompatImageView healthIconIv =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (healthIconIv == null) {
        break missingId;
      }

      id = R.id.health_name_tv;
      MarqueeText healthNameTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (healthNameTv == null) {
        break missingId;
      }

      id = R.id.health_value_tv;
      // Both text fields are MarqueeText, so a plain TextView under this ID would throw
      // ClassCastException.
      MarqueeText healthValueTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (healthValueTv == null) {
        break missingId;
      }

      return new LayoutHealthItemBinding((ConstraintLayout) rootView, healthIconIv, healthNameTv,
          healthValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
