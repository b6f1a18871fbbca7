/*
 * Gives typed access to the views of the smart_cloth_detail_layout layout: a top container, a
 * recycler list and four text views. bind looks up each child under a root that must itself be a
 * ConstraintLayout, and it throws as soon as one is missing. The inflate overloads inflate the
 * layout detached and then delegate to bind.
 */
package com.fenvaro.weather.dynamic.detail;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.dynamic.base.PreparableResource;

import java.util.ArrayList;
import java.util.Arrays;

import util.BitmapUtil;
import util.ListUtils;

public final class WeatherDetailAnimation extends PreparableResource {
    public SnowSprite
            snowSprite1, snowSprite2, snowSprite3, snowSprite4;
    public DriftSprite
            cloudSprite1, cloudSprite2, cloudSprite3, cloudSprite4,
            cloudSprite5, cloudSprite6, sunSprite;
    public CloudSprite
            rainSprite1, rainSprite2, rainSprite3,
            rainSprite4, rainSprite5, rainSprite6, rainSprite7;
    /**
     * leftSprite and rightSprite are built without a bitmap; they carry only offset, pivot and
     * scale values.
     */
    public AnchoredSprite leftSprite, rightSprite, rainBottomSprite, lightningBottomSprite;
    public HorizonSprite horizonSprite;
    public Bitmap
            smallCloudBitmap, mediumCloudBitmap, sunBitmap,
            largeCloudBitmap, rainBitmap, lightningBitmap,
            snowBitmap1, snowBitmap2, snowBitmap3, snowBitmap4;
    /**
     * Read once per instance in the constructor; loadResources derives the left and right pivots
     * from it, so a later change in screen size is not picked up.
     */
    public final int screenWidth;

    /**
     * Holds only the six cloud DriftSprites; stopAllAnimator walks it first, and stop clears it.
     */
    public final ArrayList<Sprite> spriteList = new ArrayList<>();

    public WeatherDetailAnimation() {
        Context context = ApplicationWeatherBase.getInstance();
        screenWidth = ListUtils.getScreenWidth(context);
        ListUtils.getScreenHeight(context);
    }

