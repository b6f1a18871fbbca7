/*
 * Binds a LinearLayout root to an included title layout, a TabLayout, a ViewPager and a confirm
 * button, all required. Both inflate overloads lead to bind, which finds the title include and
 * wraps it in its own nested binding, then looks up the other three views by ID. If all are found,
 * bind returns a new holder; the first missing one ends the search and is reported by resource
 * name.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvaro.weather.base.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.activity_datasource_switch_detail_base (LinearLayout root).
 */
public final class ActivityDatasourceSwitchDetailBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  /**
   * Held beside the pager as a separate field; nothing in this class links the tabs to the pager,
   * so any such wiring is up to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager layoutDatasourcePager;

  @NonNull
  public final TextView btnConfirm;

  private ActivityDatasourceSwitchDetailBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPagerTitleBaseBinding titleView,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager layoutDatasourcePager,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tabLayout = tabLayout;
    this.layoutDatasourcePager = layoutDatasourcePager;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatasourceSwitchDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatasourceSwitchDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; addView below attaches
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_datasource_switch_detail_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatasourceSwitchDetailBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.title_view;
      // Found as a plain View because the include's root type is known only to the nested binding;
      // the null check covers only the include's own ID.
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      // The include's inner views are checked by that nested bind call, before the tab layout is
      // looked up.
      LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.layout_datasource_pager;
      ViewPager layoutDatasourcePager = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatasourcePager == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new ActivityDatasourceSwitchDetailBaseBinding((LinearLayout) rootView, titleView, tabLayout, layoutDatasourcePager, btnConfirm);
    }
    // getResourceName turns the failed ID into its package:type/name form, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
