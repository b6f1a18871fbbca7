/*
 * Binds the sun-info screen's layout. inflate loads the layout and hands its root to bind, which
 * finds the back icon, title, calendar icon, included sun-info block and ad frame by id and keeps
 * them in final fields. The included block is bound through BaseCpFragmentSunInfoBinding.bind, so
 * its own views are checked too before this binding is built.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.jpweatherinfo.R;

/**
 * Holds the views of R.layout.base_cp_activity_library_sun_info (LinearLayout root).
 */
public final class BaseCpActivityLibrarySunInfoBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the view it is given to LinearLayout, so binding a view
   * with another root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCaledarSelect;

  /**
   * Binding of the included sun-info block, built from the view found under include_info_layout
   * rather than from a fresh inflate.
   */
  @NonNull
  public final BaseCpFragmentSunInfoBinding includeInfoLayout;

  @NonNull
  public final FrameLayout divAdLayout;

  private BaseCpActivityLibrarySunInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivCaledarSelect,
      @NonNull BaseCpFragmentSunInfoBinding includeInfoLayout,
      @NonNull FrameLayout divAdLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivCaledarSelect = ivCaledarSelect;
    this.includeInfoLayout = includeInfoLayout;
    this.divAdLayout = divAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpActivityLibrarySunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpActivityLibrarySunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply the root's layout
    // parameters. The root is added by hand afterwards only when asked, and bind runs in either
    // case.
    View root = inflater.inflate(R.layout.base_cp_activity_library_sun_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpActivityLibrarySunInfoBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Each lookup stores its id first and leaves the block on a miss, so after the break id holds
    // the first missing view's id. The code after the block runs only on that path, because a full
    // match returns from inside.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_caledar_select;
      ImageView ivCaledarSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCaledarSelect == null) {
        break missingId;
      }

      id = R.id.include_info_layout;
      View includeInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeInfoLayoutView == null) {
        break missingId;
      }
      BaseCpFragmentSunInfoBinding includeInfoLayout = BaseCpFragmentSunInfoBinding.bind(includeInfoLayoutView);

      id = R.id.div_ad_layout;
      FrameLayout divAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (divAdLayout == null) {
        break missingId;
      }

      return new BaseCpActivityLibrarySunInfoBinding((LinearLayout) rootView, ivBack, tvTitle, ivCaledarSelect, includeInfoLayout, divAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
