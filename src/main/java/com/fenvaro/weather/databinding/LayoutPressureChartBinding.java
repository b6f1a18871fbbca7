/*
 * Binds layout_pressure_chart. Its RelativeLayout root is also exposed as pressureCard, and it
 * holds an icon, a title, a CatalogView, a TrendLineChartView, a TrendHorizontalScrollView and two
 * plain views. The inflate overloads build the tree and pass it to bind. bind looks up each child
 * by ID in a fixed order and throws a NullPointerException naming the first ID that is absent.
 * Otherwise it passes every view and the root to the private constructor.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.weather.R;
import com.fenvaro.app.base.widget.chart.view.CatalogView;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

public final class LayoutPressureChartBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView itemIcon;

  public final RelativeLayout pressureCard;

  public final CatalogView pressureCatalog;

  public final TrendLineChartView pressureChart;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast; the same
   * holds for viewDividerLine.
   */
  public final View pressurePointView;

  public final TrendHorizontalScrollView pressureScroll;

  public final TextView pressureTitle;

  public final View viewDividerLine;

  /**
   * Private, so each instance comes from bind with every reference already checked as non-null.
   */
  private LayoutPressureChartBinding(RelativeLayout rootView, AppCompatImageView itemIcon,
      RelativeLayout pressureCard, CatalogView pressureCatalog, TrendLineChartView pressureChart,
      View pressurePointView, TrendHorizontalScrollView pressureScroll, TextView pressureTitle,
      View viewDividerLine) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.pressureCard = pressureCard;
    this.pressureCatalog = pressureCatalog;
    this.pressureChart = pressureChart;
    this.pressurePointView = pressurePointView;
    this.pressureScroll = pressureScroll;
    this.pressureTitle = pressureTitle;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutPressureChartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPressureChartBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; attachToParent then
    // decides on addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_pressure_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPressureChartBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_icon;
      AppCompatImageView itemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so pressureCard and getRoot return one object; a
      // root that is not a RelativeLayout throws ClassCastException after item_icon was found.
      RelativeLayout pressureCard = (RelativeLayout) rootView;

      id = R.id.pressure_catalog;
      CatalogView pressureCatalog = (CatalogView) ViewBindings.findChildViewById(rootView, id);
      if (pressureCatalog == null) {
        break missingId;
      }

      id = R.id.pressure_chart;
      TrendLineChartView pressureChart = (TrendLineChartView) ViewBindings.findChildViewById(rootView, id);
      if (pressureChart == null) {
        break missingId;
      }

      id = R.id.pressure_point_view;
      // With no cast, this lookup can fail only by returning null, never by a ClassCastException.
      View pressurePointView = ViewBindings.findChildViewById(rootView, id);
      if (pressurePointView == null) {
        break missingId;
      }

      id = R.id.pressure_scroll;
      // The cast is unchecked, so a view of another class under pressure_scroll throws
      // ClassCastException rather than the missing-view error.
      TrendHorizontalScrollView pressureScroll = (TrendHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (pressureScroll == null) {
        break missingId;
      }

      id = R.id.pressure_title;
      TextView pressureTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pressureTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      return new LayoutPressureChartBinding((RelativeLayout) rootView, itemIcon, pressureCard,
          pressureCatalog, pressureChart, pressurePointView, pressureScroll, pressureTitle,
          viewDividerLine);
    }
    // Reached only by a break; with both pressure_catalog and view_divider_line missing, the
    // message names pressure_catalog because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
