/*
 * Binds a LinearLayout root to its required children: back, clear and search image buttons, a text
 * entry field, a banner container, a RecyclerView, an empty-result label and a
 * JpCityListSelectView. Both inflate overloads end in bind, which finds each child by ID in
 * declaration order. If every child is found, bind returns a new holder whose fields callers read
 * directly. On the first ID that is not found, bind throws with that ID's resource name.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

/**
 * Holds the views of R.layout.activity_cities_search_base (LinearLayout root).
 */
public final class ActivityCitiesSearchBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind to the root itself rather than found by ID, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final EditText viewSearchTv;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView jpCitiesButton;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final TextView viewSearchResultEmpty;

  @NonNull
  public final JpCityListSelectView jpCitySelectView;

  /**
   * Private; bind is the only caller, and every argument has passed its null check first.
   */
  private ActivityCitiesSearchBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot,
      @NonNull ImageView btnBack,
      @NonNull LinearLayout searchView,
      @NonNull EditText viewSearchTv,
      @NonNull ImageView btnClear,
      @NonNull ImageView btnSearch,
      @NonNull TextView jpCitiesButton,
      @NonNull FrameLayout layoutBanner,
      @NonNull RecyclerView searchRecycler,
      @NonNull TextView viewSearchResultEmpty,
      @NonNull JpCityListSelectView jpCitySelectView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnBack = btnBack;
    this.searchView = searchView;
    this.viewSearchTv = viewSearchTv;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.jpCitiesButton = jpCitiesButton;
    this.layoutBanner = layoutBanner;
    this.searchRecycler = searchRecycler;
    this.viewSearchResultEmpty = viewSearchResultEmpty;
    this.jpCitySelectView = jpCitySelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitiesSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitiesSearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but not attached; addView
    // below does that, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_cities_search_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitiesSearchBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of any other type throws ClassCastException
      // before a missing view can be reported.
      LinearLayout activityRoot = (LinearLayout) rootView;

      // The order of the lookups decides which ID is reported: the first null lookup ends the
      // search, and any IDs after it are never checked.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.view_search_tv;
      EditText viewSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchTv == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.jp_cities_button;
      TextView jpCitiesButton = ViewBindings.findChildViewById(rootView, id);
      if (jpCitiesButton == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.view_search_result_empty;
      TextView viewSearchResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchResultEmpty == null) {
        break missingId;
      }

      id = R.id.jp_city_select_view;
      // The found view is cast to the custom JpCityListSelectView type through the generic return;
      // a plain view under this ID would throw ClassCastException instead of breaking out.
      JpCityListSelectView jpCitySelectView = ViewBindings.findChildViewById(rootView, id);
      if (jpCitySelectView == null) {
        break missingId;
      }

      return new ActivityCitiesSearchBaseBinding((LinearLayout) rootView, activityRoot, btnBack, searchView, viewSearchTv, btnClear, btnSearch, jpCitiesButton, layoutBanner, searchRecycler, viewSearchResultEmpty, jpCitySelectView);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
