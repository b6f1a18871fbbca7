/*
 * Binds layout_pager_title, a title bar whose root LinearLayout is also exposed as
 * layoutViewTitle. The inflate overloads create the tree and delegate to bind. bind looks up the
 * ad_switch_view RelativeLayout, btnBack, the iv_select_city_from_map image and tvTitle by ID. It
 * throws at the first one absent. If all of them are present, it stores them with the root.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.MarqueeText;

public final class LayoutPagerTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout adSwitchView;

  public final AppCompatImageButton btnBack;

  public final AppCompatImageView ivSelectCityFromMap;

  public final LinearLayout layoutViewTitle;

  public final MarqueeText tvTitle;

  private LayoutPagerTitleBinding(LinearLayout rootView, RelativeLayout adSwitchView,
      AppCompatImageButton btnBack, AppCompatImageView ivSelectCityFromMap,
      LinearLayout layoutViewTitle, MarqueeText tvTitle) {
    this.rootView = rootView;
    this.adSwitchView = adSwitchView;
    this.btnBack = btnBack;
    this.ivSelectCityFromMap = ivSelectCityFromMap;
    this.layoutViewTitle = layoutViewTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPagerTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPagerTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so parent only shapes its layout params; the
    // optional addView does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_pager_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPagerTitleBinding bind(View rootView) {
    int id;
    missingId: {
      // First in the lookup order, so when several views are missing the message names
      // ad_switch_view, then btnBack, then iv_select_city_from_map, then tvTitle.
      id = R.id.ad_switch_view;
      RelativeLayout adSwitchView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adSwitchView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_select_city_from_map;
      AppCompatImageView ivSelectCityFromMap = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCityFromMap == null) {
        break missingId;
      }

      // The root is cast directly instead of found by ID, so layoutViewTitle and getRoot are the
      // same view; a root of another class throws ClassCastException.
      LinearLayout layoutViewTitle = (LinearLayout) rootView;

      id = R.id.tvTitle;
      MarqueeText tvTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPagerTitleBinding((LinearLayout) rootView, adSwitchView, btnBack,
          ivSelectCityFromMap, layoutViewTitle, tvTitle);
    }
    // id holds the ID of the lookup that returned null, and getResourceName gives its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
