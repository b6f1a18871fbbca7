/*
 * Binds layout_pager_font, a LinearLayout root holding two AppCompatTextViews, desc_font_tv and
 * temp_font_tv. The root is also exposed as itemRoot. Inflation goes through bind, which looks up
 * the two text views by ID and throws a NullPointerException naming the first one absent.
 * Otherwise it returns a binding that holds all three references.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.R;

public final class LayoutPagerFontBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView descFontTv;

  public final LinearLayout itemRoot;

  public final AppCompatTextView tempFontTv;

  private LayoutPagerFontBinding(LinearLayout rootView, AppCompatTextView descFontTv,
      LinearLayout itemRoot, AppCompatTextView tempFontTv) {
    this.rootView = rootView;
    this.descFontTv = descFontTv;
    this.itemRoot = itemRoot;
    this.tempFontTv = tempFontTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPagerFontBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPagerFontBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the parent's layout params
    // without attaching twice; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_pager_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPagerFontBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.desc_font_tv;
      AppCompatTextView descFontTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descFontTv == null) {
        break missingId;
      }

      // Cast from the root, not looked up, so itemRoot is the same object getRoot returns.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.temp_font_tv;
      AppCompatTextView tempFontTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tempFontTv == null) {
        break missingId;
      }

      return new LayoutPagerFontBinding((LinearLayout) rootView, descFontTv, itemRoot, tempFontTv);
    }
    // Runs only after a break; desc_font_tv is checked first, so it is the one named when both
    // text views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
