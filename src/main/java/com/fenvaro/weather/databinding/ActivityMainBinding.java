/*
 * Binds the activity_main layout, whose root is an ActivityWeatherMainFrameLayout, to typed
 * references for 25 required descendants plus the root itself. One descendant, main_title_view, is
 * not stored as a view; its subtree is wrapped in a LayoutMainTitleBinding. Callers inflate the
 * layout or pass an existing tree to bind. bind checks each lookup in a fixed order and builds the
 * binding only after all 25 succeed. The first absent ID stops the process with an exception
 * naming that ID.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.widget.view.MarqueeText;
import com.fenvaro.weather.view.widget.view.ViewPagerIndicator;
import com.fenvaro.weather.widget.ActivityWeatherMainFrameLayout;
import com.fenvaro.weather.widget.TouchClickTextView;
import com.fenvaro.weather.widget.WeatherMainViewPager;
import com.tencent.qgame.animplayer.AnimView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ActivityWeatherMainFrameLayout rootView;

    @NonNull
    public final Button btnVip;

    @NonNull
    public final LinearLayout divHeaderAqiV;

    @NonNull
    public final LinearLayout divMainInfoLayout;

    @NonNull
    public final ConstraintLayout divMainTitle2;

    @NonNull
    public final LinearLayout divSummaryWeatherInfo;

    @NonNull
    public final View dynamicView;

    @NonNull
    public final ImageView ivMaxTemp;

    @NonNull
    public final ImageView ivMinTemp;

    @NonNull
    public final ImageView ivRefreshFlag;

    @NonNull
    public final FrameLayout layoutBanner;

    @NonNull
    public final AppCompatImageView mainHeaderAqiIv;

    @NonNull
    public final AppCompatTextView mainHeaderAqiTv;

    /**
     * Holds a nested binding rather than a raw view, so the title's own children are reached
     * through this object's fields.
     */
    @NonNull
    public final LayoutMainTitleBinding mainTitleView;

    @NonNull
    public final View shadowView;

    @NonNull
    public final AnimView thunderAnim;

    @NonNull
    public final TextView tvMaxTemp;

    @NonNull
    public final TextView tvMinTemp;

    @NonNull
    public final TouchClickTextView tvSummaryDesc;

    @NonNull
    public final TouchClickTextView tvSummaryTemp;

    @NonNull
    public final AppCompatTextView tvUpdateState;

    @NonNull
    public final ViewPagerIndicator viewPagerIndicator2;

    @NonNull
    public final MarqueeText weatherCityNameTv2;

    @NonNull
    public final LinearLayout weatherMainContent;

    @NonNull
    public final AppCompatTextView weatherMainDatasourceTv;

    @NonNull
    public final WeatherMainViewPager weatherMainPager;

    /**
     * Not looked up among the children; bind assigns the root itself here, so this and getRoot()
     * refer to the same instance.
     */
    @NonNull
    public final ActivityWeatherMainFrameLayout weatherMainRoot;

    /**
     * Private; bind is the only caller, and it passes the nested title binding in place of the
     * title view it found.
     */
    private ActivityMainBinding(@NonNull ActivityWeatherMainFrameLayout rootView, @NonNull Button btnVip,
            @NonNull LinearLayout divHeaderAqiV, @NonNull LinearLayout divMainInfoLayout,
            @NonNull ConstraintLayout divMainTitle2, @NonNull LinearLayout divSummaryWeatherInfo,
            @NonNull View dynamicView, @NonNull ImageView ivMaxTemp, @NonNull ImageView ivMinTemp,
            @NonNull ImageView ivRefreshFlag, @NonNull FrameLayout layoutBanner,
            @NonNull AppCompatImageView mainHeaderAqiIv, @NonNull AppCompatTextView mainHeaderAqiTv,
            @NonNull LayoutMainTitleBinding mainTitleView, @NonNull View shadowView, @NonNull AnimView thunderAnim,
            @NonNull TextView tvMaxTemp, @NonNull TextView tvMinTemp, @NonNull TouchClickTextView tvSummaryDesc,
            @NonNull TouchClickTextView tvSummaryTemp, @NonNull AppCompatTextView tvUpdateState,
            @NonNull ViewPagerIndicator viewPagerIndicator2, @NonNull MarqueeText weatherCityNameTv2,
            @NonNull LinearLayout weatherMainContent, @NonNull AppCompatTextView weatherMainDatasourceTv,
            @NonNull WeatherMainViewPager weatherMainPager,
            @NonNull ActivityWeatherMainFrameLayout weatherMainRoot) {
        this.rootView = rootView;
        this.btnVip = btnVip;
        this.divHeaderAqiV = divHeaderAqiV;
        this.divMainInfoLayout = divMainInfoLayout;
        this.divMainTitle2 = divMainTitle2;
        this.divSummaryWeatherInfo = divSummaryWeatherInfo;
        this.dynamicView = dynamicView;
        this.ivMaxTemp = ivMaxTemp;
        this.ivMinTemp = ivMinTemp;
        this.ivRefreshFlag = ivRefreshFlag;
        this.layoutBanner = layoutBanner;
        this.mainHeaderAqiIv = mainHeaderAqiIv;
        this.mainHeaderAqiTv = mainHeaderAqiTv;
        this.mainTitleView = mainTitleView;
        this.shadowView = shadowView;
        this.thunderAnim = thunderAnim;
        this.tvMaxTemp = tvMaxTemp;
        this.tvMinTemp = tvMinTemp;
        this.tvSummaryDesc = tvSummaryDesc;
        this.tvSummaryTemp = tvSummaryTemp;
        this.tvUpdateState = tvUpdateState;
        this.viewPagerIndicator2 = viewPagerIndicator2;
        this.weatherCityNameTv2 = weatherCityNameTv2;
        this.weatherMainContent = weatherMainContent;
        this.weatherMainDatasourceTv = weatherMainDatasourceTv;
        this.weatherMainPager = weatherMainPager;
        this.weatherMainRoot = weatherMainRoot;
    }

    @Override
    @NonNull
    public ActivityWeatherMainFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add getRoot() to a container,
        // or set it as content, itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so bind receives the inflated root rather than the
        // parent. Attachment happens by hand below, only when requested.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException; callers that
        // attach must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id tracks the resource being looked up, so when a check fails and breaks out, id
            // still holds that failing ID for the error message built after the block.
            id = R.id.btn_vip;
            // A view with the right ID but a different class does not count as missing. The cast
            // throws ClassCastException instead of producing the missing-view message, and the
            // same holds for every typed lookup below.
            Button btnVip = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }

            id = R.id.div_header_aqi_v;
            LinearLayout divHeaderAqiV = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (divHeaderAqiV == null) {
                break missingId;
            }

            id = R.id.div_main_info_layout;
            LinearLayout divMainInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (divMainInfoLayout == null) {
                break missingId;
            }

            id = R.id.div_main_title2;
            ConstraintLayout divMainTitle2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (divMainTitle2 == null) {
                break missingId;
            }

            id = R.id.div_summary_weather_info;
            LinearLayout divSummaryWeatherInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (divSummaryWeatherInfo == null) {
                break missingId;
            }

            id = R.id.dynamic_view;
            // Kept as a plain View with no cast, so any view type with this ID is accepted;
            // shadow_view below is handled the same way.
            View dynamicView = ViewBindings.findChildViewById(rootView, id);
            if (dynamicView == null) {
                break missingId;
            }

            id = R.id.iv_max_temp;
            ImageView ivMaxTemp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMaxTemp == null) {
                break missingId;
            }

            id = R.id.iv_min_temp;
            ImageView ivMinTemp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMinTemp == null) {
                break missingId;
            }

            id = R.id.iv_refresh_flag;
            ImageView ivRefreshFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRefreshFlag == null) {
                break missingId;
            }

            id = R.id.layout_banner;
            FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.main_header_aqi_iv;
            AppCompatImageView mainHeaderAqiIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainHeaderAqiIv == null) {
                break missingId;
            }

            id = R.id.main_header_aqi_tv;
            AppCompatTextView mainHeaderAqiTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainHeaderAqiTv == null) {
                break missingId;
            }

            id = R.id.main_title_view;
            // Only the title's root is checked here; its inner children are resolved by the nested
            // bind call on the next step.
            View mainTitleView = ViewBindings.findChildViewById(rootView, id);
            if (mainTitleView == null) {
                break missingId;
            }
            // Runs before shadow_view and the later children are checked. Whatever
            // LayoutMainTitleBinding.bind does with this subtree therefore happens even if a later
            // lookup then fails.
            LayoutMainTitleBinding mainTitleBinding = LayoutMainTitleBinding.bind(mainTitleView);

            id = R.id.shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.thunder_anim;
            AnimView thunderAnim = (AnimView) ViewBindings.findChildViewById(rootView, id);
            if (thunderAnim == null) {
                break missingId;
            }

            id = R.id.tv_max_temp;
            TextView tvMaxTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMaxTemp == null) {
                break missingId;
            }

            id = R.id.tv_min_temp;
            TextView tvMinTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMinTemp == null) {
                break missingId;
            }

            id = R.id.tv_summary_desc;
            TouchClickTextView tvSummaryDesc = (TouchClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryDesc == null) {
                break missingId;
            }

            id = R.id.tv_summary_temp;
            TouchClickTextView tvSummaryTemp = (TouchClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryTemp == null) {
                break missingId;
            }

            id = R.id.tv_update_state;
            AppCompatTextView tvUpdateState = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateState == null) {
                break missingId;
            }

            id = R.id.view_pager_indicator2;
            ViewPagerIndicator viewPagerIndicator2 = (ViewPagerIndicator) ViewBindings.findChildViewById(rootView, id);
            if (viewPagerIndicator2 == null) {
                break missingId;
            }

            id = R.id.weather_city_name_tv2;
            MarqueeText weatherCityNameTv2 = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
            if (weatherCityNameTv2 == null) {
                break missingId;
            }

            id = R.id.weather_main_content;
            LinearLayout weatherMainContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (weatherMainContent == null) {
                break missingId;
            }

            id = R.id.weather_main_datasource_tv;
            AppCompatTextView weatherMainDatasourceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (weatherMainDatasourceTv == null) {
                break missingId;
            }

            id = R.id.weather_main_pager;
            WeatherMainViewPager weatherMainPager = (WeatherMainViewPager) ViewBindings.findChildViewById(rootView, id);
            if (weatherMainPager == null) {
                break missingId;
            }

            // The root is reused as weatherMainRoot rather than found by ID. A root of any other
            // class throws ClassCastException here, after all 25 lookups have passed.
            ActivityWeatherMainFrameLayout weatherMainRoot = (ActivityWeatherMainFrameLayout) rootView;

            // Reached only when none of the 25 lookups broke out of the block, so every argument
            // is non-null at this point.
            return new ActivityMainBinding((ActivityWeatherMainFrameLayout) rootView, btnVip, divHeaderAqiV,
                    divMainInfoLayout, divMainTitle2, divSummaryWeatherInfo, dynamicView, ivMaxTemp, ivMinTemp,
                    ivRefreshFlag, layoutBanner, mainHeaderAqiIv, mainHeaderAqiTv, mainTitleBinding, shadowView,
                    thunderAnim, tvMaxTemp, tvMinTemp, tvSummaryDesc, tvSummaryTemp, tvUpdateState, viewPagerIndicator2,
                    weatherCityNameTv2, weatherMainContent, weatherMainDatasourceTv, weatherMainPager, weatherMainRoot);
        }
        // Only the first absent ID in lookup order is reported. If btn_vip and tv_max_temp are
        // both missing, the message names btn_vip, because the block exits at the first check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
