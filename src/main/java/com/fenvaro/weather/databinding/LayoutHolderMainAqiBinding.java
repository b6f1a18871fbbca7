/*
 * Wraps the inflated layout_holder_main_aqi tree and exposes its arc view, text views, info icon,
 * loading overlay, progress bar and marquee title as final fields. Both inflate overloads lead to
 * bind, which resolves every child by id once, so callers read fields instead of repeating
 * lookups. The root ConstraintLayout is held twice: privately as rootView for getRoot, and
 * publicly as holderAqiLayout. bind either returns a binding with all ten references set or
 * throws.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.air.widget.GradualAqiArcView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.MarqueeText;

public final class LayoutHolderMainAqiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradualAqiArcView holderAqiArcView;

  @NonNull
  public final AppCompatTextView holderAqiContentTv;

  @NonNull
  public final AppCompatTextView holderAqiDescTv;

  /**
   * Typed as a LinearLayout, so the view under holder_aqi_elementsRv in the layout must be one.
   */
  @NonNull
  public final LinearLayout holderAqiElementsRv;

  @NonNull
  public final AppCompatImageView holderAqiInfoIv;

  @NonNull
  public final ConstraintLayout holderAqiLayout;

  @NonNull
  public final AppCompatTextView holderAqiLoadingTv;

  @NonNull
  public final ConstraintLayout holderAqiLoadingView;

  @NonNull
  public final ProgressBar holderAqiProgressBar;

  @NonNull
  public final MarqueeText holderAqiTitleTv;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor stores the references without checking them.
   */
  private LayoutHolderMainAqiBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradualAqiArcView holderAqiArcView, @NonNull AppCompatTextView holderAqiContentTv,
      @NonNull AppCompatTextView holderAqiDescTv, @NonNull LinearLayout holderAqiElementsRv,
      @NonNull AppCompatImageView holderAqiInfoIv, @NonNull ConstraintLayout holderAqiLayout,
      @NonNull AppCompatTextView holderAqiLoadingTv,
      @NonNull ConstraintLayout holderAqiLoadingView, @NonNull ProgressBar holderAqiProgressBar,
      @NonNull MarqueeText holderAqiTitleTv) {
    this.rootView = rootView;
    this.holderAqiArcView = holderAqiArcView;
    this.holderAqiContentTv = holderAqiContentTv;
    this.holderAqiDescTv = holderAqiDescTv;
    this.holderAqiElementsRv = holderAqiElementsRv;
    this.holderAqiInfoIv = holderAqiInfoIv;
    this.holderAqiLayout = holderAqiLayout;
    this.holderAqiLoadingTv = holderAqiLoadingTv;
    this.holderAqiLoadingView = holderAqiLoadingView;
    this.holderAqiProgressBar = holderAqiProgressBar;
    this.holderAqiTitleTv = holderAqiTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderMainAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderMainAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root, which is what
    // bind expects; passing parent still lets it supply layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_holder_main_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderMainAqiBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // A null from any lookup breaks out of this block, skipping the remaining lookups, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.holder_aqi_arcView;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
      GradualAqiArcView holderAqiArcView = ViewBindings.findChildViewById(rootView, id);
      if (holderAqiArcView == null) {
        break missingId;
      }

      id = R.id.holder_aqi_contentTv;
      AppCompatTextView holderAqiContentTv = ViewBindings.findChildViewById(rootView, id);
      if (holderAqiContentTv == null) {
        break missingId;
      }

      id = R.id.holder_aqi_descTv;
      AppCompatTextView holderAqiDescTv = ViewBindings.findChildViewById(rootView, id);
      if (holderAqiDescTv == null) {
        break missingId;
      }

      id = R.id.holder_aqi_elementsRv;
      LinearLayout holderAqiElementsRv = ViewBindings.findChildViewById(rootView, id);
      if (holderAqiElementsRv == null) {
        break missingId;
      }

      id = R.id.holder_aqi_infoIv;
      AppCompatImageView holderAqiInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (holderAqiInfoIv == null) {
        break missingId;
      }

      // The root itself, taken by cast rather than by lookup, so it can never be the reported
      // missing view.
      ConstraintLayout holderAqiLayout = (ConstraintLayout) rootView;

      id = R.id.holder_aqi_loadingTv;
      AppCompatTextView holderAqiLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (holderAqiLoadingTv == null) {
        break missingId;
      }

      id = R.id.holder_aqi_loadingView;
      ConstraintLayout holderAqiLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (holderAqiLoadingView == null) {
        break missingId;
      }

      id = R.id.holder_aqi_progressBar;
      ProgressBar holderAqiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (holderAqiProgressBar == null) {
        break missingId;
      }

      id = R.id.holder_aqi_titleTv;
      MarqueeText holderAqiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (holderAqiTitleTv == null) {
        break missingId;
      }

      return new LayoutHolderMainAqiBinding((ConstraintLayout) rootView, holderAqiArcView,
          holderAqiContentTv, holderAqiDescTv, holderAqiElementsRv, holderAqiInfoIv,
          holderAqiLayout, holderAqiLoadingTv, holderAqiLoadingView, holderAqiProgressBar,
          holderAqiTitleTv);
    }
    // Example: if holder_aqi_loadingTv is absent, id still holds that constant, and the message
    // ends with a name of the form package:id/holder_aqi_loadingTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