    /**
     * Every bitmap is decoded before the sprites that wrap it, because each Sprite reads its width
     * and height in its constructor. The small and medium cloud bitmaps are shared by several
     * drifters, and the large cloud bitmap is shared by all seven rain sprites.
     */
    @Override
    public final void loadResources() {
        smallCloudBitmap = BitmapUtil.loadBitmap(R.mipmap.detail_cloud_small);
        mediumCloudBitmap = BitmapUtil.loadBitmap(R.mipmap.detail_cloud_medium);
        sunBitmap = BitmapUtil.loadBitmap(R.mipmap.detail_sun);
        largeCloudBitmap = BitmapUtil.loadBitmap(R.mipmap.detail_cloud_large);
        rainBitmap = BitmapUtil.loadBitmap(R.mipmap.detail_rain);
        lightningBitmap = BitmapUtil.loadBitmap(R.mipmap.detail_lightning);
        snowBitmap1 = BitmapUtil.loadBitmap(R.mipmap.detail_snow_1);
        snowBitmap2 = BitmapUtil.loadBitmap(R.mipmap.detail_snow_2);
        snowBitmap3 = BitmapUtil.loadBitmap(R.mipmap.detail_snow_3);
        snowBitmap4 = BitmapUtil.loadBitmap(R.mipmap.detail_snow_4);
        Bitmap horizonBitmap = BitmapUtil.loadBitmap(R.mipmap.detail_horizon);
        horizonSprite = new HorizonSprite(horizonBitmap);
        // The horizon sits 200 units down and records the same 200 as its anchorHeight.
        horizonSprite.setPosition(0f, 200f);
        horizonSprite.anchorHeight = 200f;
        // snowSprite1 uses the plain constructor, so it keeps alpha 1 and gets no random angle,
        // bob or sway, unlike the other three.
        snowSprite1 = new SnowSprite(snowBitmap1, 0);
        snowSprite2 = new SnowSprite(snowBitmap2);
        snowSprite3 = new SnowSprite(snowBitmap3);
        snowSprite4 = new SnowSprite(snowBitmap4);
        snowSprite2.setPosition(-118f, 140f);
        snowSprite3.setPosition(0f, 208f);
        snowSprite4.setPosition(98f, 156f);
        // Placed at half its own height, e.g. a 60-pixel-high bitmap gives y = 30.
        snowSprite1.setPosition(0f, snowSprite1.bitmapHeight / 2f);
        cloudSprite1 = new DriftSprite(smallCloudBitmap);
        cloudSprite2 = new DriftSprite(mediumCloudBitmap);
        cloudSprite3 = new DriftSprite(mediumCloudBitmap);
        cloudSprite4 = new DriftSprite(smallCloudBitmap);
        cloudSprite5 = new DriftSprite(smallCloudBitmap);
        cloudSprite6 = new DriftSprite(smallCloudBitmap);
        sunSprite = new DriftSprite(sunBitmap, 0);
        // The plain DriftSprite constructor leaves alphaFactor at the float default 0, so the sun
        // needs it set to 1 here; its scales stay at 1.
        sunSprite.alphaFactor = 1;
        // The list holds references, so the tweaks below still apply to these entries. Calling
        // loadResources twice without stop in between would add the six clouds again.
        spriteList.addAll(Arrays.asList(cloudSprite1, cloudSprite2, cloudSprite3, cloudSprite4, cloudSprite5, cloudSprite6));
        cloudSprite1.setPosition(0f, 1117.85f);
        cloudSprite2.setPosition(0f, 1421.95f);
        cloudSprite2.speed = 0.80f;
        cloudSprite3.setPosition(0f, 1544.0f);
        cloudSprite3.alphaFactor = 0.39f;
        // These override the values from the random constructor; scale is a separate field from
        // the random scaleX and scaleY, which remain as drawn.
        cloudSprite3.scale = 0.39f;
        cloudSprite4.setPosition(0f, 1666f);
        // cloudSprite4 starts with alphaFactor and scale both at 0.
        cloudSprite4.alphaFactor = 0;
        cloudSprite4.scale = 0;
        cloudSprite5.setPosition(0f, 1974f);
        cloudSprite5.speed = 0.70f;
        cloudSprite6.setPosition(0f, 2025.95f);
        sunSprite.setPosition(0, 1438);
        rainSprite1 = new CloudSprite(largeCloudBitmap);
        rainSprite2 = new CloudSprite(largeCloudBitmap);
        rainSprite3 = new CloudSprite(largeCloudBitmap);
        rainSprite4 = new CloudSprite(largeCloudBitmap);
        rainSprite5 = new CloudSprite(largeCloudBitmap);
        rainSprite6 = new CloudSprite(largeCloudBitmap);
        rainSprite7 = new CloudSprite(largeCloudBitmap);
        // Each rain sprite starts at its rest offset, so translateX equals initialTranslateX and
        // scaleX equals shrinkFactor. rainSprite6 keeps the default 1 for both scale values.
        rainSprite1.translateX = 55.92f;
        rainSprite1.initialTranslateX = 55.92f;
        rainSprite1.scaleX = 0.70f;
        rainSprite1.shrinkFactor = 0.70f;
        rainSprite2.translateX = -60.69f;
        rainSprite2.initialTranslateX = -60.69f;
        rainSprite2.scaleX = 0.70f;
        rainSprite2.shrinkFactor = 0.70f;
        rainSprite3.translateX = -52.17f;
        rainSprite3.initialTranslateX = -52.17f;
        rainSprite3.scaleX = 0.80f;
        rainSprite3.shrinkFactor = 0.80f;
        rainSprite4.translateX = 43.37f;
        rainSprite4.initialTranslateX = 43.37f;
        rainSprite4.scaleX = 0.60f;
        rainSprite4.shrinkFactor = 0.60f;
        rainSprite5.translateX = 4f;
        rainSprite5.initialTranslateX = 4f;
        rainSprite5.scaleX = 1.80f;
        rainSprite5.shrinkFactor = 1.80f;
        rainSprite6.translateX = 35.31f;
        rainSprite6.initialTranslateX = 35.31f;
        rainSprite7.translateX = 65.94f;
        rainSprite7.initialTranslateX = 65.94f;
        rainSprite7.scaleX = 0.80f;
        rainSprite7.shrinkFactor = 0.80f;
        rainBottomSprite = new AnchoredSprite(rainBitmap);
        lightningBottomSprite = new AnchoredSprite(lightningBitmap);
        // A null bitmap leaves width and height at 0, so AnchoredSprite places this sprite at (0,
        // 0).
        leftSprite = new AnchoredSprite(null);
        leftSprite.translateX = -25f;
        leftSprite.initialTranslateX = -25f;
        // Integer division: 1080 gives 540, and 1081 also gives 540.
        leftSprite.pivotX = screenWidth / 2;
        rightSprite = new AnchoredSprite(null);
        rightSprite.translateX = 25f;
        rightSprite.initialTranslateX = 25f;
        // rightSprite takes the opposite offset and a negated pivot, and both scaleY and baseScale
        // are set to -1.
        rightSprite.scaleY = -1;
        rightSprite.baseScale = -1;
        // The negation happens before the division, and Java division truncates toward zero, so
        // 1081 gives -540, the same size as the left pivot.
        rightSprite.pivotX = -screenWidth / 2;
    }

