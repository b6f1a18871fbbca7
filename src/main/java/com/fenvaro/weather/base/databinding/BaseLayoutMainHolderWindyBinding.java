/*
 * Binds the windy card: a CardView root with a LinearLayout, a title row and a FrameLayout. bind
 * checks the three children in order, turns the title row into a BaseLayoutMainHolderTitleBinding,
 * and only then constructs the object. Both inflate overloads pass through bind, so a binding
 * never holds a null field.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.base_layout_main_holder_windy (CardView root).
 */
public final class BaseLayoutMainHolderWindyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind stores the root under both names.
   */
  @NonNull
  public final CardView holderWindyCard;

  @NonNull
  public final LinearLayout holderWindy;

  @NonNull
  public final BaseLayoutMainHolderTitleBinding titleView;

  @NonNull
  public final FrameLayout windyLayout;

  private BaseLayoutMainHolderWindyBinding(@NonNull CardView rootView,
      @NonNull CardView holderWindyCard,
      @NonNull LinearLayout holderWindy,
      @NonNull BaseLayoutMainHolderTitleBinding titleView,
      @NonNull FrameLayout windyLayout) {
    this.rootView = rootView;
    this.holderWindyCard = holderWindyCard;
    this.holderWindy = holderWindy;
    this.titleView = titleView;
    this.windyLayout = windyLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderWindyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderWindyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_layout_main_holder_windy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderWindyBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before holder_windy is
      // checked.
      CardView holderWindyCard = (CardView) rootView;

      id = R.id.holder_windy;
      LinearLayout holderWindy = ViewBindings.findChildViewById(rootView, id);
      if (holderWindy == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      // The title binding validates its own children, so a failure there names an inner id such as
      // tv_title.
      BaseLayoutMainHolderTitleBinding titleView = BaseLayoutMainHolderTitleBinding.bind(titleViewView);

      id = R.id.windy_layout;
      FrameLayout windyLayout = ViewBindings.findChildViewById(rootView, id);
      if (windyLayout == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderWindyBinding((CardView) rootView, holderWindyCard, holderWindy, titleView, windyLayout);
    }
    // Example: if holder_windy and a complete title row exist but windy_layout does not, id is
    // R.id.windy_layout when the break happens, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
