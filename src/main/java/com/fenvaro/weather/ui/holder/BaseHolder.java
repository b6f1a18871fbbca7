/*
 * Base for the weather list holders: it keeps the bound WeatherData, an optional ad container and
 * a view type, and calls the subclass's initViews from each constructor.
 */
package com.fenvaro.weather.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lib.shared.weather.base.model.WeatherData;

import ads.sdk.core.api.manager.AdManager;
import ads.sdk.core.api.AdListenerAdapter;

public abstract class BaseHolder extends BaseViewHolder {

    public ViewGroup adContainer;
    public int viewType = 0;

    /**
     * Called from the constructors, before the subclass's constructor body runs, so subclasses
     * look up their views here.
     */
    public abstract void initViews(View view);

    public WeatherData weatherData;

    public BaseHolder(View view) {
        super(view);
        initViews(view);
    }

    public BaseHolder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
        initViews(view);
    }


    /**
     * The returned ad view goes into adContainer, and the container is made visible only after the
     * ad loads.
     */
    public void loadBannerAd(ViewGroup container) {
        adContainer = AdManager.getInstance().loadBanner(container.getContext(), container, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                container.setVisibility(View.VISIBLE);
            }
        });
    }

    public Context getContext() {
        return this.itemView.getContext();
    }

}
