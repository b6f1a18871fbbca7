/*
 * Binds the font-style layout R.layout.activity_font_style, whose LinearLayout root contains a
 * card, a FontNavigatorView and a ViewPager2. bind looks up the three children and fails on the
 * first missing one; the root itself is exposed twice, as getRoot() and as viewOutside.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.R;
import com.fenvaro.weather.widget.FontNavigatorView;

public final class ActivityFontStyleBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CardView fontStyleCard;

   @NonNull
   public final FontNavigatorView fontStyleNv;

   @NonNull
   public final ViewPager2 fontStyleVp;

   /**
    * This is the same object as rootView; no lookup is made for it, so it can never be the missing
    * view.
    */
   @NonNull
   public final LinearLayout viewOutside;

   private ActivityFontStyleBinding(@NonNull LinearLayout rootView,
                                    @NonNull CardView fontStyleCard,
                                    @NonNull FontNavigatorView fontStyleNv,
                                    @NonNull ViewPager2 fontStyleVp,
                                    @NonNull LinearLayout viewOutside) {
      this.rootView = rootView;
      this.fontStyleCard = fontStyleCard;
      this.fontStyleNv = fontStyleNv;
      this.fontStyleVp = fontStyleVp;
      this.viewOutside = viewOutside;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent, so the root is inflated without parent layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityFontStyleBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_font_style, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityFontStyleBinding bind(@NonNull View rootView) {
      // Looks up each required child; the first missing one is reported by its resource name.
      int id;
      missingId: {
         // Lookups follow alphabetical order of id name (card, nv, vp); with the card absent, the
         // error names font_style_card even if the others are missing too.
         id = R.id.font_style_card;
         CardView fontStyleCard = (CardView) ViewBindings.findChildViewById(rootView, id);
         if (fontStyleCard == null) {
            break missingId;
         }

         id = R.id.font_style_nv;
         // Requires the view under font_style_nv to be the project's FontNavigatorView or a
         // subclass, else ClassCastException.
         FontNavigatorView fontStyleNv = (FontNavigatorView) ViewBindings.findChildViewById(rootView, id);
         if (fontStyleNv == null) {
            break missingId;
         }

         id = R.id.font_style_vp;
         ViewPager2 fontStyleVp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
         if (fontStyleVp == null) {
            break missingId;
         }

         // Assigned from rootView itself; findChildViewById searches only below the root, so the
         // root cannot be found through it.
         LinearLayout viewOutside = (LinearLayout) rootView;

         // The first and last arguments are the same LinearLayout; a root of another class has
         // already failed the earlier cast.
         return new ActivityFontStyleBinding((LinearLayout) rootView, fontStyleCard, fontStyleNv,
                 fontStyleVp, viewOutside);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
