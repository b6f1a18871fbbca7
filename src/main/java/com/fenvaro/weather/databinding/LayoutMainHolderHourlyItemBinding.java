/*
 * Binds one hourly entry laid out in a LinearLayout. The entry holds a SingleCurveView, an icon, a
 * rain probability text inside its own LinearLayout, and a MarqueeText time label. Both inflate
 * overloads load the layout and call bind. bind looks up the five ids in order and either builds
 * the instance or throws a NullPointerException naming the first id it cannot find. This class has
 * no nested bindings, so every failure names one of these five ids.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.weather.view.curve.SingleCurveView;
import com.fenvaro.weather.view.widget.view.MarqueeText;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderHourlyItemBinding implements ViewBinding {
  /**
   * Root LinearLayout, private and reached only through getRoot; unlike the sibling bindings, no
   * public field aliases it.
   */
  private final LinearLayout rootView;

  public final SingleCurveView curveView;

  public final AppCompatImageView iconView;

  public final TextView rainProbTv;

  public final LinearLayout rainProbView;

  public final MarqueeText timeTv;

  private LayoutMainHolderHourlyItemBinding(LinearLayout rootView,
      SingleCurveView curveView, AppCompatImageView iconView, TextView rainProbTv,
      LinearLayout rainProbView, MarqueeText timeTv) {
    this.rootView = rootView;
    this.curveView = curveView;
    this.iconView = iconView;
    this.rainProbTv = rainProbTv;
    this.rainProbView = rainProbView;
    this.timeTv = timeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderHourlyItemBinding inflate(LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderHourlyItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added by the addView below rather than by the inflater, so attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_main_holder_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainHolderHourlyItemBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break skips the constructor and reaches the throw, with id still holding the lookup that
    // came back null.
    missingId: {
      id = R.id.curve_view;
      // A null result passes the cast and is caught by the null check; a view of another class
      // fails here with ClassCastException instead.
      SingleCurveView curveView = (SingleCurveView) ViewBindings.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rain_prob_tv;
      // Typed as plain TextView, so any TextView subclass in the layout satisfies this cast.
      TextView rainProbTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rainProbTv == null) {
        break missingId;
      }

      id = R.id.rain_prob_view;
      LinearLayout rainProbView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rainProbView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MarqueeText timeTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a wrong root type surfaces as
      // ClassCastException only once all five children have been found.
      return new LayoutMainHolderHourlyItemBinding((LinearLayout) rootView, curveView, iconView,
          rainProbTv, rainProbView, timeTv);
    }
    // Example: if rain_prob_view is missing but rain_prob_tv is present, the break happens at the
    // fourth lookup, time_tv is never checked, and the message names rain_prob_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
