/*
 * Binds the main-screen platinum block, a title, a content container and a purchase button under a
 * ConstraintLayout root, to typed fields. inflate creates the view and defers to bind, which
 * throws a NullPointerException naming the first required child it cannot find.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;

public final class LayoutHolderMainPlatinumBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView btnPurchase;

  public final LinearLayout divContentLayout;

  public final TextView tvPlatinumTitle;

  private LayoutHolderMainPlatinumBinding(ConstraintLayout rootView,
      AppCompatTextView btnPurchase, LinearLayout divContentLayout,
      TextView tvPlatinumTitle) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.divContentLayout = divContentLayout;
    this.tvPlatinumTitle = tvPlatinumTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHolderMainPlatinumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHolderMainPlatinumBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the block's root, which is what bind expects; addView
    // then attaches it when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_holder_main_platinum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHolderMainPlatinumBinding bind(View rootView) {
    int id;
    missingId: {
      // The resource ID is btn_purchase while the field is btnPurchase; a missing-view error shows
      // the resource name.
      id = R.id.btn_purchase;
      AppCompatTextView btnPurchase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      // Lookups run btn_purchase, divContentLayout, tvPlatinumTitle, and the first null ends them.
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.divContentLayout;
      LinearLayout divContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (divContentLayout == null) {
        break missingId;
      }

      id = R.id.tvPlatinumTitle;
      TextView tvPlatinumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root class.
      return new LayoutHolderMainPlatinumBinding((ConstraintLayout) rootView, btnPurchase,
          divContentLayout, tvPlatinumTitle);
    }
    // Reached only via a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
