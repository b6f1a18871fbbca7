/*
 * Binds activity_weather_health_base, which needs seven views under its LinearLayout root: a
 * nested title binding, a ProgressBar, a RecyclerView, a LinearLayout, an ImageView and two
 * TextViews. inflate optionally attaches the inflated tree and calls bind. bind looks up the title
 * and the six other views in order and builds the binding only if every one is found; otherwise it
 * throws, naming the first missing ID. The fields are final and public, so callers read views
 * straight from the binding.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_weather_health_base (LinearLayout root).
 */
public final class ActivityWeatherHealthBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerHealth;

  @NonNull
  public final LinearLayout viewHealthDetail;

  @NonNull
  public final ImageView iconLife;

  @NonNull
  public final TextView tvLifeName;

  @NonNull
  public final TextView tvLifeText;

  private ActivityWeatherHealthBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPagerTitleBaseBinding titleView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerHealth,
      @NonNull LinearLayout viewHealthDetail,
      @NonNull ImageView iconLife,
      @NonNull TextView tvLifeName,
      @NonNull TextView tvLifeText) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.recyclerHealth = recyclerHealth;
    this.viewHealthDetail = viewHealthDetail;
    this.iconLife = iconLife;
    this.tvLifeName = tvLifeName;
    this.tvLifeText = tvLifeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherHealthBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherHealthBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent. The manual attach below then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_health_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherHealthBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The order of the lookups below decides which ID a failure reports: title_view is checked
      // first and tv_life_text last.
      id = R.id.title_view;
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

      // Each typed lookup casts its result, so a view with this ID but of another class throws
      // ClassCastException instead of the missing-view error.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_health;
      RecyclerView recyclerHealth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHealth == null) {
        break missingId;
      }

      id = R.id.view_health_detail;
      // The search covers the whole tree under rootView, so icon_life and the two text views below
      // are found wherever they sit, inside this layout or not.
      LinearLayout viewHealthDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthDetail == null) {
        break missingId;
      }

      id = R.id.icon_life;
      ImageView iconLife = ViewBindings.findChildViewById(rootView, id);
      if (iconLife == null) {
        break missingId;
      }

      id = R.id.tv_life_name;
      TextView tvLifeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeName == null) {
        break missingId;
      }

      id = R.id.tv_life_text;
      TextView tvLifeText = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeText == null) {
        break missingId;
      }

      // All seven child lookups have succeeded by this point, so no field of the new binding is
      // null.
      return new ActivityWeatherHealthBaseBinding((LinearLayout) rootView, titleView, progressBar, recyclerHealth, viewHealthDetail, iconLife, tvLifeName, tvLifeText);
    }
    // For example, if only tv_life_name is absent, id holds R.id.tv_life_name when the block is
    // left, so the message names it; tv_life_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
