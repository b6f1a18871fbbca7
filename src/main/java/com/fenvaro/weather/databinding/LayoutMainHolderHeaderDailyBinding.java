/*
 * Holds the views of a two-column daily summary, a tomorrow set and an after set. Each set has a
 * click view, an icon, rain and temperature text and a label, and a divider sits between the sets.
 * Both inflate overloads load the layout and call bind, which looks up the eleven child ids in
 * order and treats the ConstraintLayout root as content. A missing id stops bind with a
 * NullPointerException naming it. The enclosing header binding calls bind on its header_daily
 * child.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderHeaderDailyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View and never cast in bind, so any view class with this id is accepted; the
   * same goes for dividerLine and tomorrowClickView.
   */
  public final View afterClickView;

  public final AppCompatImageView afterIcon;

  public final AppCompatTextView afterRainProbTv;

  public final AppCompatTextView afterTempTv;

  public final AppCompatTextView afterTv;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  public final ConstraintLayout content;

  public final View dividerLine;

  public final View tomorrowClickView;

  public final AppCompatImageView tomorrowIcon;

  public final AppCompatTextView tomorrowRainProbTv;

  public final AppCompatTextView tomorrowTempTv;

  public final AppCompatTextView tomorrowTv;

  private LayoutMainHolderHeaderDailyBinding(ConstraintLayout rootView,
      View afterClickView, AppCompatImageView afterIcon,
      AppCompatTextView afterRainProbTv, AppCompatTextView afterTempTv,
      AppCompatTextView afterTv, ConstraintLayout content, View dividerLine,
      View tomorrowClickView, AppCompatImageView tomorrowIcon,
      AppCompatTextView tomorrowRainProbTv, AppCompatTextView tomorrowTempTv,
      AppCompatTextView tomorrowTv) {
    this.rootView = rootView;
    this.afterClickView = afterClickView;
    this.afterIcon = afterIcon;
    this.afterRainProbTv = afterRainProbTv;
    this.afterTempTv = afterTempTv;
    this.afterTv = afterTv;
    this.content = content;
    this.dividerLine = dividerLine;
    this.tomorrowClickView = tomorrowClickView;
    this.tomorrowIcon = tomorrowIcon;
    this.tomorrowRainProbTv = tomorrowRainProbTv;
    this.tomorrowTempTv = tomorrowTempTv;
    this.tomorrowTv = tomorrowTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderHeaderDailyBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderHeaderDailyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so the parent passed here only shapes the root's
    // layout parameters; attachToParent true with a null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.layout_main_holder_header_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainHolderHeaderDailyBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw, with id naming the lookup that returned null.
    missingId: {
      id = R.id.after_click_view;
      // No cast on this lookup, so only a missing id can fail it; typed lookups below can also
      // fail with ClassCastException when the view class differs.
      View afterClickView = ViewBindings.findChildViewById(rootView, id);
      if (afterClickView == null) {
        break missingId;
      }

      id = R.id.after_icon;
      AppCompatImageView afterIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (afterIcon == null) {
        break missingId;
      }

      id = R.id.after_rain_prob_tv;
      AppCompatTextView afterRainProbTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (afterRainProbTv == null) {
        break missingId;
      }

      id = R.id.after_temp_tv;
      AppCompatTextView afterTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (afterTempTv == null) {
        break missingId;
      }

      id = R.id.after_tv;
      AppCompatTextView afterTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (afterTv == null) {
        break missingId;
      }

      // The root is cast, not searched for, and is the only step that sets no id because it cannot
      // be missing.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tomorrow_click_view;
      View tomorrowClickView = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowClickView == null) {
        break missingId;
      }

      // The tomorrow lookups come after the after lookups, so when a view is missing from both
      // sets, the after one is the one reported.
      id = R.id.tomorrow_icon;
      AppCompatImageView tomorrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tomorrowIcon == null) {
        break missingId;
      }

      id = R.id.tomorrow_rain_prob_tv;
      AppCompatTextView tomorrowRainProbTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tomorrowRainProbTv == null) {
        break missingId;
      }

      id = R.id.tomorrow_temp_tv;
      AppCompatTextView tomorrowTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTempTv == null) {
        break missingId;
      }

      id = R.id.tomorrow_tv;
      AppCompatTextView tomorrowTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTv == null) {
        break missingId;
      }

      // The constructor order differs from the lookup order only in where content sits; keep the
      // two aligned, since several adjacent parameters share a type and a swap would still
      // compile.
      return new LayoutMainHolderHeaderDailyBinding((ConstraintLayout) rootView, afterClickView,
          afterIcon, afterRainProbTv, afterTempTv, afterTv, content, dividerLine,
          tomorrowClickView, tomorrowIcon, tomorrowRainProbTv, tomorrowTempTv, tomorrowTv);
    }
    // Example: with tomorrow_icon missing, id still holds R.id.tomorrow_icon, and getResourceName
    // turns it into the package:type/entry name that follows "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
