/*
 * Binds a grid item layout with a LinearLayout root, one image view and three MarqueeText views.
 * The inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * resolves the four children by id in order, stops at the first one that is missing with a
 * NullPointerException naming it, and only then builds the instance. Each public field is final
 * and non-null once bind returns.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.weather.view.widget.view.MarqueeText;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class BaseLayoutWeatherCurrentRvItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView detailIconIv;

  @NonNull
  public final MarqueeText detailNameTv;

  @NonNull
  public final MarqueeText detailValueTv;

  @NonNull
  public final MarqueeText detailValueUnitTv;

  private BaseLayoutWeatherCurrentRvItemGridBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView detailIconIv, @NonNull MarqueeText detailNameTv,
      @NonNull MarqueeText detailValueTv, @NonNull MarqueeText detailValueUnitTv) {
    this.rootView = rootView;
    this.detailIconIv = detailIconIv;
    this.detailNameTv = detailNameTv;
    this.detailValueTv = detailValueTv;
    this.detailValueUnitTv = detailValueUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutWeatherCurrentRvItemGridBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutWeatherCurrentRvItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated root; parent, when given, still
    // supplies its layout parameters before the optional addView below.
    View root = inflater.inflate(R.layout.base_layout_weather_current_rv_item_grid, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutWeatherCurrentRvItemGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the error path with id set to the view that was not
    // found; for example, if detail_value_tv is missing, the icon and name lookups succeed and the
    // message names detail_value_tv.
    missingId: {
      id = R.id.detail_icon_iv;
      // Searches below the root at any depth; a view with this id but a different class throws
      // ClassCastException from the cast.
      AppCompatImageView detailIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailIconIv == null) {
        break missingId;
      }

      id = R.id.detail_name_tv;
      MarqueeText detailNameTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (detailNameTv == null) {
        break missingId;
      }

      id = R.id.detail_value_tv;
      MarqueeText detailValueTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (detailValueTv == null) {
        break missingId;
      }

      id = R.id.detail_value_unit_tv;
      MarqueeText detailValueUnitTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (detailValueUnitTv == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four lookups succeed, so a root of
      // another class fails here.
      return new BaseLayoutWeatherCurrentRvItemGridBinding((LinearLayout) rootView, detailIconIv,
          detailNameTv, detailValueTv, detailValueUnitTv);
    }
    // Converts the numeric id kept from the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
