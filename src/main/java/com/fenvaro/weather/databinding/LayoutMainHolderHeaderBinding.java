/*
 * Wraps the main header layout, whose root is a LinearLayout, in an object that exposes its child
 * views and three nested bindings as final fields. inflate loads the layout and passes the root to
 * bind. bind looks up each required child by id in a fixed order, binds the current, daily and
 * alert sub-layouts through their own bind methods, then builds the instance. The first child it
 * cannot find ends the lookup with a NullPointerException that names that id.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvaro.weather.base.databinding.LayoutHeaderAlertBaseBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding over the header_current child, so its own bind has already required every view
   * inside that sub-layout.
   */
  public final LayoutMainHolderHeaderCurrentBinding headerCurrent;

  public final LayoutMainHolderHeaderDailyBinding headerDaily;

  public final View headerViewEmpty;

  /**
   * Same object as rootView, cast a second time; both fields refer to the root LinearLayout.
   */
  public final LinearLayout holderHeader;

  public final FrameLayout layoutBanner;

  public final LinearLayout mainContentView;

  public final LayoutHeaderAlertBaseBinding mainHeaderAlert;

  private LayoutMainHolderHeaderBinding(LinearLayout rootView,
      LayoutMainHolderHeaderCurrentBinding headerCurrent,
      LayoutMainHolderHeaderDailyBinding headerDaily, View headerViewEmpty,
      LinearLayout holderHeader, FrameLayout layoutBanner,
      LinearLayout mainContentView, LayoutHeaderAlertBaseBinding mainHeaderAlert) {
    this.rootView = rootView;
    this.headerCurrent = headerCurrent;
    this.headerDaily = headerDaily;
    this.headerViewEmpty = headerViewEmpty;
    this.holderHeader = holderHeader;
    this.layoutBanner = layoutBanner;
    this.mainContentView = mainContentView;
    this.mainHeaderAlert = mainHeaderAlert;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderHeaderBinding inflate(LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters suit it; attaching happens in the
    // addView below, so attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_main_holder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainHolderHeaderBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the throw,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.header_current;
      View headerCurrent = ViewBindings.findChildViewById(rootView, id);
      if (headerCurrent == null) {
        break missingId;
      }
      // The nested layout is bound at once, so a view missing inside it throws from that class's
      // bind before header_daily is looked up.
      LayoutMainHolderHeaderCurrentBinding binding_headerCurrent = LayoutMainHolderHeaderCurrentBinding.bind(headerCurrent);

      id = R.id.header_daily;
      View headerDaily = ViewBindings.findChildViewById(rootView, id);
      if (headerDaily == null) {
        break missingId;
      }
      LayoutMainHolderHeaderDailyBinding binding_headerDaily = LayoutMainHolderHeaderDailyBinding.bind(headerDaily);

      id = R.id.header_view_empty;
      View headerViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (headerViewEmpty == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for; a root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view message.
      LinearLayout holderHeader = (LinearLayout) rootView;

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.main_content_view;
      LinearLayout mainContentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContentView == null) {
        break missingId;
      }

      id = R.id.main_header_alert;
      View mainHeaderAlert = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderAlert == null) {
        break missingId;
      }
      LayoutHeaderAlertBaseBinding binding_mainHeaderAlert = LayoutHeaderAlertBaseBinding.bind(mainHeaderAlert);

      return new LayoutMainHolderHeaderBinding((LinearLayout) rootView, binding_headerCurrent,
          binding_headerDaily, headerViewEmpty, holderHeader, layoutBanner, mainContentView,
          binding_mainHeaderAlert);
    }
    // Example: if header_daily is absent, id still equals R.id.header_daily, so the message ends
    // with that entry's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
