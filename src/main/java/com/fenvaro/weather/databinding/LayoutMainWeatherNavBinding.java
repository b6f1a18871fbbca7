/*
 * Gives typed, final references to the views of the layout_main_weather_nav layout, so callers use
 * fields instead of repeated ID lookups. An instance comes only from bind, called either directly
 * on an already inflated view or through the inflate overloads, which inflate the layout and then
 * call bind. bind resolves every required child ID in a fixed order and calls the private
 * constructor only when all of them are found, so no public field is ever null. If a view is
 * missing, bind throws a NullPointerException naming that ID. getRoot and navRoot refer to the
 * same LinearLayout, the inflated root.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fenvaro.weather.view.widget.view.MarqueeText;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout. Every field is assigned once in the constructor and never changed, so a binding
 * points at the views of the one hierarchy it was bound to; binding a newly inflated layout
 * produces a new instance.
 */
public final class LayoutMainWeatherNavBinding implements ViewBinding {
    /**
     * Most menu entries come as a pair: a LinearLayout row such as navCities and a MarqueeText
     * with the same name plus Tv. Bind looks up both separately, so a row whose label is absent
     * still makes bind fail.
     */
    public final LinearLayout actionRecommend;
    public final MarqueeText actionRecommendTv;
    public final AppCompatImageView ivLocationCityIcon;
    public final AppCompatImageView ivWeatherIcon;
    public final AppCompatImageView ivWidget;
    /**
     * Declared as a plain View, so bind stores whatever view carries R.id.mars_point without a
     * cast; it can fail only when the view is absent, never because of its type.
     */
    public final View marsPoint;
    public final LinearLayout navCities;
    public final MarqueeText navCitiesTv;
    public final LinearLayout navCurrent;
    public final MarqueeText navCurrentTv;
    public final LinearLayout navDaily;
    public final MarqueeText navDailyTv;
    public final LinearLayout navHourly;
    public final MarqueeText navHourlyTv;
    /**
     * A MarqueeText with no LinearLayout partner, unlike the menu pairs around it; bind still
     * treats it as required.
     */
    public final MarqueeText navMainHeader;
    public final LinearLayout navMars;
    public final MarqueeText navMarsTv;
    public final LinearLayout navMoonPhase;
    public final MarqueeText navMoonPhaseTv;
    public final LinearLayout navPro;
    public final MarqueeText navProTv;
    public final LinearLayout navRate;
    public final MarqueeText navRateTv;
    /**
     * The inflated root; kept private and exposed through getRoot, which the ViewBinding interface
     * requires.
     */
    private final LinearLayout rootView;
    /**
     * Same object as rootView, because bind passes the root to both constructor parameters;
     * anything done through navRoot affects the view returned by getRoot.
     */
    public final LinearLayout navRoot;
    public final LinearLayout navSettings;
    public final MarqueeText navSettingsTv;
    public final LinearLayout navShare;
    public final MarqueeText navShareTv;
    public final LinearLayout navWidget;
    public final MarqueeText navWidgetTv;
    /**
     * The promotion layout and its two companions are resolved like every other field and none is
     * optional, so a layout without them cannot be bound.
     */
    public final RelativeLayout promotionPlayIconLayout;
    public final MarqueeText promotionPlayIconLayoutAppInfo;
    public final AppCompatImageView promotionPlayIconLayoutIcon;
    /**
     * The location, date and temperature texts are bound like the menu entries; bind only captures
     * the references and sets no text or image on them.
     */
    public final MarqueeText tvLocationCityName;
    public final MarqueeText tvLocationDate;
    public final MarqueeText tvMaxMinTemp;
    public final ConstraintLayout viewDrawerHeader;
    /**
     * bind casts the view_menu_item view to exactly NestedScrollView, so a different scroll
     * container under that ID makes bind fail with ClassCastException.
     */
    public final NestedScrollView viewMenuItem;

