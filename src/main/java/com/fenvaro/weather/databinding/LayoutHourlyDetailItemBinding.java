/*
 * Binds a LinearLayout row made of an icon and two MarqueeText views, reached through inflate or
 * directly through bind. bind looks up the icon, then the name, then the value, and stops at the
 * first absent one with a NullPointerException carrying its resource name. Otherwise it returns a
 * binding whose public fields hold the three children.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.weather.view.widget.view.MarqueeText;
import com.fenvaro.weather.R;

/**
 * Binding for layout_hourly_detail_item. Its MarqueeText is the com.fenvaro.air.widget class,
 * which differs from the one LayoutMainMenuItemBinding casts to.
 */
public final class LayoutHourlyDetailItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView detailIconIv;

  /**
   * Typed as the imported com.fenvaro.weather.view.widget.view.MarqueeText, the same class
   * LayoutMainMenuItemBinding.itemText is cast to.
   */
  @NonNull
  public final MarqueeText detailNameTv;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeText detailValueTv;

  private LayoutHourlyDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView detailIconIv, @NonNull MarqueeText detailNameTv,
      @NonNull MarqueeText detailValueTv) {
    this.rootView = rootView;
    this.detailIconIv = detailIconIv;
    this.detailNameTv = detailNameTv;
    this.detailValueTv = detailValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHourlyDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourlyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null, so the root gets no LayoutParams from a
    // container.
    View root = inflater.inflate(R.layout.layout_hourly_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourlyDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_icon_iv;
      AppCompatImageView detailIconIv =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailIconIv == null) {
        break missingId;
      }

      id = R.id.detail_name_tv;
      // If a view with this ID exists but is not a MarqueeText, the cast throws ClassCastException
      // rather than reaching the missing-view path.
      MarqueeText detailNameTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (detailNameTv == null) {
        break missingId;
      }

      id = R.id.detail_value_tv;
      MarqueeText detailValueTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (detailValueTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot's return type. A root of another type
      // makes this cast throw.
      return new LayoutHourlyDetailItemBinding((LinearLayout) rootView, detailIconIv, detailNameTv,
          detailValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
