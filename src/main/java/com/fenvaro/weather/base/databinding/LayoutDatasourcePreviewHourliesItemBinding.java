/*
 * Binds layout_datasource_preview_hourlies_item: a LinearLayout root with a time text, an icon, a
 * temperature text and a SingleCurveView. The inflate overloads end in bind, which finds the four
 * children by id in that order. Only when all four are found does bind create the binding through
 * the private constructor. If any id is absent, its resource name is thrown in a
 * NullPointerException.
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
import com.fenvaro.weather.view.curve.SingleCurveView;

/**
 * Holds the views of R.layout.layout_datasource_preview_hourlies_item (LinearLayout root).
 */
public final class LayoutDatasourcePreviewHourliesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tempTv;

  /**
   * curveView is the only custom view type in this binding, and it is found by id like the others.
   */
  @NonNull
  public final SingleCurveView curveView;

  /**
   * Private, so every instance comes from bind with all four children present. timeTv and tempTv
   * are both TextViews, so the argument order in bind must match this list.
   */
  private LayoutDatasourcePreviewHourliesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeTv,
      @NonNull ImageView iconView,
      @NonNull TextView tempTv,
      @NonNull SingleCurveView curveView) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.iconView = iconView;
    this.tempTv = tempTv;
    this.curveView = curveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatasourcePreviewHourliesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatasourcePreviewHourliesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachment follows by hand below. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_datasource_preview_hourlies_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatasourcePreviewHourliesItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Each lookup records its id first, so after a break, id is the first missing one. If both
    // time_tv and curve_view are absent, time_tv is named.
    missingId: {
      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.temp_tv;
      TextView tempTv = ViewBindings.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.curve_view;
      SingleCurveView curveView = ViewBindings.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the four lookups and throws a ClassCastException for any
      // other root type.
      return new LayoutDatasourcePreviewHourliesItemBinding((LinearLayout) rootView, timeTv, iconView, tempTv, curveView);
    }
    // The failing id is expanded into its package:type/entry name so the message identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
