/*
 * Wraps the empty-city tips layout: two TextViews and a RecyclerView for the city list. inflate
 * creates the views and passes the root to bind. bind looks up the three children in a fixed
 * order. If any is missing, it throws with the resource name of the first one not found; otherwise
 * it returns an object that holds the root and all three views.
 */
package com.fenvaro.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.view.R;

/**
 * Holds the views of R.layout.base_cp_empty_city_tips_view (LinearLayout root).
 */
public final class BaseCpEmptyCityTipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTipsLocationSearch;

  @NonNull
  public final TextView tvTipsHotCityMore;

  @NonNull
  public final RecyclerView rvListCity;

  /**
   * Called only from bind, once every lookup has found its view.
   */
  private BaseCpEmptyCityTipsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTipsLocationSearch,
      @NonNull TextView tvTipsHotCityMore,
      @NonNull RecyclerView rvListCity) {
    this.rootView = rootView;
    this.tvTipsLocationSearch = tvTipsLocationSearch;
    this.tvTipsHotCityMore = tvTipsHotCityMore;
    this.rvListCity = rvListCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCpEmptyCityTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is not placed in any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCpEmptyCityTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns this layout's own root even when a parent is given, while
    // still taking layout params from that parent. bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.base_cp_empty_city_tips_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCpEmptyCityTipsViewBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // id is assigned before every lookup, so a break out of the block leaves id naming the first
    // view that is missing. Views checked later are then not searched at all.
    missingId: {
      id = R.id.tv_tips_location_search;
      TextView tvTipsLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLocationSearch == null) {
        break missingId;
      }

      id = R.id.tv_tips_hot_city_more;
      TextView tvTipsHotCityMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsHotCityMore == null) {
        break missingId;
      }

      id = R.id.rv_list_city;
      // rv_list_city is looked up last, so it is reported only when both TextViews were found.
      RecyclerView rvListCity = ViewBindings.findChildViewById(rootView, id);
      if (rvListCity == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be one; any other root type throws
      // ClassCastException.
      return new BaseCpEmptyCityTipsViewBinding((LinearLayout) rootView, tvTipsLocationSearch, tvTipsHotCityMore, rvListCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins "Missing required view with ID: " with the full resource name of
    // the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
