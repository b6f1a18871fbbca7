/*
 * Binds the views of layout_page_setting, whose root LinearLayout is also exposed as
 * layoutViewTitle. The inflate overloads build the tree and delegate to bind. bind looks up
 * btnBack, ivWidgets and tvTitle by ID in that order and throws, naming the first one missing.
 * Otherwise it stores them together with the root in a new instance.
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

public final class LayoutPageSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageButton btnBack;

  public final AppCompatImageView ivWidgets;

  public final LinearLayout layoutViewTitle;

  public final MarqueeText tvTitle;

  private LayoutPageSettingBinding(LinearLayout rootView, AppCompatImageButton btnBack,
      AppCompatImageView ivWidgets, LinearLayout layoutViewTitle, MarqueeText tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivWidgets = ivWidgets;
    this.layoutViewTitle = layoutViewTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPageSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPageSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. addView then
    // attaches the view only when asked, and a null parent combined with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.layout_page_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPageSettingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivWidgets;
      AppCompatImageView ivWidgets = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWidgets == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so layoutViewTitle and getRoot return the same
      // view. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutViewTitle = (LinearLayout) rootView;

      id = R.id.tvTitle;
      MarqueeText tvTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPageSettingBinding((LinearLayout) rootView, btnBack, ivWidgets,
          layoutViewTitle, tvTitle);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
