/*
 * A Lottie animation view that tells one listener each time a composition is set, and that can
 * tint every layer with a single colour. The String setJsonAnimBean loads an animation by file
 * name and loops it forever with hardware rendering.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import lib.common.base.core.bean.JsonAnimBean;

public class LottieAnimationImageView extends LottieAnimationView {
    private JsonLoadedListener jsonLoadedListener;

    public JsonAnimBean jsonAnimBean;

    public LottieAnimationImageView(Context context) {
        super(context);
    }

    public LottieAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    public void addLottieJsonLoadedListener(JsonLoadedListener listener) {
        this.jsonLoadedListener = listener;
    }


    /**
     * Playback starts first, and then the tint is added as a value callback.
     */
    public void playAnimationChangeColor(int color) {
        super.playAnimation();
        setImageColor(color);
    }

    @Override
    public void setComposition(LottieComposition composition) {
        // The listener is called after the base class has applied the composition, so it sees the
        // loaded animation.
        super.setComposition(composition);
        if (jsonLoadedListener != null) {
            jsonLoadedListener.onJsonLoaded();
        }
    }

    public void setImageColor(int color) {
        SimpleColorFilter filter = new SimpleColorFilter(color);
        // The key path "**" matches every layer, so the colour filter applies to the whole
        // animation.
        KeyPath keyPath = new KeyPath("**");
        LottieValueCallback<ColorFilter> callback = new LottieValueCallback<ColorFilter>(filter);
        this.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback);
    }


    public void setJsonAnimBean(String animFilePath) {
        setImageAssetsFolder("");
        setAnimation(animFilePath);
        // -1 is Lottie's infinite repeat count, so the animation loops until it is stopped.
        setRepeatCount(-1);
        setRenderMode(RenderMode.HARDWARE);
    }

    public void setJsonAnimBean(JsonAnimBean animBean, boolean playImm) {
        if (this.jsonAnimBean != null) {
            throw null;
        }
        throw null;
    }

    /**
     * Called from setComposition each time a composition is applied.
     */
    public interface JsonLoadedListener {
        void onJsonLoaded();
    }
}
