/*
 * Binds the guide's location page: a tips text, a CardView used as the allow-location button and a
 * skip text. bind finds the three children by id and builds the binding only when all of them are
 * present. inflate creates the views from the layout and goes through bind, so both paths end in
 * the same check.
 */
package com.quavitia.weather.lib_common_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavitia.weather.lib_common_api.R;

/**
 * Holds the views of R.layout.item_base_guide_location_layout (LinearLayout root).
 */
public final class ItemBaseGuideLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationTipsTv;

  @NonNull
  public final CardView allowLocationBtn;

  @NonNull
  public final TextView skipBtn;

  /**
   * Private; the only caller is bind, after all three views were found.
   */
  private ItemBaseGuideLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationTipsTv, @NonNull CardView allowLocationBtn, @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.locationTipsTv = locationTipsTv;
    this.allowLocationBtn = allowLocationBtn;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseGuideLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseGuideLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root that parent's layout params but leaves
    // attaching to the next step.
    View root = inflater.inflate(R.layout.item_base_guide_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseGuideLocationLayoutBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the missing view. Without
    // skip_btn, for example, the first two lookups succeed and id ends as R.id.skip_btn.
    int id;
    missingId: {
      id = R.id.location_tips_tv;
      TextView locationTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTipsTv == null) {
        break missingId;
      }
      id = R.id.allow_location_btn;
      CardView allowLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowLocationBtn == null) {
        break missingId;
      }
      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root class makes this cast throw.
      return new ItemBaseGuideLocationLayoutBinding((LinearLayout) rootView, locationTipsTv, allowLocationBtn, skipBtn);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
