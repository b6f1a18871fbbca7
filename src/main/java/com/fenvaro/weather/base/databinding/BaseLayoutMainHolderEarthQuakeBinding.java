/*
 * Binds the earthquake card: a CardView root with a LinearLayout, a title row, a ProgressBar and a
 * FrameLayout. bind checks these children in a fixed order and turns the title row into its own
 * BaseLayoutMainHolderTitleBinding, so the title's children are validated during this bind too.
 * Both inflate overloads delegate to bind, and the private constructor only stores what bind
 * found.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.base_layout_main_holder_earth_quake (CardView root).
 */
public final class BaseLayoutMainHolderEarthQuakeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind uses the root itself for this field.
   */
  @NonNull
  public final CardView holderEarthQuakeCard;

  @NonNull
  public final LinearLayout holderEarthQuake;

  /**
   * Nested binding for the title row, built by BaseLayoutMainHolderTitleBinding.bind rather than
   * stored as a plain view.
   */
  @NonNull
  public final BaseLayoutMainHolderTitleBinding titleView;

  @NonNull
  public final ProgressBar earthQuakePb;

  @NonNull
  public final FrameLayout earthQuakeLayout;

  private BaseLayoutMainHolderEarthQuakeBinding(@NonNull CardView rootView,
      @NonNull CardView holderEarthQuakeCard,
      @NonNull LinearLayout holderEarthQuake,
      @NonNull BaseLayoutMainHolderTitleBinding titleView,
      @NonNull ProgressBar earthQuakePb,
      @NonNull FrameLayout earthQuakeLayout) {
    this.rootView = rootView;
    this.holderEarthQuakeCard = holderEarthQuakeCard;
    this.holderEarthQuake = holderEarthQuake;
    this.titleView = titleView;
    this.earthQuakePb = earthQuakePb;
    this.earthQuakeLayout = earthQuakeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutMainHolderEarthQuakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutMainHolderEarthQuakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching is decided only by attachToParent; parent must be
    // non-null when that flag is true.
    View root = inflater.inflate(R.layout.base_layout_main_holder_earth_quake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutMainHolderEarthQuakeBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException and no id is
      // reported.
      CardView holderEarthQuakeCard = (CardView) rootView;

      id = R.id.holder_earth_quake;
      LinearLayout holderEarthQuake = ViewBindings.findChildViewById(rootView, id);
      if (holderEarthQuake == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }
      // Can throw on its own. If the title row lacks tv_title, view_more or iv_more, the message
      // names that inner id, not title_view.
      BaseLayoutMainHolderTitleBinding titleView = BaseLayoutMainHolderTitleBinding.bind(titleViewView);

      id = R.id.earth_quake_pb;
      ProgressBar earthQuakePb = ViewBindings.findChildViewById(rootView, id);
      if (earthQuakePb == null) {
        break missingId;
      }

      id = R.id.earth_quake_layout;
      FrameLayout earthQuakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (earthQuakeLayout == null) {
        break missingId;
      }

      return new BaseLayoutMainHolderEarthQuakeBinding((CardView) rootView, holderEarthQuakeCard, holderEarthQuake, titleView, earthQuakePb, earthQuakeLayout);
    }
    // Example: a tree with holder_earth_quake and title_view but no earth_quake_pb breaks at the
    // third check. id is then R.id.earth_quake_pb, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
