/*
 * Base for a weather animation that owns one PreparableResource and loads it with itself as the
 * listener, marking itself ready when loading completes; clear, resume and pause forward to the
 * resource.
 */
package com.fenvaro.weather.dynamic.base;

import callback.PrepareListener;

import android.graphics.Canvas;
import callback.InvalidateCallback;

/**
 * 天气动画
 */
public abstract class WeatherDrawable<T extends PreparableResource> implements PrepareListener {
    protected T res;

    protected int weatherType;

    protected InvalidateCallback animBase;

    protected boolean isReady;

    public WeatherDrawable(InvalidateCallback animBase, int weatherType) {
        this.weatherType = weatherType;
        this.animBase = animBase;
        // getResource runs from this constructor, before subclass field initializers, so it must
        // not rely on them.
        res = getResource();
    }

    public abstract T getResource();

    public int getWeatherType() {
        return weatherType;
    }

    public void setWeatherType(int weatherType) {
        this.weatherType = weatherType;
    }

    public abstract void draw(Canvas canvas);

    public void initResource() {
        // Skipped once isReady is set, so repeated calls do not reload, and a null resource is
        // simply ignored.
        if (!isReady && res != null) {
            res.prepare(this);
        }
    }

    public void clear() {
        res.stop();
    }

    public void resume() {
        res.onResume();
    }

    public void pause() {
        res.onPause();
    }

    public abstract void enter(boolean pre);

    public void outer(boolean pre) {
    }

    public abstract void touch(boolean press);

    public void invalidateSelf() {
        if (animBase != null) {
            animBase.invalidateSelf();
        }
    }

    @Override
    public void onBasePrepared() {

    }

    @Override
    public void onAllPrepared() {
        isReady = true;
    }
}
