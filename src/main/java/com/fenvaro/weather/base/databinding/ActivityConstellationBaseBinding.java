/*
 * Binds a LinearLayout root to a change button, a circular progress bar, an error layout with its
 * message text, and a content text, all required. Both inflate overloads lead to bind, which looks
 * the views up by ID in a fixed order and stops at the first one it cannot find. If all are found,
 * bind returns a new holder; otherwise it throws with the missing ID's resource name.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final LinearLayout loadingErrorLayout;

  @NonNull
  public final TextView errorTextTv;

  @NonNull
  public final TextView contentTv;

  /**
   * Private, so every holder comes from bind, and none of its fields is ever null.
   */
  private ActivityConstellationBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemChangeBtn, @NonNull ProgressBar progressCircular,
      @NonNull LinearLayout loadingErrorLayout, @NonNull TextView errorTextTv,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.itemChangeBtn = itemChangeBtn;
    this.progressCircular = progressCircular;
    this.loadingErrorLayout = loadingErrorLayout;
    this.errorTextTv = errorTextTv;
    this.contentTv = contentTv;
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
    // The parent supplies layout params only; attaching is a separate addView step, which needs a
    // non-null parent.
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
      // Unlike bindings that keep an activityRoot field, this one never casts the root until the
      // final return, so all five lookups are tried first.
      id = R.id.item_change_btn;
      TextView itemChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeBtn == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.loading_error_layout;
      LinearLayout loadingErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorLayout == null) {
        break missingId;
      }

      id = R.id.error_text_tv;
      TextView errorTextTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTextTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and only fails here, with
      // ClassCastException instead of the missing-view message.
      return new ActivityConstellationBaseBinding((LinearLayout) rootView, itemChangeBtn,
          progressCircular, loadingErrorLayout, errorTextTv, contentTv);
    }
    // getResourceName turns the failed ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
