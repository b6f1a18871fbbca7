/*
 * Binds the jma map card: a CardView root with a LinearLayout, a title row, an inner CardView, a
 * ProgressBar and a FrameLayout. bind looks these up in declaration order and converts the title
 * row into a nested BaseLayoutMainHolderTitleBinding. Only then does it construct the object, so
 * every public field is set once and is never null. Each inflate overload routes through bind, so
 * inflated and externally built trees get the same checks.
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
 * Holds the views of R.layout.base_layout_main_holder_jma_map (CardView root).
 */
public final class BaseLayoutMainHolderJmaMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; the inner card is the separate jmaMapCard field.
   */
  @NonNull
  public final CardView holderJmaMapCard;

  @NonNull
  public final LinearLayout holderVolcano;

  @NonNull
  public final BaseLayoutMainHolderTitleBinding titleView;

  /**
   * A second CardView found below the root under jma_map_card, distinct from the root card.
   */
  @NonNull
  public final CardView jmaMapCard;

  @NonNull
  public final ProgressBar jmaMapPb;

  @NonNull
  public final FrameLayout jmaMapLayout;

  private BaseLayoutMainHolderJmaMapBinding(@NonNull CardView rootView,
      @NonNull CardView holderJmaMapCard,
      @NonNull LinearLayout holderVolcano,
      @NonNull BaseLayoutMainHolderTitleBinding titleView,
      @NonNull CardView jmaMapCard,
      @NonNull ProgressBar jmaMapPb,
      @NonNull FrameLayout jmaMapLayout) {
    this.rootView = rootView;
    this.holderJmaMapCard = holderJmaMapCard;
    this.holderVolcano = holderVolcano;
    this.titleView = titleView;
    this.jmaMapCard = jmaMapCard;
    this.jmaMapPb = jmaMapPb;
    this.jmaMapLayout = jmaMapLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderJmaMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderJmaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens in the next step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_layout_main_holder_jma_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderJmaMapBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // Casts before any lookup, so a root that is not a CardView throws ClassCastException rather
      // than the missing-view exception.
      CardView holderJmaMapCard = (CardView) rootView;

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
      // May throw from inside the title binding, naming tv_title, view_more or iv_more instead of
      // title_view.
      BaseLayoutMainHolderTitleBinding titleView = BaseLayoutMainHolderTitleBinding.bind(titleViewView);

      id = R.id.jma_map_card;
      CardView jmaMapCard = ViewBindings.findChildViewById(rootView, id);
      if (jmaMapCard == null) {
        break missingId;
      }

      id = R.id.jma_map_pb;
      ProgressBar jmaMapPb = ViewBindings.findChildViewById(rootView, id);
      if (jmaMapPb == null) {
        break missingId;
      }

      id = R.id.jma_map_layout;
      FrameLayout jmaMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (jmaMapLayout == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderJmaMapBinding((CardView) rootView, holderJmaMapCard, holderVolcano, titleView, jmaMapCard, jmaMapPb, jmaMapLayout);
    }
    // Example: if holder_volcano and title_view are found but jma_map_card is not, the third check
    // breaks. id holds R.id.jma_map_card, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