    /**
     * Private, so the only way to build an instance is bind, which has already checked each
     * argument for null; the constructor copies the references without further checks. The
     * argument order in bind's call must match these parameters exactly, since many share a type
     * and a swap would still compile.
     */
    private LayoutMainWeatherNavBinding(LinearLayout rootView, LinearLayout actionRecommend, MarqueeText actionRecommendTv, AppCompatImageView ivLocationCityIcon, AppCompatImageView ivWeatherIcon, AppCompatImageView ivWidget, View marsPoint, LinearLayout navCities, MarqueeText navCitiesTv, LinearLayout navCurrent, MarqueeText navCurrentTv, LinearLayout navDaily, MarqueeText navDailyTv, LinearLayout navHourly, MarqueeText navHourlyTv, MarqueeText navMainHeader, LinearLayout navMars, MarqueeText navMarsTv, LinearLayout navMoonPhase, MarqueeText navMoonPhaseTv, LinearLayout navPro, MarqueeText navProTv, LinearLayout navRate, MarqueeText navRateTv, LinearLayout navRoot, LinearLayout navSettings, MarqueeText navSettingsTv, LinearLayout navShare, MarqueeText navShareTv, LinearLayout navWidget, MarqueeText navWidgetTv, RelativeLayout promotionPlayIconLayout, MarqueeText promotionPlayIconLayoutAppInfo, AppCompatImageView promotionPlayIconLayoutIcon, MarqueeText tvLocationCityName, MarqueeText tvLocationDate, MarqueeText tvMaxMinTemp, ConstraintLayout viewDrawerHeader, NestedScrollView viewMenuItem) {
        this.rootView = rootView;
        this.actionRecommend = actionRecommend;
        this.actionRecommendTv = actionRecommendTv;
        this.ivLocationCityIcon = ivLocationCityIcon;
        this.ivWeatherIcon = ivWeatherIcon;
        this.ivWidget = ivWidget;
        this.marsPoint = marsPoint;
        this.navCities = navCities;
        this.navCitiesTv = navCitiesTv;
        this.navCurrent = navCurrent;
        this.navCurrentTv = navCurrentTv;
        this.navDaily = navDaily;
        this.navDailyTv = navDailyTv;
        this.navHourly = navHourly;
        this.navHourlyTv = navHourlyTv;
        this.navMainHeader = navMainHeader;
        this.navMars = navMars;
        this.navMarsTv = navMarsTv;
        this.navMoonPhase = navMoonPhase;
        this.navMoonPhaseTv = navMoonPhaseTv;
        this.navPro = navPro;
        this.navProTv = navProTv;
        this.navRate = navRate;
        this.navRateTv = navRateTv;
        this.navRoot = navRoot;
        this.navSettings = navSettings;
        this.navSettingsTv = navSettingsTv;
        this.navShare = navShare;
        this.navShareTv = navShareTv;
        this.navWidget = navWidget;
        this.navWidgetTv = navWidgetTv;
        this.promotionPlayIconLayout = promotionPlayIconLayout;
        this.promotionPlayIconLayoutAppInfo = promotionPlayIconLayoutAppInfo;
        this.promotionPlayIconLayoutIcon = promotionPlayIconLayoutIcon;
        this.tvLocationCityName = tvLocationCityName;
        this.tvLocationDate = tvLocationDate;
        this.tvMaxMinTemp = tvMaxMinTemp;
        this.viewDrawerHeader = viewDrawerHeader;
        this.viewMenuItem = viewMenuItem;
    }

