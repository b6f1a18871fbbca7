/*
 * Inflates the report layout or wraps an already inflated one, keeping typed references to its
 * root and its report container. Both inflate overloads end in bind, which looks the container up
 * under the root and throws if it is absent.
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
 * Holds the views of R.layout.activity_jma_report_base (LinearLayout root).
 */
public final class ActivityJmaReportBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final FrameLayout reportLayout;

  private ActivityJmaReportBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot,
      @NonNull FrameLayout reportLayout) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJmaReportBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJmaReportBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Because attaching is done by the addView below, parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jma_report_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJmaReportBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was not found.
    missingId: {
      // The root doubles as activityRoot, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.report_layout;
      FrameLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      return new ActivityJmaReportBaseBinding((LinearLayout) rootView, activityRoot, reportLayout);
    }
    // getResourceName yields the package-qualified name, for example one ending in
    // id/report_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
