/*
 * Wraps the views of the layout_share_1 layout in a typed holder, either by inflating that layout
 * or by binding a root that was already inflated. Both inflate overloads end in bind, which
 * resolves each required child by id in a fixed order and throws at the first one that is missing,
 * naming it. When every lookup succeeds, the private constructor stores the references in public
 * final fields for direct use. The root must be a ConstraintLayout and is exposed both by getRoot
 * and as contentView.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.air.ui.AqiValueHolder;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

/**
 * Only bind creates instances, and no field changes after construction.
 */
public final class LayoutShare1Binding implements ViewBinding {
   /**
    * Same object as contentView; kept private and handed out through getRoot.
    */
   private final ConstraintLayout rootView;

   public final AqiValueHolder aqiView;

   /**
    * bind casts the root into this field rather than searching for a child with this id, so it
    * always equals getRoot().
    */
   public final ConstraintLayout contentView;

   public final ConstraintLayout headerBottomView;

   public final LinearLayout layoutBaseInfoBottom;

   public final AppCompatTextView tvShareCityName;

   public final AppCompatTextView tvShareFeelLike;

   public final AppCompatTextView tvShareHomeTopDesc;

   public final AppCompatTextView tvShareHomeTopForecast;

   public final AppCompatTextView tvShareHomeTopMaxTamp;

   public final AppCompatTextView tvShareHomeTopMinTamp;

   public final AppCompatTextView tvShareHomeTopTemp;

   public final AppCompatTextView tvSharePrecipitation;

   public final AppCompatTextView tvShareVisibility;

   public final AppCompatTextView tvShareWindSpeed;

   public final LinearLayout viewShareHomeTopTemps;

   /**
    * Parameter order must match the call in bind. Ten parameters are AppCompatTextView, so
    * swapping two of them would still compile but would bind the wrong text views.
    */
   private LayoutShare1Binding(ConstraintLayout rootView, AqiValueHolder aqiView,
      ConstraintLayout contentView, ConstraintLayout headerBottomView,
      LinearLayout layoutBaseInfoBottom, AppCompatTextView tvShareCityName,
      AppCompatTextView tvShareFeelLike, AppCompatTextView tvShareHomeTopDesc,
      AppCompatTextView tvShareHomeTopForecast, AppCompatTextView tvShareHomeTopMaxTamp,
      AppCompatTextView tvShareHomeTopMinTamp, AppCompatTextView tvShareHomeTopTemp,
      AppCompatTextView tvSharePrecipitation, AppCompatTextView tvShareVisibility,
      AppCompatTextView tvShareWindSpeed, LinearLayout viewShareHomeTopTemps) {
      this.rootView = rootView;
      this.aqiView = aqiView;
      this.contentView = contentView;
      this.headerBottomView = headerBottomView;
      this.layoutBaseInfoBottom = layoutBaseInfoBottom;
      this.tvShareCityName = tvShareCityName;
      this.tvShareFeelLike = tvShareFeelLike;
      this.tvShareHomeTopDesc = tvShareHomeTopDesc;
      this.tvShareHomeTopForecast = tvShareHomeTopForecast;
      this.tvShareHomeTopMaxTamp = tvShareHomeTopMaxTamp;
      this.tvShareHomeTopMinTamp = tvShareHomeTopMinTamp;
      this.tvShareHomeTopTemp = tvShareHomeTopTemp;
      this.tvSharePrecipitation = tvSharePrecipitation;
      this.tvShareVisibility = tvShareVisibility;
      this.tvShareWindSpeed = tvShareWindSpeed;
      this.viewShareHomeTopTemps = viewShareHomeTopTemps;
   }