    /** Cancels the property animations running on the sprites (drift, halo scale). */
    public final void stopAllAnimator() {
        // No null check is needed here because the list only ever holds the objects added in
        // loadResources.
        for (Sprite sprite : spriteList) {
            animation.AnimUtils.animatorFor(sprite).cancel();
        }
        // These fields stay null until loadResources has run, which is why each one is checked.
        Sprite[] others = {sunSprite, snowSprite1, snowSprite2, snowSprite3, snowSprite4, horizonSprite};
        for (Sprite sprite : others) {
            if (sprite != null) animation.AnimUtils.animatorFor(sprite).cancel();
        }
    }

    @Override
    public final void stop() {
        // The animators are cancelled first, so none is still running on a sprite while its bitmap
        // is handed over below.
        stopAllAnimator();

        BitmapUtil.recycle(smallCloudBitmap);
        // Each field is nulled so that the next loadResources assigns a freshly decoded bitmap
        // instead of one already passed to recycle.
        smallCloudBitmap = null;
        BitmapUtil.recycle(mediumCloudBitmap);
        mediumCloudBitmap = null;
        BitmapUtil.recycle(sunBitmap);
        sunBitmap = null;
        BitmapUtil.recycle(largeCloudBitmap);
        largeCloudBitmap = null;
        BitmapUtil.recycle(rainBitmap);
        rainBitmap = null;
        BitmapUtil.recycle(lightningBitmap);
        lightningBitmap = null;
        BitmapUtil.recycle(snowBitmap1);
        snowBitmap1 = null;
        BitmapUtil.recycle(snowBitmap2);
        snowBitmap2 = null;
        BitmapUtil.recycle(snowBitmap3);
        snowBitmap3 = null;
        BitmapUtil.recycle(snowBitmap4);
        snowBitmap4 = null;
        // horizonBitmap has no field of its own, so it is reached through the sprite;
        // Sprite.bitmap is final, so the sprite keeps that reference.
        if (horizonSprite != null) BitmapUtil.recycle(horizonSprite.bitmap);

        // Emptying the list keeps the next loadResources from adding the cloud sprites a second
        // time.
        spriteList.clear();
    }

