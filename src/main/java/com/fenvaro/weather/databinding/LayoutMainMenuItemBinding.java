/*
 * Binds a menu row: a LinearLayout root with an icon, a marker view and a MarqueeText label. Both
 * inflate overloads funnel into bind, which resolves the children in the order icon, marker,
 * label. It throws a NullPointerException naming the first one it cannot find.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.MarqueeText;

/**
 * Binding for layout_main_menu_item. Its MarqueeText is
 * com.fenvaro.weather.view.widget.view.MarqueeText.
 */
public final class LayoutMainMenuItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView itemIcon;

  /**
   * Held as a plain View, so the layout may use any view type for this ID without breaking the
   * binding.
   */
  @NonNull
  public final View itemNewPoint;

  @NonNull
  public final MarqueeText itemText;

  @NonNull
  private final LinearLayout rootView;

  private LayoutMainMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemIcon, @NonNull View itemNewPoint,
      @NonNull MarqueeText itemText) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemNewPoint = itemNewPoint;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, this path throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_main_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_icon;
      AppCompatImageView itemIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_new_point;
      // There is no cast here, so this lookup can fail only by returning null.
      View itemNewPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemNewPoint == null) {
        break missingId;
      }

      id = R.id.item_text;
      MarqueeText itemText = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new LayoutMainMenuItemBinding((LinearLayout) rootView, itemIcon, itemNewPoint,
          itemText);
    }
    // Reached only through a break, so id is always one of the three IDs assigned above and never
    // unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
