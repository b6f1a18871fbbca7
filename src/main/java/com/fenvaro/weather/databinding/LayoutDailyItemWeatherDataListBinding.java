/*
 * Binds a LinearLayout root holding an image view, an inner LinearLayout and a FrameLayout to
 * typed fields. inflate builds the view tree, and bind finds the three children by ID, failing
 * with the resource name of the first one absent.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvaro.weather.R;

public final class LayoutDailyItemWeatherDataListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowType;

  @NonNull
  public final LinearLayout divDataParent;

  @NonNull
  public final FrameLayout divExpandLayout;

  /**
   * Reached only through bind, so every field is non-null once an instance exists.
   */
  private LayoutDailyItemWeatherDataListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowType, @NonNull LinearLayout divDataParent,
      @NonNull FrameLayout divExpandLayout) {
    this.rootView = rootView;
    this.arrowType = arrowType;
    this.divDataParent = divDataParent;
    this.divExpandLayout = divExpandLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyItemWeatherDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent there are no parent layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyItemWeatherDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_daily_item_weather_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyItemWeatherDataListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If arrow_type is found and div_data_parent is absent, the
    // block breaks there, the exception names div_data_parent, and the FrameLayout lookup is
    // skipped.
    missingId: {
      id = R.id.arrow_type;
      ImageView arrowType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowType == null) {
        break missingId;
      }

      id = R.id.div_data_parent;
      // A child LinearLayout with its own ID, distinct from the root although typed the same way.
      LinearLayout divDataParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (divDataParent == null) {
        break missingId;
      }

      id = R.id.div_expand_layout;
      FrameLayout divExpandLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (divExpandLayout == null) {
        break missingId;
      }

      return new LayoutDailyItemWeatherDataListBinding((LinearLayout) rootView, arrowType,
          divDataParent, divExpandLayout);
    }
    // Turns the stored ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
