package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_constellation_base (LinearLayout root).
 */
public final class ActivityConstellationBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemChangeBtn;

  private ActivityConstellationBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemChangeBtn) {
    this.rootView = rootView;
    this.itemChangeBtn = itemChangeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstellationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstellationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_constellation_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstellationBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_change_btn;
      TextView itemChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeBtn == null) {
        break missingId;
      }

      return new ActivityConstellationBaseBinding((LinearLayout) rootView, itemChangeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
