/*
 * Binds the layout_weather_share resource, whose root is a ConstraintLayout holding one required
 * ViewStub. inflate builds the tree, and bind checks for the stub and stores it, throwing a
 * NullPointerException with the ID's name if it is absent.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutWeatherShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * References the stub object itself; once ViewStub.inflate() is called the stub removes itself
   * from the tree, so this field then no longer points at a view in the hierarchy.
   */
  @NonNull
  public final ViewStub shareViewStub;

  private LayoutWeatherShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ViewStub shareViewStub) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.shareViewStub = shareViewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weather_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the stub lookup, so a non-ConstraintLayout root fails with
      // ClassCastException even when the stub exists.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.share_view_stub;
      ViewStub shareViewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (shareViewStub == null) {
        break missingId;
      }

      return new LayoutWeatherShareBinding((ConstraintLayout) rootView, contentView, shareViewStub);
    }
    // Reached only after the share_view_stub lookup returns null, the one lookup that can break
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
