/*
 * Binds the hourly section of the main screen: a LinearLayout root that also serves as content, a
 * MarqueeText headline, a RecyclerView, and a nested title binding. Both inflate overloads load
 * the layout and hand the root to bind. bind checks the three child ids in order and builds the
 * instance, or throws a NullPointerException naming the first id it cannot find.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.view.widget.view.MarqueeText;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderHourlyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout content;

  public final MarqueeText headlineTv;

  public final RecyclerView listRv;

  public final LayoutMainHolderTitleBinding titleView;

  private LayoutMainHolderHourlyBinding(LinearLayout rootView, LinearLayout content,
      MarqueeText headlineTv, RecyclerView listRv,
      LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.content = content;
    this.headlineTv = headlineTv;
    this.listRv = listRv;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderHourlyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderHourlyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_main_holder_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainHolderHourlyBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout content = (LinearLayout) rootView;

      // headline_tv is searched for only under this root, so the same id in another layout does
      // not collide with it.
      id = R.id.headline_tv;
      MarqueeText headlineTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title sub-layout is bound through its own bind, so a view missing inside it throws
      // from that call with that view's id.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      return new LayoutMainHolderHourlyBinding((LinearLayout) rootView, content, headlineTv, listRv,
          binding_titleView);
    }
    // id is always set here, because each break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
