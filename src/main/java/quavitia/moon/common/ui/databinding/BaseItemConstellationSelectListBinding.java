/*
 * Wraps an inflated base_item_constellation_select_list row: the icon frame, the sign icon, the
 * name and the date range. inflate builds the tree and attaches it to the parent only on request.
 * Unlike the other bindings, bind checks only that a root was given, and the constructor looks up
 * each child by id itself.
 */
package quavitia.moon.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import quavitia.moon.common.ui.R;

/**
 * Holds the views of R.layout.base_item_constellation_select_list (LinearLayout root).
 */
public final class BaseItemConstellationSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout divIcon;
  @NonNull
  public final ImageView ivConstellationIcon;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvDateRange;

  /**
   * Each field is taken from the root's child with that id once, at construction; later changes to
   * the tree do not update these fields.
   */
  private BaseItemConstellationSelectListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.divIcon = rootView.findViewById(R.id.div_icon);
    this.ivConstellationIcon = rootView.findViewById(R.id.iv_constellation_icon);
    this.tvName = rootView.findViewById(R.id.tv_name);
    this.tvDateRange = rootView.findViewById(R.id.tv_date_range);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemConstellationSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemConstellationSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, the parent supplies layout params and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.base_item_constellation_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemConstellationSelectListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires a LinearLayout root; any other view type throws ClassCastException.
    return new BaseItemConstellationSelectListBinding((LinearLayout) rootView);
  }
}
