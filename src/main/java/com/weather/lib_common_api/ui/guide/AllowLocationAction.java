package com.weather.lib_common_api.ui.guide;

import app.ui.guide.GuideBuilder;

/**
 * The location panel's answer to a location request: found -> the guide records it and opens the
 * next screen; failed or skipped -> the next screen opens with ACTION_NEXT 1 (location failed),
 * which sends the user on to the city manager. It is the panel's listener from the moment the
 * panel shows, so "skip" (cancelLocation) reaches it as well.
 */
public class AllowLocationAction extends LocationOption {
    public final GuideLocationView view;
    public final GuideBuilder builder;

    public AllowLocationAction(GuideLocationView view, GuideBuilder builder) {
        this.view = view;
        this.builder = builder;
        ((GuideLocationActivity) view.getContext()).getLocationHelper().listener = this;
    }

    @Override
    public void onLocationSuccess() {
        view.showState(view.getSTATE_THREE());
        ((GuideActivity) view.getContext()).onLocationSuccess();
        view.actionStartFromView(0);
    }

    @Override
    public void onLocationFailed() {
        view.actionStartFromView(1);
    }
}