    /**
     * Mutable state shared by every sprite kind. The alpha and scale factors default to 1, so an
     * untouched sprite sits at unit scale and full opacity.
     */
    public static class Sprite {
        public final Bitmap bitmap;
        public float translateX, initialTranslateX;
        public float positionX, positionY;
        public float bitmapWidth, bitmapHeight;
        public float alpha = 1f, scale = 1f, baseScale = 1f, shrinkFactor = 1f, speed = 1f;
        /**
         * targetY tracks positionY through setPosition; scaleX, scaleY and anchorHeight are kept
         * separately from scale.
         */
        public float scaleY = 1, scaleX = 1, anchorHeight, pivotX, targetY;

        /**
         * A null bitmap is allowed and leaves bitmapWidth and bitmapHeight at 0.
         */
        public Sprite(Bitmap bitmap) {
            this.bitmap = bitmap;
            if (bitmap == null) {
                return;
            }
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
        }

        /**
         * This also resets targetY to the new y, replacing any earlier vertical target.
         */
        public final void setPosition(float x, float y) {
            this.positionX = x;
            this.positionY = y;
            this.targetY = y;
        }
    }

    /**
     * This is an inner class rather than a static one, so it can only be created through an
     * enclosing WeatherDetailAnimation.
     */
    public final class SnowSprite extends Sprite {
        public int initialAngle;
        public int bobPeriod;
        public int swayRate;

        public SnowSprite(Bitmap bitmap) {
            super(bitmap);
            // Random start values: angle 0–359, bobPeriod 10–29, swayRate 6–11 and alpha in (0.5,
            // 1]. For example, Math.random() = 0.5 gives 180, 20, 9 and 0.75.
            initialAngle = (int) (Math.random() * 360);
            bobPeriod = (int) (Math.random() * 20 + 10);
            swayRate = (int) (Math.random() * 6 + 6);
            alpha = (float) (1 - (Math.random() * 0.50f));
        }

        // Plain sprite without randomized motion values.
        public SnowSprite(Bitmap bitmap, int unused) {
            super(bitmap);
        }
    }

    public final class DriftSprite extends Sprite {
        public float alphaFactor;
        public float fallSpeed;

        public DriftSprite(Bitmap bitmap) {
            super(bitmap);
            // size lies in [0.4, 0.8) and is copied to all four scale fields. alpha lands in (0.5,
            // 1.5] and fallSpeed in [1, 41). With 0.25 from each draw you get size 0.5, alpha 1.25
            // and fallSpeed 11.
            float size = (float) (Math.random() * 0.4f + 0.4f);
            alphaFactor = 1;
            scaleX = scaleY = shrinkFactor = baseScale = size;
            alpha = (float) (1f - Math.random() + 0.5f);
            fallSpeed = (float) (Math.random() * 40 + 1);
        }

        // Plain sprite without randomized size, alpha or speed.
        public DriftSprite(Bitmap bitmap, int unused) {
            // alphaFactor stays at 0 and every scale stays at 1.
            super(bitmap);
        }
    }

    public static final class CloudSprite extends Sprite {
        public CloudSprite(Bitmap bitmap) {
            super(bitmap);
            // Vertical position is half the bitmap height, the same rule AnchoredSprite uses.
            setPosition(0, bitmapHeight / 2);
        }
    }

    /**
     * Adds nothing to Sprite; loadResources sets its position and anchorHeight afterwards.
     */
    public static final class HorizonSprite extends Sprite {
        public HorizonSprite(Bitmap bitmap) {
            super(bitmap);
        }
    }

    public static final class AnchoredSprite extends Sprite {
        public AnchoredSprite(Bitmap bitmap) {
            super(bitmap);
            // With a null bitmap this resolves to (0, 0).
            setPosition(0, bitmapHeight / 2);
        }
    }

}
