/*
 * Binds the launch guide screen's layout: a ViewPager2, a location panel, a bottom card, a title
 * and detail block with its two texts, a page indicator, a next button, an ad placeholder and two
 * native ad views. inflate creates the views from the layout resource and passes the root to bind.
 * bind looks up all eleven child views by id in a fixed order and builds the binding only when
 * every one of them is found. Callers keep the binding, reach each view through its final field
 * and put getRoot() on screen.
 */
package com.quavitia.weather.lib_common_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.view.widget.view.ViewPager2Indicator;
import com.weather.lib_common_api.ui.guide.GuideLocationView;
import com.quavitia.weather.lib_common_api.R;
import com.weather.lib_common_api.ad.LargeNativeAdAutoView;

/**
 * Holds the views of R.layout.activity_launch_guide (FrameLayout root).
 */
public final class ActivityLaunchGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final GuideLocationView divLocationView;

  @NonNull
  public final CardView divBottomCard;

  @NonNull
  public final LinearLayout divTitleDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final ViewPager2Indicator divCursor;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final FrameLayout divAdPlaceHolder;

  /**
   * Both native ad views are required, so a layout that lacks either one fails bind.
   */
  @NonNull
  public final LargeNativeAdAutoView divNativeAd;

  @NonNull
  public final LargeNativeAdAutoView divNativeAd2;

  /**
   * Private: instances come only from bind, so every field is non-null once a binding exists.
   */
  private ActivityLaunchGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPager2,
      @NonNull GuideLocationView divLocationView,
      @NonNull CardView divBottomCard,
      @NonNull LinearLayout divTitleDetail,
      @NonNull TextView tvTitle,
      @NonNull TextView tvDetail,
      @NonNull ViewPager2Indicator divCursor,
      @NonNull TextView tvNext,
      @NonNull FrameLayout divAdPlaceHolder,
      @NonNull LargeNativeAdAutoView divNativeAd,
      @NonNull LargeNativeAdAutoView divNativeAd2) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
    this.divLocationView = divLocationView;
    this.divBottomCard = divBottomCard;
    this.divTitleDetail = divTitleDetail;
    this.tvTitle = tvTitle;
    this.tvDetail = tvDetail;
    this.divCursor = divCursor;
    this.tvNext = tvNext;
    this.divAdPlaceHolder = divAdPlaceHolder;
    this.divNativeAd = divNativeAd;
    this.divNativeAd2 = divNativeAd2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root gets
    // none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_launch_guide, parent, false);
    // parent is dereferenced only here, so a null parent works as long as attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchGuideBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // The lookups run in field order, and the first null breaks out with id naming that view. For
    // example, a layout without div_cursor stops after tv_detail with id = R.id.div_cursor, and
    // the views after it are never looked up.
    missingId: {
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The lookup's generic result is cast to the custom view class on assignment, so an element
      // with the right id but another class fails with a ClassCastException rather than the
      // missing-view error.
      id = R.id.div_location_view;
      GuideLocationView divLocationView = ViewBindings.findChildViewById(rootView, id);
      if (divLocationView == null) {
        break missingId;
      }

      id = R.id.div_bottom_card;
      CardView divBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (divBottomCard == null) {
        break missingId;
      }

      id = R.id.div_title_detail;
      LinearLayout divTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (divTitleDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.div_cursor;
      ViewPager2Indicator divCursor = ViewBindings.findChildViewById(rootView, id);
      if (divCursor == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.div_ad_place_holder;
      FrameLayout divAdPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (divAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.div_native_ad;
      LargeNativeAdAutoView divNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (divNativeAd == null) {
        break missingId;
      }

      id = R.id.div_native_ad2;
      LargeNativeAdAutoView divNativeAd2 = ViewBindings.findChildViewById(rootView, id);
      if (divNativeAd2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching the type of the root
      // field.
      return new ActivityLaunchGuideBinding((FrameLayout) rootView, viewPager2, divLocationView, divBottomCard, divTitleDetail, tvTitle, tvDetail, divCursor, tvNext, divAdPlaceHolder, divNativeAd, divNativeAd2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
