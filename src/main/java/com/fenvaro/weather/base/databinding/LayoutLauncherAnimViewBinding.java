/*
 * Wraps layout_launcher_anim_view: a ConstraintLayout holding a Lottie animation, two text views
 * and a progress bar. inflate builds the tree without attaching it, optionally adds it to the
 * parent, then hands it to bind. bind looks up each required child by id and either returns a
 * binding holding all four or throws, naming the first missing id.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.layout_launcher_anim_view (ConstraintLayout root).
 */
public final class LayoutLauncherAnimViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivAnim;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvLoadingCity;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutLauncherAnimViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivAnim,
      @NonNull TextView tvAppName,
      @NonNull TextView tvLoadingCity,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.tvAppName = tvAppName;
    this.tvLoadingCity = tvLoadingCity;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLauncherAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLauncherAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take the parent's layout params. Attaching
    // happens separately, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_launcher_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLauncherAnimViewBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so after a break the id names the view that was
    // not found. For example, if iv_anim exists but tv_app_name does not, id holds tv_app_name
    // when the block is left.
    missingId: {
      id = R.id.iv_anim;
      LottieAnimationView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_loading_city;
      TextView tvLoadingCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingCity == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails if the layout's root is not a
      // ConstraintLayout.
      return new LayoutLauncherAnimViewBinding((ConstraintLayout) rootView, ivAnim, tvAppName, tvLoadingCity, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
