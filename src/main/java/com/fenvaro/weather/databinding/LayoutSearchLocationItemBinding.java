/*
 * Binds layout_search_location_item, a ConstraintLayout root with one required child, the
 * MarqueeText item_tv_name. Both inflate overloads end in bind, which looks up that child and
 * throws a NullPointerException naming its ID when it is absent.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.MarqueeText;

public final class LayoutSearchLocationItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MarqueeText itemTvName;

  private LayoutSearchLocationItemBinding(ConstraintLayout rootView, MarqueeText itemTvName) {
    this.rootView = rootView;
    this.itemTvName = itemTvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutSearchLocationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSearchLocationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false; the separate addView attaches only when asked and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.layout_search_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSearchLocationItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_tv_name;
      MarqueeText itemTvName = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      // The root is cast here without any lookup; a root that is not a ConstraintLayout throws
      // ClassCastException even after item_tv_name was found.
      return new LayoutSearchLocationItemBinding((ConstraintLayout) rootView, itemTvName);
    }
    // Only item_tv_name can be named here, because it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
