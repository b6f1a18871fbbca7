/*
 * Binds the current-detail row, a LinearLayout root holding an icon and two MarqueeText views, to
 * public final fields. inflate creates the view tree, and bind looks up each child by ID in order,
 * throwing with the resource name of the first one missing.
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

public final class LayoutCurrentDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView detailIconIv;

  @NonNull
  public final MarqueeText detailNameTv;

  @NonNull
  public final MarqueeText detailValueTv;

  private LayoutCurrentDetailItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCurrentDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the row, not the parent. When
    // attachToParent is true the row is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_current_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of the three lookups decides which ID is reported. If both text views are absent,
    // the icon is found, the block breaks at detail_name_tv, and the value view is never searched.
    missingId: {
      id = R.id.detail_icon_iv;
      AppCompatImageView detailIconIv =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailIconIv == null) {
        break missingId;
      }

      id = R.id.detail_name_tv;
      // The cast assumes the view with this ID is a MarqueeText; any other type throws
      // ClassCastException instead of the missing-view error.
      MarqueeText detailNameTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (detailNameTv == null) {
        break missingId;
      }

      id = R.id.detail_value_tv;
      MarqueeText detailValueTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (detailValueTv == null) {
        break missingId;
      }

      return new LayoutCurrentDetailItemBinding((LinearLayout) rootView, detailIconIv,
          detailNameTv, detailValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
