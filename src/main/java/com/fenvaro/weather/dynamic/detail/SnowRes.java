/*
 * Loads three snowflake bitmaps and builds 100 snowflakes with random scale, drift, speeds and
 * rotation. Each flake gets one of the three bitmaps. All three bitmaps are decoded again if any
 * one of them is null or recycled. Each load call appends another 100 flakes. stop cancels the
 * task, recycles the bitmaps, drops the array and clears the list.
 */
package com.fenvaro.weather.dynamic.detail;

import android.graphics.Bitmap;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.dynamic.base.PreparableResource;

import util.BitmapUtil;
import util.ListUtils;

import java.util.ArrayList;
import java.util.Random;

public final class SnowRes extends PreparableResource {

    public final int screenWidth = ListUtils.getScreenWidth(ApplicationWeatherBase.getInstance());
    public final int screenHeight = ListUtils.getScreenHeight(ApplicationWeatherBase.getInstance());
    public float initialSpeedX = 10F;
    public float initialSpeedY = 10F;
    /**
     * driftX is spread over ±spreadX/2. With screenHeight 2000 that range is ±1185.
     */
    public final float spreadX = screenHeight * 1.185f;
    public final float spreadY = screenWidth * 0.7f;
    public Bitmap[] particleBitmaps = new Bitmap[3];
    public final ArrayList<Snowflake> particles = new ArrayList<>();

    @Override
    public final void loadResources() {
        if (BitmapUtil.isNullOrRecycled(particleBitmaps[0]) || BitmapUtil.isNullOrRecycled(particleBitmaps[1]) || BitmapUtil.isNullOrRecycled(particleBitmaps[2])) {
            particleBitmaps[0] = BitmapUtil.decode(R.mipmap.particle_2_a);
            particleBitmaps[1] = BitmapUtil.decode(R.mipmap.particle_2_b);
            particleBitmaps[2] = BitmapUtil.decode(R.mipmap.particle_2_c);
        }
        /*创建雪花*/
        for (int i = 0; i < 100; i++) {
            SnowRes.Snowflake snow = new SnowRes.Snowflake();
            // Gives a scale in [1/3, 1).
            snow.scale = (float) ((1 + Math.random() * 2) / 3f);
            snow.driftX = (float) ((Math.random() - 0.5) * spreadX);
            snow.driftY = (float) ((Math.random() - 0.5) * spreadY);
            // fallSpeed falls in [1.1, 1.6) and swaySpeed in [3, 3.5).
            snow.fallSpeed = (float) (1.1 + Math.random() * 0.5);
            snow.swaySpeed = (float) (3 + Math.random() * 0.5);
            snow.rotation = (float) (Math.random() * 120 - 60);
            // Pushes the tilt 15 degrees away from zero, so the results lie in [-75, -15] or (15,
            // 75). For example, 30 becomes 45 and -10 becomes -25; exactly 0 becomes -15.
            snow.rotation = snow.rotation + (snow.rotation > 0 ? 15 : -15);
            snow.spinAngle = (int) (Math.random() * 360);
            // Picks one of the three bitmaps with equal chance. The same Bitmap object is shared
            // by many flakes.
            Bitmap bitmap = particleBitmaps[new Random().nextInt(3)];
            SnowflakeImage image = new SnowflakeImage();
            // If decoding failed, the flake keeps a null bitmap and a width and height of 0.
            if (bitmap != null) {
                image.bitmap = bitmap;
                image.width = bitmap.getWidth();
                image.height = bitmap.getHeight();
            }
            snow.image = image;
            particles.add(snow);
        }
    }

    @Override
    public final void stop() {
        cancelTask();
        BitmapUtil.recycleAll(particleBitmaps);
        particleBitmaps = null;
        particles.clear();
    }

    public final class Snowflake {
        public float posX;
        public float posY;
        public float scale;
        public float driftX;
        public float driftY;
        public float fallSpeed;
        public float swaySpeed;
        public float rotation;
        public int spinAngle;
        public SnowflakeImage image;
    }

    public final class SnowflakeImage {
        public Bitmap bitmap;
        public float width;
        public float height;
    }
}
