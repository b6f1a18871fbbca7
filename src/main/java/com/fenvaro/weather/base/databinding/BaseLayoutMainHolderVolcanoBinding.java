/*
 * Binds the volcano card: a CardView root with a LinearLayout, a title row, an inner CardView, a
 * ProgressBar and a FrameLayout. bind resolves the children in field order, wrapping the title row
 * in BaseLayoutMainHolderTitleBinding, and calls the private constructor only when all are found.
 * Both inflate overloads go through bind, so callers can read every public field without null
 * checks.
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
 * Holds the views of R.layout.base_layout_main_holder_volcano (CardView root).
 */
public final class BaseLayoutMainHolderVolcanoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind uses the root itself for this field.
   */
  @NonNull
  public final CardView holderVolcanoCard;

  @NonNull
  public final LinearLayout holderVolcano;

  @NonNull
  public final BaseLayoutMainHolderTitleBinding titleView;

  /**
   * Inner CardView under volcano_card, separate from the root card.
   */
  @NonNull
  public final CardView volcanoCard;

  @NonNull
  public final ProgressBar volcanoPb;

  @NonNull
  public final FrameLayout volcanoLayout;

  private BaseLayoutMainHolderVolcanoBinding(@NonNull CardView rootView,
      @NonNull CardView holderVolcanoCard,
      @NonNull LinearLayout holderVolcano,
      @NonNull BaseLayoutMainHolderTitleBinding titleView,
      @NonNull CardView volcanoCard,
      @NonNull ProgressBar volcanoPb,
      @NonNull FrameLayout volcanoLayout) {
    this.rootView = rootView;
    this.holderVolcanoCard = holderVolcanoCard;
    this.holderVolcano = holderVolcano;
    this.titleView = titleView;
    this.volcanoCard = volcanoCard;
    this.volcanoPb = volcanoPb;
    this.volcanoLayout = volcanoLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderVolcanoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderVolcanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so attaching depends only on attachToParent. With that flag true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.base_layout_main_holder_volcano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderVolcanoBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // Cast happens before any lookup, so a non-CardView root throws ClassCastException instead
      // of the missing-view exception.
      CardView holderVolcanoCard = (CardView) rootView;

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
      // This nested bind checks the title's children. Its exception names tv_title, view_more or
      // iv_more rather than title_view.
      BaseLayoutMainHolderTitleBinding titleView = BaseLayoutMainHolderTitleBinding.bind(titleViewView);

      id = R.id.volcano_card;
      CardView volcanoCard = ViewBindings.findChildViewById(rootView, id);
      if (volcanoCard == null) {
        break missingId;
      }

      id = R.id.volcano_pb;
      ProgressBar volcanoPb = ViewBindings.findChildViewById(rootView, id);
      if (volcanoPb == null) {
        break missingId;
      }

      id = R.id.volcano_layout;
      FrameLayout volcanoLayout = ViewBindings.findChildViewById(rootView, id);
      if (volcanoLayout == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderVolcanoBinding((CardView) rootView, holderVolcanoCard, holderVolcano, titleView, volcanoCard, volcanoPb, volcanoLayout);
    }
    // Example: a tree with everything but volcano_layout passes four checks and breaks at the
    // fifth. id is R.id.volcano_layout, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
