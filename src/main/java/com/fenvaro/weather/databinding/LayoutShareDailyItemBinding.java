/*
 * Binds layout_share_daily_item, a LinearLayout root holding an icon image and two text views. The
 * inflate overloads build the tree and delegate to bind. bind finds item_icon_iv, item_temp_tv and
 * item_week_tv by ID in that order and throws, naming the first one absent. Otherwise it returns a
 * binding holding them and the root.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.R;

public final class LayoutShareDailyItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView itemIconIv;

  public final AppCompatTextView itemTempTv;

  public final AppCompatTextView itemWeekTv;

  private LayoutShareDailyItemBinding(LinearLayout rootView, AppCompatImageView itemIconIv,
      AppCompatTextView itemTempTv, AppCompatTextView itemWeekTv) {
    this.rootView = rootView;
    this.itemIconIv = itemIconIv;
    this.itemTempTv = itemTempTv;
    this.itemWeekTv = itemWeekTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutShareDailyItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutShareDailyItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so parent supplies only layout params; addView attaches when
    // attachToParent is true and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_share_daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutShareDailyItemBinding bind(View rootView) {
    int id;
    missingId: {
      // First in the order, so if every child is missing the message names item_icon_iv.
      id = R.id.item_icon_iv;
      AppCompatImageView itemIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIconIv == null) {
        break missingId;
      }

      id = R.id.item_temp_tv;
      AppCompatTextView itemTempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTempTv == null) {
        break missingId;
      }

      id = R.id.item_week_tv;
      AppCompatTextView itemWeekTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemWeekTv == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found; a root of another class
      // throws ClassCastException at this point.
      return new LayoutShareDailyItemBinding((LinearLayout) rootView, itemIconIv, itemTempTv,
          itemWeekTv);
    }
    // id still holds the last ID set before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
