/*
 * Binds the AQI element row layout to typed view fields. inflate builds the view tree and hands it
 * to bind, which finds each required child by ID, casts it, and throws if any is absent. Once
 * built, the object only holds references and exposes the root through getRoot.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;

public final class LayoutAqiElementsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemAqiElementColorV;

  @NonNull
  public final AppCompatTextView itemAqiElementNameTv;

  @NonNull
  public final ConstraintLayout itemAqiElementV;

  @NonNull
  public final AppCompatTextView itemAqiElementValueTv;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private LayoutAqiElementsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemAqiElementColorV, @NonNull AppCompatTextView itemAqiElementNameTv,
      @NonNull ConstraintLayout itemAqiElementV,
      @NonNull AppCompatTextView itemAqiElementValueTv) {
    this.rootView = rootView;
    this.itemAqiElementColorV = itemAqiElementColorV;
    this.itemAqiElementNameTv = itemAqiElementNameTv;
    this.itemAqiElementV = itemAqiElementV;
    this.itemAqiElementValueTv = itemAqiElementValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAqiElementsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAqiElementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use the parent's layout
    // params while still returning the row itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_aqi_elements_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAqiElementsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if the color view exists but the name text does not, the message reports
    // item_aqi_element_name_tv.
    missingId: {
      id = R.id.item_aqi_element_color_v;
      View itemAqiElementColorV = ViewBindings.findChildViewById(rootView, id);
      if (itemAqiElementColorV == null) {
        break missingId;
      }

      id = R.id.item_aqi_element_name_tv;
      AppCompatTextView itemAqiElementNameTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAqiElementNameTv == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so itemAqiElementV and rootView are the
      // same object. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout itemAqiElementV = (ConstraintLayout) rootView;

      id = R.id.item_aqi_element_value_tv;
      AppCompatTextView itemAqiElementValueTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAqiElementValueTv == null) {
        break missingId;
      }

      return new LayoutAqiElementsItemBinding((ConstraintLayout) rootView, itemAqiElementColorV,
          itemAqiElementNameTv, itemAqiElementV, itemAqiElementValueTv);
    }
    // Reached only through a break. It turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