    /**
     * Returns the LinearLayout that bind received; for inflate this is the view produced by the
     * inflater, whether or not it was added to a parent.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Walks the required IDs in declaration order, nesting each lookup inside the previous
     * success. The first missing ID stops the walk, and control drops out of every open block to
     * the throw at the end. Each result is cast to its field's type, so a view found under an ID
     * but of another class raises ClassCastException rather than the missing-view error. The
     * hierarchy itself is not modified.
     */
    public static LayoutMainWeatherNavBinding bind(View view) {
        // id is overwritten before each lookup and read only by the final throw, so it holds the
        // ID being searched when the walk stopped. For example, if action_recommend and
        // action_recommend_tv exist but iv_location_city_icon does not, id equals
        // R.id.iv_location_city_icon when the exception is built.
        int id = R.id.action_recommend;
        // findChildViewById searches the descendants of view, not view itself, and returns null
        // when nothing matches; the null check below tests for that.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            // Every later step repeats this pattern: set id, look up, cast, test for null, and
            // nest the next step inside the success branch.
            id = R.id.action_recommend_tv;
            MarqueeText marqueeText = (MarqueeText) ViewBindings.findChildViewById(view, id);
            if (marqueeText != null) {
                id = R.id.iv_location_city_icon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView != null) {
                    id = R.id.iv_weather_icon;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView2 != null) {
                        id = R.id.iv_widget;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView3 != null) {
                            id = R.id.mars_point;
                            // No cast here, so any View class carrying this ID is accepted.
                            View marsPoint = ViewBindings.findChildViewById(view, id);
                            if (marsPoint != null) {
                                id = R.id.nav_cities;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout2 != null) {
                                    id = R.id.nav_cities_tv;
                                    MarqueeText marqueeText2 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                    if (marqueeText2 != null) {
                                        id = R.id.nav_current;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout3 != null) {
                                            id = R.id.nav_current_tv;
                                            MarqueeText marqueeText3 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                            if (marqueeText3 != null) {
                                                id = R.id.nav_daily;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout4 != null) {
                                                    id = R.id.nav_daily_tv;
                                                    MarqueeText marqueeText4 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                    if (marqueeText4 != null) {
                                                        id = R.id.nav_hourly;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayout5 != null) {
                                                            id = R.id.nav_hourly_tv;
                                                            MarqueeText marqueeText5 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                            if (marqueeText5 != null) {
                                                                id = R.id.nav_main_header;
                                                                MarqueeText marqueeText6 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                if (marqueeText6 != null) {
                                                                    id = R.id.nav_mars;
                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (linearLayout6 != null) {
                                                                        id = R.id.nav_mars_tv;
                                                                        MarqueeText marqueeText7 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                        if (marqueeText7 != null) {
                                                                            id = R.id.nav_moon_phase;
                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (linearLayout7 != null) {
                                                                                id = R.id.nav_moon_phase_tv;
                                                                                MarqueeText marqueeText8 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                if (marqueeText8 != null) {
                                                                                    id = R.id.nav_pro;
                                                                                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (linearLayout8 != null) {
                                                                                        id = R.id.nav_pro_tv;
                                                                                        MarqueeText marqueeText9 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                        if (marqueeText9 != null) {
                                                                                            id = R.id.nav_rate;
                                                                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (linearLayout9 != null) {
                                                                                                id = R.id.nav_rate_tv;
                                                                                                MarqueeText marqueeText10 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                                // Once nav_rate_tv is found, the root is taken by
                                                                                                // casting view itself rather than by lookup, because
                                                                                                // findChildViewById never returns the view it is
                                                                                                // called on. A root that is not a LinearLayout fails
                                                                                                // there with ClassCastException, after all the
                                                                                                // earlier lookups have already run.
                                                                                                if (marqueeText10 != null) {
                                                                                                    // The layout's root doubles as navRoot
                                                                                                    LinearLayout linearLayout10 = (LinearLayout) view;
                                                                                                    id = R.id.nav_settings;
                                                                                                    LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (linearLayout11 != null) {
                                                                                                        id = R.id.nav_settings_tv;
                                                                                                        MarqueeText marqueeText11 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                                        if (marqueeText11 != null) {
                                                                                                            id = R.id.nav_share;
                                                                                                            LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (linearLayout12 != null) {
                                                                                                                id = R.id.nav_share_tv;
                                                                                                                MarqueeText marqueeText12 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                                                if (marqueeText12 != null) {
                                                                                                                    id = R.id.nav_widget;
                                                                                                                    LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (linearLayout13 != null) {
                                                                                                                        id = R.id.nav_widget_tv;
                                                                                                                        MarqueeText marqueeText13 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (marqueeText13 != null) {
                                                                                                                            // The promotion group is three separate required
                                                                                                                            // lookups, and the RelativeLayout is checked before
                                                                                                                            // its text and icon. If all three are missing, the
                                                                                                                            // error names promotion_play_icon_layout.
                                                                                                                            id = R.id.promotion_play_icon_layout;
                                                                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (relativeLayout != null) {
                                                                                                                                id = R.id.promotion_play_icon_layout_app_info;
                                                                                                                                MarqueeText marqueeText14 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (marqueeText14 != null) {
                                                                                                                                    id = R.id.promotion_play_icon_layout_icon;
                                                                                                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (appCompatImageView4 != null) {
                                                                                                                                        id = R.id.tv_location_city_name;
                                                                                                                                        MarqueeText marqueeText15 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (marqueeText15 != null) {
                                                                                                                                            id = R.id.tv_location_date;
                                                                                                                                            MarqueeText marqueeText16 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (marqueeText16 != null) {
                                                                                                                                                id = R.id.tv_max_min_temp;
                                                                                                                                                MarqueeText marqueeText17 = (MarqueeText) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (marqueeText17 != null) {
                                                                                                                                                    // The header container and the scrolling menu are
                                                                                                                                                    // checked last, so their absence is reported only
                                                                                                                                                    // when every earlier ID resolved.
                                                                                                                                                    id = R.id.view_drawer_header;
                                                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (constraintLayout != null) {
                                                                                                                                                        id = R.id.view_menu_item;
                                                                                                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (nestedScrollView != null) {
                                                                                                                                                            // All lookups succeeded. linearLayout10 appears
                                                                                                                                                            // twice: the first copy fills rootView and the
                                                                                                                                                            // second fills navRoot, at the position where the
                                                                                                                                                            // root cast happened among the lookups.
                                                                                                                                                            return new LayoutMainWeatherNavBinding(linearLayout10, linearLayout, marqueeText, appCompatImageView, appCompatImageView2, appCompatImageView3, marsPoint, linearLayout2, marqueeText2, linearLayout3, marqueeText3, linearLayout4, marqueeText4, linearLayout5, marqueeText5, marqueeText6, linearLayout6, marqueeText7, linearLayout7, marqueeText8, linearLayout8, marqueeText9, linearLayout9, marqueeText10, linearLayout10, linearLayout11, marqueeText11, linearLayout12, marqueeText12, linearLayout13, marqueeText13, relativeLayout, marqueeText14, appCompatImageView4, marqueeText15, marqueeText16, marqueeText17, constraintLayout, nestedScrollView);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer id into its
        // name of the form package:id/entry, so with nav_share absent the message ends in
        // id/nav_share. Throwing instead of returning null means callers never receive a partly
        // bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not resolved against any
     * container and the view stays detached; the caller must add getRoot to a hierarchy itself.
     */
    public static LayoutMainWeatherNavBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes viewGroup to the inflater only so the root's layout attributes are resolved against
     * it, always with attach set to false, and does any attaching itself through addView.
     * attachToParent true requires a non-null viewGroup, since addView is then called on it.
     */
    public static LayoutMainWeatherNavBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout ID ties this binding to one XML file. Calling bind on a view from any other
        // layout succeeds only if it contains every required ID with compatible types.
        View inflate = layoutInflater.inflate(R.layout.layout_main_weather_nav, viewGroup, false);
        // Attaching happens before bind, so the view is already in the parent even if bind then
        // throws for a missing child.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the inflated root, not on viewGroup, so lookups stay inside this layout
        // even when the parent holds views with the same IDs.
        return bind(inflate);
    }
}
