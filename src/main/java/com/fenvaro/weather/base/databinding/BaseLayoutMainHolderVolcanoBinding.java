package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

  @NonNull
  public final CardView holderVolcanoCard;

  @NonNull
  public final BaseLayoutMainHolderTitleBinding titleView;

  @NonNull
  public final CardView volcanoCard;

  @NonNull
  public final FrameLayout volcanoLayout;

  private BaseLayoutMainHolderVolcanoBinding(@NonNull CardView rootView,
      @NonNull CardView holderVolcanoCard,
      @NonNull BaseLayoutMainHolderTitleBinding titleView,
      @NonNull CardView volcanoCard,
      @NonNull FrameLayout volcanoLayout) {
    this.rootView = rootView;
    this.holderVolcanoCard = holderVolcanoCard;
    this.titleView = titleView;
    this.volcanoCard = volcanoCard;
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
      CardView holderVolcanoCard = (CardView) rootView;

      id = R.id.title_view;
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      BaseLayoutMainHolderTitleBinding titleView = BaseLayoutMainHolderTitleBinding.bind(titleViewView);

      id = R.id.volcano_card;
      CardView volcanoCard = ViewBindings.findChildViewById(rootView, id);
      if (volcanoCard == null) {
        break missingId;
      }

      id = R.id.volcano_layout;
      FrameLayout volcanoLayout = ViewBindings.findChildViewById(rootView, id);
      if (volcanoLayout == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderVolcanoBinding((CardView) rootView, holderVolcanoCard, titleView, volcanoCard, volcanoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
