/*
 * Binds the main-screen widgets block to typed fields: two cards with an image each, a title, and
 * a "more" row made of a container, icon and label. The inflate overloads build the view and call
 * bind. bind resolves eight children in a fixed order and stops with a NullPointerException at the
 * first absent ID. The root is cast to ConstraintLayout only once every child is found.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;

public final class LayoutHolderMainWidgetsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * divCard1 and divCard2 are separate IDs, and bind requires both to be present.
   */
  public final CardView divCard1;

  public final CardView divCard2;

  public final ConstraintLayout divMore;

  public final ImageView ivMore;

  public final ImageView ivWidget1;

  public final ImageView ivWidget2;

  public final TextView tvSubviewMore;

  public final TextView tvWidgets;

  private LayoutHolderMainWidgetsBinding(ConstraintLayout rootView,
      CardView divCard1, CardView divCard2, ConstraintLayout divMore,
      ImageView ivMore, ImageView ivWidget1, ImageView ivWidget2,
      TextView tvSubviewMore, TextView tvWidgets) {
    this.rootView = rootView;
    this.divCard1 = divCard1;
    this.divCard2 = divCard2;
    this.divMore = divMore;
    this.ivMore = ivMore;
    this.ivWidget1 = ivWidget1;
    this.ivWidget2 = ivWidget2;
    this.tvSubviewMore = tvSubviewMore;
    this.tvWidgets = tvWidgets;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHolderMainWidgetsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHolderMainWidgetsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false here means the returned view is the block root, not parent; attaching is done
    // explicitly and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_holder_main_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHolderMainWidgetsBinding bind(View rootView) {
    // Set before each lookup so the throw after the block can name the exact view that failed.
    int id;
    missingId: {
      // Order is divCard1, divCard2, divMore, ivMore, ivWidget1, ivWidget2, tvSubviewMore,
      // tvWidgets. For example, with ivMore and tvWidgets both absent, the break happens while id
      // is R.id.ivMore, so only ivMore is reported.
      id = R.id.divCard1;
      CardView divCard1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (divCard1 == null) {
        break missingId;
      }

      id = R.id.divCard2;
      CardView divCard2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (divCard2 == null) {
        break missingId;
      }

      id = R.id.divMore;
      ConstraintLayout divMore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (divMore == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivWidget1;
      ImageView ivWidget1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWidget1 == null) {
        break missingId;
      }

      id = R.id.ivWidget2;
      ImageView ivWidget2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWidget2 == null) {
        break missingId;
      }

      id = R.id.tvSubviewMore;
      TextView tvSubviewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubviewMore == null) {
        break missingId;
      }

      id = R.id.tvWidgets;
      TextView tvWidgets = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWidgets == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong class that is also missing a child
      // reports the missing ID first.
      return new LayoutHolderMainWidgetsBinding((ConstraintLayout) rootView, divCard1, divCard2,
          divMore, ivMore, ivWidget1, ivWidget2, tvSubviewMore, tvWidgets);
    }
    // Converts the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
