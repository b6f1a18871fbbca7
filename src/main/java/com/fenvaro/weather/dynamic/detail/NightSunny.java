/*
 * Drives a clear-night scene whose visible work is cloud fading: it draws nothing itself, builds a
 * CloudRes, and on entry animates allAlpha up while staggering per-cloud alpha animations. The
 * alphaStarted flag makes those cloud animations start at most once per entry. enter, resume and
 * onAllPrepared each try again while the flag is false, and outer and pause clear it.
 */
package com.fenvaro.weather.dynamic.detail;

import animhelper.AnimationHelper;
import animhelper.Easing;
import animconfig.AnimationParams;
import animconfig.AnimationRequest;

import animstate.AnimationController;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;

import com.fenvaro.weather.dynamic.base.PreparableResource;
import com.fenvaro.weather.dynamic.base.WeatherDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import callback.InvalidateCallback;

public class NightSunny extends WeatherDrawable {
    public boolean alphaStarted;
    /**
     * Set by enter and cleared by outer; it lets onAllPrepared start the cloud animations when
     * resources finish preparing after entry.
     */
    public boolean entered;

    @Override // com.fenvaro.weather.dynamic.base.WeatherDrawable
    public void draw(Canvas canvas) {
    }

    @Override // com.fenvaro.weather.dynamic.base.WeatherDrawable
    public void touch(boolean on) {
    }

    public void touch_move(float ratio) {
    }

    @Override // com.fenvaro.weather.dynamic.base.WeatherDrawable
    public final PreparableResource getResource() {
        return new CloudRes();
    }

    public NightSunny(InvalidateCallback animBase, int age) {
        super(animBase, age);
        new Matrix();
        new Paint();
        new Handler();
    }

    /**
     * Returns false without touching anything when resources are not ready, so callers leave
     * alphaStarted false and try again later. Near clouds fade to 0 and then back to their
     * sizeRatio, delayed by index * 200 (the third cloud waits 400). Far clouds go to 1 and then
     * back to sizeRatio, each delayed 100 more than the one before.
     */
    public final boolean startAlphaAnimations() {
        if (!isReady) return false;

        for (int i = 0; i < ((CloudRes) res).nearClouds.size(); ++i) {
            ArrayList nearClouds = ((CloudRes) res).nearClouds;
            if (nearClouds == null) continue;

            CloudRes.CloudSprite localSprite = (CloudRes.CloudSprite) nearClouds.get(i);
            // Fade near clouds out, then back to their own value, staggered by index
            AnimationController controller = AnimationHelper.of(localSprite);
            AnimationParams fadeOutParams = new AnimationParams<>();
            fadeOutParams.ease = Easing.of(20, 600.0f);
            fadeOutParams.delay = i * 200;
            AnimationRequest request = controller.to("alpha", 0.0f, fadeOutParams);
            AnimationParams restoreParams = new AnimationParams<>();
            restoreParams.ease = Easing.of(20, 600.0f);
            Collections.addAll(restoreParams.listeners, new NightSunnyListener(NightSunny.this, i));
            request.then("alpha", localSprite.sizeRatio, restoreParams);
        }

        // Iterate over a copy of the far clouds
        Iterator iterator = new HashSet<>(((CloudRes) res).farClouds).iterator();
        int filteredIndex = 0;
        while (iterator.hasNext()) {
            CloudRes.CloudSprite cloud = (CloudRes.CloudSprite) iterator.next();
            // Fade far clouds up with a staggered delay
            AnimationController controller = AnimationHelper.of(cloud);
            AnimationParams fadeInParams = new AnimationParams<>();
            fadeInParams.ease = Easing.of(20, 800.0f);
            fadeInParams.delay = filteredIndex * 100;
            AnimationRequest request = controller.to("alpha", 1.0f, fadeInParams);
            AnimationParams restoreParams = new AnimationParams<>();
            restoreParams.ease = Easing.of(20, 800.0f);
            Collections.addAll(restoreParams.listeners, new NightSunnyCloudListener(NightSunny.this, cloud, filteredIndex));
            request.then("alpha", cloud.sizeRatio, restoreParams);
            filteredIndex++;
            iterator.remove();
        }
        return true;
    }

    @Override
    public void onAllPrepared() {
        super.onAllPrepared();
        if (entered && !alphaStarted) {
            alphaStarted = startAlphaAnimations();
        }
    }

    @Override
    public void enter(boolean animate) {
        entered = true;
        AnimationController controller = AnimationHelper.of(NightSunny.this);
        AnimationParams params = new AnimationParams<>();
        params.ease = Easing.of(14, 1000.0f);
        controller.to("allAlpha", 100.0f, params);

        if (!alphaStarted) {
            alphaStarted = startAlphaAnimations();
        }
    }

    /**
     * Clears both flags so the next enter starts the cloud animations again, and fades allAlpha to
     * 0.
     */
    @Override
    public void outer(boolean animate) {
        entered = false;
        alphaStarted = false;
        AnimationController controller = AnimationHelper.of(NightSunny.this);
        AnimationParams params = new AnimationParams<>();
        params.ease = Easing.of(6, 300.0f);
        controller.to("allAlpha", 0.0f, params);
    }

    /**
     * Cancels the alpha animation on every near and far cloud and clears alphaStarted, so resume
     * starts the staggered sequence over.
     */
    @Override
    public void pause() {
        super.pause();
        alphaStarted = false;
        Iterator nearIterator = ((CloudRes) res).nearClouds.iterator();
        while (nearIterator.hasNext()) {
            AnimationHelper.of((CloudRes.CloudSprite) nearIterator.next()).cancel("alpha");
        }
        Iterator farIterator = ((CloudRes) res).farClouds.iterator();
        while (farIterator.hasNext()) {
            AnimationHelper.of((CloudRes.CloudSprite) farIterator.next()).cancel("alpha");
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (!alphaStarted) {
            alphaStarted = startAlphaAnimations();
        }
    }

    public void setAlpha(float alpha) {

    }
}
