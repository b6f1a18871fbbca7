/*
 * Wraps the volcano layout in an object with typed references to its LinearLayout root and its
 * volcano container, inflating the layout first when needed. inflate hands the root to bind, which
 * checks for the container and either builds the object or throws naming the absent ID.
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
 * Holds the views of R.layout.activity_jma_volcano_base (LinearLayout root).
 */
public final class ActivityJmaVolcanoBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final FrameLayout volcanoLayout;

  private ActivityJmaVolcanoBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot,
      @NonNull FrameLayout volcanoLayout) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.volcanoLayout = volcanoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJmaVolcanoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJmaVolcanoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the inflater build suitable layout params even though the view
    // is not attached yet. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_jma_volcano_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJmaVolcanoBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // activityRoot and rootView refer to the same view object.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.volcano_layout;
      FrameLayout volcanoLayout = ViewBindings.findChildViewById(rootView, id);
      if (volcanoLayout == null) {
        // Leaves the block with id still set to the volcano container's ID, which the message
        // below then names.
        break missingId;
      }

      return new ActivityJmaVolcanoBaseBinding((LinearLayout) rootView, activityRoot, volcanoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