   /**
    * Narrows the ViewBinding return type so callers get the ConstraintLayout without a cast.
    */
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Uses no parent and no attachment, so the root's layout parameters are not generated from a
    * container.
    */
   public static LayoutShare1Binding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent may be null only when attachToParent is false; otherwise parent.addView is called on
    * it.
    */
   public static LayoutShare1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      // Passing false keeps the returned view as this layout's root. If the inflater attached it,
      // the call would return the parent, and bind would then search and cast the container
      // instead.
      View root = inflater.inflate(R.layout.layout_share_1, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * The view passed in must be the root of this layout and a ConstraintLayout. Otherwise the root
    * cast throws ClassCastException, as does any child whose type differs from the declared field
    * type.
    */
   public static LayoutShare1Binding bind(View rootView) {
      // Records the id being looked up so the error path can report which view was missing.
      int id;
      // A failed lookup breaks out of this labelled block, which skips the return and falls
      // through to the throw. Because lookups run in order, if both aqi_view and
      // tv_share_wind_speed were absent, the message would name aqi_view.
      missingId: {
         id = R.id.aqi_view;
         AqiValueHolder aqiView = (AqiValueHolder) ViewBindings.findChildViewById(rootView, id);
         if (aqiView == null) {
            break missingId;
         }

         // No lookup and no null check here; the root is reused as the content view, so id still
         // holds aqi_view's id.
         ConstraintLayout contentView = (ConstraintLayout) rootView;

         id = R.id.header_bottom_view;
         ConstraintLayout headerBottomView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (headerBottomView == null) {
            break missingId;
         }

         id = R.id.layout_base_info_bottom;
         LinearLayout layoutBaseInfoBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (layoutBaseInfoBottom == null) {
            break missingId;
         }

         id = R.id.tv_share_city_name;
         AppCompatTextView tvShareCityName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvShareCityName == null) {
            break missingId;
         }

         id = R.id.tv_share_feel_like;
         AppCompatTextView tvShareFeelLike = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvShareFeelLike == null) {
            break missingId;
         }

         id = R.id.tv_share_home_top_desc;
         AppCompatTextView tvShareHomeTopDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvShareHomeTopDesc == null) {
            break missingId;
         }

         id = R.id.tv_share_home_top_forecast;
         AppCompatTextView tvShareHomeTopForecast = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvShareHomeTopForecast == null) {
            break missingId;
         }

         id = R.id.tv_share_home_top_max_tamp;
         AppCompatTextView tvShareHomeTopMaxTamp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvShareHomeTopMaxTamp == null) {
            break missingId;
         }

         id = R.id.tv_share_home_top_min_tamp;
         AppCompatTextView tvShareHomeTopMinTamp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvShareHomeTopMinTamp == null) {
            break missingId;
         }

         id = R.id.tv_share_home_top_temp;
         AppCompatTextView tvShareHomeTopTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvShareHomeTopTemp == null) {
            break missingId;
         }

         id = R.id.tv_share_precipitation;
         AppCompatTextView tvSharePrecipitation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvSharePrecipitation == null) {
            break missingId;
         }

         id = R.id.tv_share_visibility;
         AppCompatTextView tvShareVisibility = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvShareVisibility == null) {
            break missingId;
         }

         id = R.id.tv_share_wind_speed;
         AppCompatTextView tvShareWindSpeed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvShareWindSpeed == null) {
            break missingId;
         }

         id = R.id.view_share_home_top_temps;
         LinearLayout viewShareHomeTopTemps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (viewShareHomeTopTemps == null) {
            break missingId;
         }

         // Reached only after all 14 child lookups returned non-null.
         return new LayoutShare1Binding((ConstraintLayout) rootView, aqiView, contentView,
             headerBottomView, layoutBaseInfoBottom, tvShareCityName, tvShareFeelLike,
             tvShareHomeTopDesc, tvShareHomeTopForecast, tvShareHomeTopMaxTamp, tvShareHomeTopMinTamp,
             tvShareHomeTopTemp, tvSharePrecipitation, tvShareVisibility, tvShareWindSpeed,
             viewShareHomeTopTemps);
      }
      // getResourceName maps the numeric id to its "package:id/name" form, so a missing
      // tv_share_visibility gives a message ending in "id/tv_share_visibility".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
