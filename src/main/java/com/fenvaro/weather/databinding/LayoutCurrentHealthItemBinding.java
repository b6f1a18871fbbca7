/*
 * Binds a ConstraintLayout row holding an icon and a marquee label into a holder object. inflate
 * passes the new root to bind, which fetches both children by ID and returns a binding only when
 * both exist.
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

public final class LayoutCurrentHealthItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView healthIconIv;

  @NonNull
  public final MarqueeText healthNameTv;

  /**
   * Private, so the only way to build one is through bind, which ensures neither field is null.
   */
  private LayoutCurrentHealthItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView healthIconIv, @NonNull MarqueeText healthNameTv) {
    this.rootView = rootView;
    this.healthIconIv = healthIconIv;
    this.healthNameTv = healthNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrentHealthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the row gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentHealthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_current_health_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentHealthItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding that child's ID. healthIconIv
    // is checked first, so if both children are absent the icon's name is reported.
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

      return new LayoutCurrentHealthItemBinding((ConstraintLayout) rootView, healthIconIv,
          healthNameTv);
    }
    // getResourceName turns the int ID into a readable name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
