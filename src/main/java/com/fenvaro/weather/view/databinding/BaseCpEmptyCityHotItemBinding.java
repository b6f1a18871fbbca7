/*
 * Wraps a hot-city item layout. inflate creates the views, and bind finds the two TextViews under
 * the given root. If either one is absent, bind throws with that view's resource name; otherwise
 * it returns an object that holds the root and both views.
 */
package com.fenvaro.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.view.R;

/**
 * Holds the views of R.layout.base_cp_empty_city_hot_item (LinearLayout root).
 */
public final class BaseCpEmptyCityHotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCityMoreInfo;

  /**
   * Only bind calls this, and only after both lookups succeed.
   */
  private BaseCpEmptyCityHotItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCityName,
      @NonNull TextView tvCityMoreInfo) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.tvCityMoreInfo = tvCityMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpEmptyCityHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpEmptyCityHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand still lets inflation use the parent's layout
    // params. It also returns the item's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.base_cp_empty_city_hot_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpEmptyCityHotItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first view that was
    // not found, and the code after the block reports it.
    missingId: {
      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_city_more_info;
      TextView tvCityMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCityMoreInfo == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new BaseCpEmptyCityHotItemBinding((LinearLayout) rootView, tvCityName, tvCityMoreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the name getResourceName
    // returns for the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
