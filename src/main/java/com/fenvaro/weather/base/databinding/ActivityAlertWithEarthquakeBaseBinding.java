/*
 * Wraps a layout whose root is a LinearLayout with one required FrameLayout child, exposing both
 * views as final fields. Both inflate overloads end in bind, and bind can also be called on a root
 * that is already inflated. Bind looks the child up by ID and either returns a new holder or
 * throws, naming the missing ID.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_alert_with_earthquake_base (LinearLayout root).
 */
public final class ActivityAlertWithEarthquakeBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout alertLayout;

  private ActivityAlertWithEarthquakeBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout alertLayout) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertWithEarthquakeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertWithEarthquakeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left false here and done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alert_with_earthquake_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertWithEarthquakeBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.alert_layout;
      FrameLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityAlertWithEarthquakeBaseBinding((LinearLayout) rootView, alertLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
