/*
 * Binds the views of layout_pager_daily_title, a layout whose root LinearLayout doubles as
 * layoutViewTitle. Either inflate overload creates the tree and passes it to bind. bind finds
 * btnBack, ivMoonPhase and tvTitle by ID in that order. If any of them is absent, bind throws a
 * NullPointerException naming the first missing ID; otherwise it builds the binding from the found
 * views and the root.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.MarqueeText;

public final class LayoutPagerDailyTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageButton btnBack;

  public final AppCompatImageView ivMoonPhase;

  public final LinearLayout layoutViewTitle;

  public final MarqueeText tvTitle;

  private LayoutPagerDailyTitleBinding(LinearLayout rootView, AppCompatImageButton btnBack,
      AppCompatImageView ivMoonPhase, LinearLayout layoutViewTitle, MarqueeText tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivMoonPhase = ivMoonPhase;
    this.layoutViewTitle = layoutViewTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPagerDailyTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPagerDailyTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; attachment happens through the explicit addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pager_daily_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPagerDailyTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Checked after btnBack, so if both are missing the error names btnBack.
      id = R.id.ivMoonPhase;
      AppCompatImageView ivMoonPhase = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoonPhase == null) {
        break missingId;
      }

      // No ID lookup: the root itself is cast, so layoutViewTitle and getRoot return one object,
      // and a non-LinearLayout root throws ClassCastException.
      LinearLayout layoutViewTitle = (LinearLayout) rootView;

      id = R.id.tvTitle;
      MarqueeText tvTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPagerDailyTitleBinding((LinearLayout) rootView, btnBack, ivMoonPhase,
          layoutViewTitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
