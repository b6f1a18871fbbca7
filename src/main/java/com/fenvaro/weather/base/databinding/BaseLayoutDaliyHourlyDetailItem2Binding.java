/*
 * Binds a small item layout, with an icon, a title and a value text, to typed fields. bind takes
 * the root itself as the item container, looks up the three children beneath it in order, and
 * throws a NullPointerException naming the first one absent.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.base_layout_daliy_hourly_detail_item2 (LinearLayout root).
 */
public final class BaseLayoutDaliyHourlyDetailItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(); bind fills both from rootView.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private BaseLayoutDaliyHourlyDetailItem2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutDaliyHourlyDetailItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the item layout parameters matching that container, while attachToRoot
   * false keeps the returned view the item root itself.
   */
  @NonNull
  public static BaseLayoutDaliyHourlyDetailItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutDaliyHourlyDetailItem2Binding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // Taken from rootView by cast, not by lookup, since findChildViewById only searches beneath
      // the root. A root that is not a LinearLayout throws ClassCastException here, before any
      // child is checked.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView is passed twice: once as the binding root and once as itemRoot.
      return new BaseLayoutDaliyHourlyDetailItem2Binding((LinearLayout) rootView, itemRoot, ivIcon, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
