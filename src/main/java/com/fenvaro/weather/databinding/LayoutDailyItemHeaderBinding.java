/*
 * Binds the daily header layout, made of eight child views plus the root, to typed fields. inflate
 * builds the tree and delegates to bind, which walks the IDs in a fixed order, casts each hit and
 * jumps to a single throw site on the first miss. detailHeaderLayout is the root itself, so it and
 * getRoot return the same object.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;

public final class LayoutDailyItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the children and typed as a ConstraintLayout; it is separate from the root.
   */
  @NonNull
  public final ConstraintLayout cbSwitch;

  @NonNull
  public final AppCompatTextView detailHeaderDescTv;

  @NonNull
  public final AppCompatImageView detailHeaderIconIv;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout detailHeaderLayout;

  @NonNull
  public final AppCompatTextView detailHeaderLongDescTv;

  @NonNull
  public final AppCompatTextView detailHeaderTempTv;

  @NonNull
  public final ImageView ivMoon;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final TextView tvDailyTitle;

  private LayoutDailyItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cbSwitch, @NonNull AppCompatTextView detailHeaderDescTv,
      @NonNull AppCompatImageView detailHeaderIconIv,
      @NonNull ConstraintLayout detailHeaderLayout,
      @NonNull AppCompatTextView detailHeaderLongDescTv,
      @NonNull AppCompatTextView detailHeaderTempTv, @NonNull ImageView ivMoon,
      @NonNull ImageView ivSun, @NonNull TextView tvDailyTitle) {
    this.rootView = rootView;
    this.cbSwitch = cbSwitch;
    this.detailHeaderDescTv = detailHeaderDescTv;
    this.detailHeaderIconIv = detailHeaderIconIv;
    this.detailHeaderLayout = detailHeaderLayout;
    this.detailHeaderLongDescTv = detailHeaderLongDescTv;
    this.detailHeaderTempTv = detailHeaderTempTv;
    this.ivMoon = ivMoon;
    this.ivSun = ivSun;
    this.tvDailyTitle = tvDailyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the header root. When
    // attachToParent is true the root is added to parent afterwards, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.layout_daily_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it at the first absent view in this
    // order: cb_switch, desc, icon, long desc, temp, moon, sun, title. For example, if only iv_sun
    // is missing, the first six lookups succeed, the seventh fails, the error names iv_sun, and
    // tv_daily_title is never searched.
    missingId: {
      id = R.id.cb_switch;
      ConstraintLayout cbSwitch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cbSwitch == null) {
        break missingId;
      }

      id = R.id.detail_header_desc_tv;
      AppCompatTextView detailHeaderDescTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderDescTv == null) {
        break missingId;
      }

      id = R.id.detail_header_icon_iv;
      AppCompatImageView detailHeaderIconIv =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderIconIv == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds detail_header_icon_iv. The root is cast
      // directly, and a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout detailHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.detail_header_long_desc_tv;
      AppCompatTextView detailHeaderLongDescTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderLongDescTv == null) {
        break missingId;
      }

      id = R.id.detail_header_temp_tv;
      AppCompatTextView detailHeaderTempTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderTempTv == null) {
        break missingId;
      }

      id = R.id.iv_moon;
      ImageView ivMoon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoon == null) {
        break missingId;
      }

      id = R.id.iv_sun;
      ImageView ivSun = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.tv_daily_title;
      // Typed as a plain TextView, so a view of any TextView subclass passes the cast.
      TextView tvDailyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      return new LayoutDailyItemHeaderBinding((ConstraintLayout) rootView, cbSwitch,
          detailHeaderDescTv, detailHeaderIconIv, detailHeaderLayout, detailHeaderLongDescTv,
          detailHeaderTempTv, ivMoon, ivSun, tvDailyTitle);
    }
    // Reached only through a break. The message carries the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
