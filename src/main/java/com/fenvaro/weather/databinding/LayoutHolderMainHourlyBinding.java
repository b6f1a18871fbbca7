/*
 * Binds the hourly-forecast block, a ConstraintLayout root holding one RecyclerView, to typed
 * fields. inflate builds the view and calls bind, which fails with a named NullPointerException if
 * the list is absent.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

public final class LayoutHolderMainHourlyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout holderHourlyLayout;

  public final RecyclerView holderHourlyRv;

  private LayoutHolderMainHourlyBinding(ConstraintLayout rootView,
      ConstraintLayout holderHourlyLayout, RecyclerView holderHourlyRv) {
    this.rootView = rootView;
    this.holderHourlyLayout = holderHourlyLayout;
    this.holderHourlyRv = holderHourlyRv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHolderMainHourlyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHolderMainHourlyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_holder_main_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHolderMainHourlyBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is used as holderHourlyLayout with no lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any ID check.
      ConstraintLayout holderHourlyLayout = (ConstraintLayout) rootView;

      id = R.id.holderHourlyRv;
      RecyclerView holderHourlyRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (holderHourlyRv == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as the public holderHourlyLayout.
      return new LayoutHolderMainHourlyBinding(holderHourlyLayout, holderHourlyLayout,
          holderHourlyRv);
    }
    // Only holderHourlyRv is looked up, so this message can name no other view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
