/*
 * Binds the main-screen horoscope block to typed fields. Both inflate overloads inflate the layout
 * and hand it to bind, which resolves five children by ID and throws at the first one that is
 * absent. The root ConstraintLayout is exposed twice, as getRoot and as the public content field.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;

import quavitia.moon.common_ui.horoscope.holder.ConHoroscopeHolderView;

public final class LayoutHolderMainHoroscopeBinding implements ViewBinding {
  /**
   * Same object as content.
   */
  private final ConstraintLayout rootView;

  public final ConHoroscopeHolderView conHoroscopeHolder;

  public final ConstraintLayout content;

  public final ConstraintLayout divMore;

  public final ImageView ivMore;

  public final TextView tvSubviewMore;

  public final TextView tvTitle;

  private LayoutHolderMainHoroscopeBinding(ConstraintLayout rootView,
      ConHoroscopeHolderView conHoroscopeHolder, ConstraintLayout content,
      ConstraintLayout divMore, ImageView ivMore,
      TextView tvSubviewMore, TextView tvTitle) {
    this.rootView = rootView;
    this.conHoroscopeHolder = conHoroscopeHolder;
    this.content = content;
    this.divMore = divMore;
    this.ivMore = ivMore;
    this.tvSubviewMore = tvSubviewMore;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHolderMainHoroscopeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHolderMainHoroscopeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent; attachment happens
    // separately on the next lines. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_holder_main_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHolderMainHoroscopeBinding bind(View rootView) {
    int id;
    // A break skips the return and lands on the throw, with id still holding the ID that was not
    // found.
    missingId: {
      id = R.id.conHoroscopeHolder;
      ConHoroscopeHolderView conHoroscopeHolder =
          (ConHoroscopeHolderView) ViewBindings.findChildViewById(rootView, id);
      if (conHoroscopeHolder == null) {
        break missingId;
      }

      // The root becomes content without any lookup, so only a class mismatch, not a missing ID,
      // can fail here.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.divMore;
      ConstraintLayout divMore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (divMore == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvSubviewMore;
      TextView tvSubviewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubviewMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // content fills both the root slot and the content field.
      return new LayoutHolderMainHoroscopeBinding(content, conHoroscopeHolder,
          content, divMore, ivMore, tvSubviewMore, tvTitle);
    }
    // Reached only through a break; the message carries the full resource name of the first absent
    // view, in lookup order conHoroscopeHolder, divMore, ivMore, tvSubviewMore, tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
