/*
 * Loads one cloud bitmap and builds two lists of cloud sprites, near and far, and gives each
 * sprite a random whole-pixel position on screen. The bitmap is decoded again only when it is null
 * or recycled. Each call to loadResources appends twenty sprites to each list and does not clear
 * them first. stop cancels the task, recycles the bitmap and drops both lists.
 */
package com.fenvaro.weather.dynamic.detail;

import android.graphics.Bitmap;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.dynamic.base.PreparableResource;

import util.BitmapUtil;
import util.ListUtils;

import java.util.ArrayList;

public final class CloudRes extends PreparableResource {

    /**
     * Screen size is read once, when the object is built, and every position set in loadResources
     * comes from these two values.
     */
    public final int screenWidth = ListUtils.getScreenWidth(ApplicationWeatherBase.getInstance());
    public final int screenHeight = ListUtils.getScreenHeight(ApplicationWeatherBase.getInstance());
    public Bitmap cloudBitmap;
    public ArrayList<CloudSprite> nearClouds = new ArrayList<>();
    public ArrayList<CloudSprite> farClouds = new ArrayList<>();

    @Override
    public final void loadResources() {
        if (BitmapUtil.isNullOrRecycled(cloudBitmap)) {
            cloudBitmap = BitmapUtil.decode(R.mipmap.cloud_5);
            if (cloudBitmap != null) {
                int cloudWidth = cloudBitmap.getWidth();
                int cloudHeight = cloudBitmap.getHeight();
            }
        }

        for (int i = 0; i < 20; i++) {
            nearClouds.add(new CloudSprite(true));
        }
        for (int i = 0; i < 20; i++) {
            farClouds.add(new CloudSprite(false));
        }
        for (CloudSprite cloud : nearClouds) {
            double rand = Math.random();
            // Gives y in [10, screenHeight). For example, rand 0.5 with screenHeight 2000 gives
            // floor(0.5 * 1990 + 10) = 1005.
            double posY = Math.floor(rand * (screenHeight - 10) + 10);
            // Near clouds start in the left 60% of the width. With width 1080 the upper bound is
            // 648, so x falls in 10..647.
            double posX = Math.floor(Math.random() * (screenWidth * 0.6f - 10) + 10);
            cloud.x = (float) posX;
            cloud.y = (float) posY;
        }
        for (CloudSprite cloud : farClouds) {
            double rand = Math.random();
            double posY = Math.floor(rand * (screenHeight - 10) + 10);
            // Far clouds may start a little further right, up to 70% of the width. With width
            // 1080, x falls in 10..755.
            double posX = Math.floor(Math.random() * (screenWidth * 0.7f - 10) + 10);
            cloud.x = (float) posX;
            cloud.y = (float) posY;
        }
    }

    @Override
    public final void stop() {
        cancelTask();
        BitmapUtil.recycle(cloudBitmap);
        cloudBitmap = null;
        nearClouds.clear();
        nearClouds = null;
        farClouds.clear();
        farClouds = null;
    }

    public final class CloudSprite {

        public final float sizeRatio;
        /** Where loadResources places the cloud on the screen. */
        public float x;
        public float y;

        public CloudSprite(boolean isNear) {
            double positionY = Math.floor(Math.random() * (isNear ? 5 : 7) + (isNear ? 5 : 1));
            // Near clouds get ratios 0.3 to 0.9 in steps of 0.1, and far clouds get 0.0 to 0.6.
            // For example, near with random 0.5 gives floor(6.5) / 10 = 0.6.
            sizeRatio = (float) (Math.floor((isNear ? 3 + Math.random() * 7 : Math.random() * 7)) / 10);
        }
    }
}
