/*
 * Binds the jma report card: a CardView root holding a LinearLayout, a title row, an inner
 * CardView, a ProgressBar and a FrameLayout. bind checks each child in field order, wraps the
 * title row in BaseLayoutMainHolderTitleBinding, and builds the object only after every lookup
 * succeeds. Both inflate overloads end in bind, so a view tree missing any of these children never
 * yields a binding.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.base_layout_main_holder_jma_report (CardView root).
 */
public final class BaseLayoutMainHolderJmaReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind reuses the root for this field.
   */
  @NonNull
  public final CardView holderJmaCard;

  @NonNull
  public final LinearLayout holderVolcano;

  @NonNull
  public final BaseLayoutMainHolderTitleBinding titleView;

  /**
   * Inner CardView under jma_card, separate from the root card held in holderJmaCard.
   */
  @NonNull
  public final CardView jmaCard;

  @NonNull
  public final ProgressBar jmaPb;

  @NonNull
  public final FrameLayout jmaLayout;

  private BaseLayoutMainHolderJmaReportBinding(@NonNull CardView rootView,
      @NonNull CardView holderJmaCard,
      @NonNull LinearLayout holderVolcano,
      @NonNull BaseLayoutMainHolderTitleBinding titleView,
      @NonNull CardView jmaCard,
      @NonNull ProgressBar jmaPb,
      @NonNull FrameLayout jmaLayout) {
    this.rootView = rootView;
    this.holderJmaCard = holderJmaCard;
    this.holderVolcano = holderVolcano;
    this.titleView = titleView;
    this.jmaCard = jmaCard;
    this.jmaPb = jmaPb;
    this.jmaLayout = jmaLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderJmaReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderJmaReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, letting parent shape layout params. addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_layout_main_holder_jma_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderJmaReportBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // A non-CardView root fails here with ClassCastException, before the first id check.
      CardView holderJmaCard = (CardView) rootView;

      id = R.id.holder_volcano;
      LinearLayout holderVolcano = ViewBindings.findChildViewById(rootView, id);
      if (holderVolcano == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      // Validates the title row's own children. A failure there names the inner id, such as
      // iv_more, not title_view.
      BaseLayoutMainHolderTitleBinding titleView = BaseLayoutMainHolderTitleBinding.bind(titleViewView);

      id = R.id.jma_card;
      CardView jmaCard = ViewBindings.findChildViewById(rootView, id);
      if (jmaCard == null) {
        break missingId;
      }

      id = R.id.jma_pb;
      ProgressBar jmaPb = ViewBindings.findChildViewById(rootView, id);
      if (jmaPb == null) {
        break missingId;
      }

      id = R.id.jma_layout;
      FrameLayout jmaLayout = ViewBindings.findChildViewById(rootView, id);
      if (jmaLayout == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderJmaReportBinding((CardView) rootView, holderJmaCard, holderVolcano, titleView, jmaCard, jmaPb, jmaLayout);
    }
    // Example: with jma_pb absent, the fourth check breaks while id is R.id.jma_pb, so the message
    // ends with that id's package:id/jma_pb name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
