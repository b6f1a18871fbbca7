/*
 * Binds the main-screen header layout to typed fields: the root ConstraintLayout plus each
 * required child view. Callers either go through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up each child by resource ID
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that ID. When every child is found, it builds an immutable instance whose public final
 * fields give direct access to the views. The root also serves as holderHeaderLayout, so those two
 * references point to the same view.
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
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.RainTendencyCurveView;
import com.quavitia.weather.smart.view.tips.ComprehensiveTipsHorizonalView;

public final class LayoutHolderMainHeaderBinding implements ViewBinding {
  /**
   * Same object as holderHeaderLayout, because bind passes the cast root in both positions.
   */
  private final ConstraintLayout rootView;

  public final ComprehensiveTipsHorizonalView comprehensiveTipsView;

  public final RecyclerView holderDailyRv;

  public final ConstraintLayout holderDailyShow10DaysBtn;

  public final FrameLayout holderHeaderAlertLayout;

  public final LinearLayout holderHeaderDailyV;

  /**
   * Declared as a plain View, so bind checks only that a view with this ID exists, not its class.
   */
  public final View holderHeaderDottedLine;

  public final AppCompatImageView holderHeaderForecastIcon;

  public final ConstraintLayout holderHeaderForecastLayout;

  public final AppCompatTextView holderHeaderForecastTv;

  public final ConstraintLayout holderHeaderLayout;

  /**
   * Also a plain View, so its lookup never casts.
   */
  public final View holderHeaderPlaceholder;

  public final ConstraintLayout holderHeaderRainTrendLayout;

  public final AppCompatTextView holderHeaderRainTrendTv;

  public final RainTendencyCurveView holderHeaderRainTrendView;

  public final ImageView ivArrowRight;

  public final Space spaceLine;

  public final AppCompatTextView tvMore;

  private LayoutHolderMainHeaderBinding(ConstraintLayout rootView,
      ComprehensiveTipsHorizonalView comprehensiveTipsView,
      RecyclerView holderDailyRv,
      ConstraintLayout holderDailyShow10DaysBtn,
      FrameLayout holderHeaderAlertLayout, LinearLayout holderHeaderDailyV,
      View holderHeaderDottedLine,
      AppCompatImageView holderHeaderForecastIcon,
      ConstraintLayout holderHeaderForecastLayout,
      AppCompatTextView holderHeaderForecastTv, ConstraintLayout holderHeaderLayout,
      View holderHeaderPlaceholder, ConstraintLayout holderHeaderRainTrendLayout,
      AppCompatTextView holderHeaderRainTrendTv,
      RainTendencyCurveView holderHeaderRainTrendView, ImageView ivArrowRight,
      Space spaceLine, AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.comprehensiveTipsView = comprehensiveTipsView;
    this.holderDailyRv = holderDailyRv;
    this.holderDailyShow10DaysBtn = holderDailyShow10DaysBtn;
    this.holderHeaderAlertLayout = holderHeaderAlertLayout;
    this.holderHeaderDailyV = holderHeaderDailyV;
    this.holderHeaderDottedLine = holderHeaderDottedLine;
    this.holderHeaderForecastIcon = holderHeaderForecastIcon;
    this.holderHeaderForecastLayout = holderHeaderForecastLayout;
    this.holderHeaderForecastTv = holderHeaderForecastTv;
    this.holderHeaderLayout = holderHeaderLayout;
    this.holderHeaderPlaceholder = holderHeaderPlaceholder;
    this.holderHeaderRainTrendLayout = holderHeaderRainTrendLayout;
    this.holderHeaderRainTrendTv = holderHeaderRainTrendTv;
    this.holderHeaderRainTrendView = holderHeaderRainTrendView;
    this.ivArrowRight = ivArrowRight;
    this.spaceLine = spaceLine;
    this.tvMore = tvMore;
  }

  /**
   * Returns the exact view that was handed to bind, typed as ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root get no parent to
   * build layout params from; same as inflate(inflater, null, false).
   */
  public static LayoutHolderMainHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHolderMainHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root. With true it would return
    // parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.layout_holder_main_header, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The view is attached before bind runs, so a missing child still leaves it added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose subtree holds every ID below, each with the
   * declared class; a wrong class fails with ClassCastException at its cast.
   */
  public static LayoutHolderMainHeaderBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any break jumps past the return to the throw below; only a full set of views reaches the
    // constructor.
    missingId: {
      id = R.id.comprehensiveTipsView;
      ComprehensiveTipsHorizonalView comprehensiveTipsView =
          (ComprehensiveTipsHorizonalView) ViewBindings.findChildViewById(rootView, id);
      // The first null ends the lookups. For example, if holderDailyRv and tv_more are both
      // absent, id still equals R.id.holderDailyRv at the break, so only that one is reported.
      if (comprehensiveTipsView == null) {
        break missingId;
      }

      id = R.id.holderDailyRv;
      RecyclerView holderDailyRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (holderDailyRv == null) {
        break missingId;
      }

      id = R.id.holderDailyShow10DaysBtn;
      ConstraintLayout holderDailyShow10DaysBtn =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (holderDailyShow10DaysBtn == null) {
        break missingId;
      }

      id = R.id.holderHeaderAlertLayout;
      FrameLayout holderHeaderAlertLayout =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderAlertLayout == null) {
        break missingId;
      }

      id = R.id.holderHeaderDailyV;
      LinearLayout holderHeaderDailyV =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderDailyV == null) {
        break missingId;
      }

      id = R.id.holderHeaderDottedLine;
      View holderHeaderDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderDottedLine == null) {
        break missingId;
      }

      id = R.id.holderHeaderForecastIcon;
      AppCompatImageView holderHeaderForecastIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderForecastIcon == null) {
        break missingId;
      }

      id = R.id.holderHeaderForecastLayout;
      ConstraintLayout holderHeaderForecastLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderForecastLayout == null) {
        break missingId;
      }

      id = R.id.holderHeaderForecastTv;
      AppCompatTextView holderHeaderForecastTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderForecastTv == null) {
        break missingId;
      }

      // The root itself is taken as the header layout rather than looked up, so it can never
      // trigger the missing-ID error; a root of another class fails here instead.
      ConstraintLayout holderHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.holderHeaderPlaceholder;
      View holderHeaderPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderPlaceholder == null) {
        break missingId;
      }

      id = R.id.holderHeaderRainTrendLayout;
      ConstraintLayout holderHeaderRainTrendLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderRainTrendLayout == null) {
        break missingId;
      }

      id = R.id.holderHeaderRainTrendTv;
      AppCompatTextView holderHeaderRainTrendTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderRainTrendTv == null) {
        break missingId;
      }

      id = R.id.holderHeaderRainTrendView;
      RainTendencyCurveView holderHeaderRainTrendView =
          (RainTendencyCurveView) ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderRainTrendView == null) {
        break missingId;
      }

      // The resource ID is iv_arrowRight while the field is ivArrowRight, and the error message
      // uses the resource name.
      id = R.id.iv_arrowRight;
      ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.spaceLine;
      Space spaceLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // holderHeaderLayout is passed twice, as the private root and as the public field.
      return new LayoutHolderMainHeaderBinding(holderHeaderLayout, comprehensiveTipsView,
          holderDailyRv, holderDailyShow10DaysBtn, holderHeaderAlertLayout, holderHeaderDailyV,
          holderHeaderDottedLine, holderHeaderForecastIcon, holderHeaderForecastLayout,
          holderHeaderForecastTv, holderHeaderLayout, holderHeaderPlaceholder,
          holderHeaderRainTrendLayout, holderHeaderRainTrendTv, holderHeaderRainTrendView,
          ivArrowRight, spaceLine, tvMore);
    }
    // getResourceName yields the package:type/entry form, for example ending in id/tv_more when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
