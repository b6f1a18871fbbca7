/*
 * Binds a layout whose ConstraintLayout root holds an image view, a LinearLayout and three
 * MarqueeText views. inflate builds the view tree and delegates to bind, which finds the five
 * required children by id in a fixed order. The first child that is missing stops binding with a
 * NullPointerException that carries its resource name. On success every child is exposed as a
 * final, non-null field, and the root through getRoot.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.view.MarqueeText;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class BaseLayoutDaliyHourlyDetailItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final MarqueeText tvTitle;

  @NonNull
  public final MarqueeText tvValue;

  @NonNull
  public final MarqueeText tvValueUnit;

  private BaseLayoutDaliyHourlyDetailItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout layoutValue,
      @NonNull MarqueeText tvTitle, @NonNull MarqueeText tvValue,
      @NonNull MarqueeText tvValueUnit) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutValue = layoutValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutDaliyHourlyDetailItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutDaliyHourlyDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens afterwards, so bind
    // receives the new root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_1, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutDaliyHourlyDetailItem1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the failed lookup; for example, if tv_value
    // is absent after the first three succeed, the message names tv_value.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_value;
      // The search covers all descendants of the root, so this view may sit inside another child;
      // a wrong class at this id throws ClassCastException rather than NullPointerException.
      LinearLayout layoutValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeText tvTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      MarqueeText tvValue = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      MarqueeText tvValueUnit = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded, so a
      // root of another class fails at this point.
      return new BaseLayoutDaliyHourlyDetailItem1Binding((ConstraintLayout) rootView, ivIcon,
          layoutValue, tvTitle, tvValue, tvValueUnit);
    }
    // Runs only after a break, turning the recorded numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
