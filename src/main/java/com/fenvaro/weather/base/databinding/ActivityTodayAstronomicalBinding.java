/*
 * Holds typed references to the views of the today_astronomical layout. These are an included
 * title layout bound as LayoutPagerTitleBaseBinding, a progress bar, an error LinearLayout, error
 * and refresh text views, an image and four more text views. inflate creates the LinearLayout root
 * and passes it to bind, which resolves ten IDs in a fixed order. The first absent one stops the
 * sequence and is named in the thrown exception; only a complete set produces an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_today_astronomical (LinearLayout root).
 */
public final class ActivityTodayAstronomicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title layout, not a plain view.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * A LinearLayout container. errorTextTv and refreshBtn are looked up from the root, not from
   * inside it.
   */
  @NonNull
  public final LinearLayout loadingErrorLayout;

  @NonNull
  public final TextView errorTextTv;

  /**
   * Typed as TextView, so the layout may use a TextView or any subclass of it, such as Button.
   */
  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final ImageView astImage;

  @NonNull
  public final TextView astTitle;

  @NonNull
  public final TextView astDate;

  @NonNull
  public final TextView astExplanation;

  @NonNull
  public final TextView astCopyrightName;

  private ActivityTodayAstronomicalBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPagerTitleBaseBinding titleView,
      @NonNull ProgressBar loadingPb,
      @NonNull LinearLayout loadingErrorLayout,
      @NonNull TextView errorTextTv,
      @NonNull TextView refreshBtn,
      @NonNull ImageView astImage,
      @NonNull TextView astTitle,
      @NonNull TextView astDate,
      @NonNull TextView astExplanation,
      @NonNull TextView astCopyrightName) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.loadingPb = loadingPb;
    this.loadingErrorLayout = loadingErrorLayout;
    this.errorTextTv = errorTextTv;
    this.refreshBtn = refreshBtn;
    this.astImage = astImage;
    this.astTitle = astTitle;
    this.astDate = astDate;
    this.astExplanation = astExplanation;
    this.astCopyrightName = astCopyrightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayAstronomicalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayAstronomicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs.
    // Attaching is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_today_astronomical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayAstronomicalBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The title is checked first, so if it and later views are all absent, the exception names
      // title_view.
      id = R.id.title_view;
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining nine lookups start.
      LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.loading_error_layout;
      LinearLayout loadingErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorLayout == null) {
        break missingId;
      }

      id = R.id.error_text_tv;
      TextView errorTextTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTextTv == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // Example: with everything present except ast_image, the first five checks pass, id becomes
      // ast_image's ID, and the exception names ast_image. The four text views after it are never
      // looked up.
      id = R.id.ast_image;
      ImageView astImage = ViewBindings.findChildViewById(rootView, id);
      if (astImage == null) {
        break missingId;
      }

      id = R.id.ast_title;
      TextView astTitle = ViewBindings.findChildViewById(rootView, id);
      if (astTitle == null) {
        break missingId;
      }

      id = R.id.ast_date;
      TextView astDate = ViewBindings.findChildViewById(rootView, id);
      if (astDate == null) {
        break missingId;
      }

      id = R.id.ast_explanation;
      TextView astExplanation = ViewBindings.findChildViewById(rootView, id);
      if (astExplanation == null) {
        break missingId;
      }

      id = R.id.ast_copyright_name;
      TextView astCopyrightName = ViewBindings.findChildViewById(rootView, id);
      if (astCopyrightName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Six of the ten children share
      // the TextView type, so a swap would still compile.
      return new ActivityTodayAstronomicalBinding((LinearLayout) rootView, titleView, loadingPb, loadingErrorLayout, errorTextTv, refreshBtn, astImage, astTitle, astDate, astExplanation, astCopyrightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
