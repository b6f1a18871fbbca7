/*
 * Binds the notification widget layout, whose LinearLayout root contains an included title layout.
 * bind finds the included view by ID and delegates to LayoutPagerTitleBaseBinding.bind. The
 * resulting object therefore exposes the title's own binding rather than a plain view.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.weather.base.R;

/**
 * Holds the views of R.layout.activity_notification_widget_base (LinearLayout root).
 */
public final class ActivityNotificationWidgetBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title layout; the title's views are reached through this
   * object.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding notificationWidgetTitleView;

  private ActivityNotificationWidgetBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPagerTitleBaseBinding notificationWidgetTitleView) {
    this.rootView = rootView;
    this.notificationWidgetTitleView = notificationWidgetTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationWidgetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationWidgetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_widget_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationWidgetBaseBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.notification_widget_title_view;
      // Held as a plain View because only its presence is checked here; the nested bind gives it
      // its typed form.
      View notificationWidgetTitleViewView = ViewBindings.findChildViewById(rootView, id);
      if (notificationWidgetTitleViewView == null) {
        break missingId;
      }
      // Only the included view's presence is checked above; its children are left to the nested
      // bind.
      LayoutPagerTitleBaseBinding notificationWidgetTitleView = LayoutPagerTitleBaseBinding.bind(notificationWidgetTitleViewView);

      // The root cast assumes a LinearLayout and throws ClassCastException otherwise.
      return new ActivityNotificationWidgetBaseBinding((LinearLayout) rootView, notificationWidgetTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
