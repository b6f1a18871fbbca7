/*
 * Paints a KxRainRes's drops each frame and passes its animated values to b_2. draw advances each
 * drop, wraps it back above the screen, and fades it by height and speed. It then paints a front
 * streak through a perspective matrix and a bottom splash at the projected landing point. enter,
 * outer and touch pass field names with current and target values to b_2. enter also resets the
 * resource when asked, starts its player and sets active, which draw requires.
 */
package com.fenvaro.weather.dynamic.detail;

import O2.a_2;
import P2.b_2;
import P2.t_2;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.fenvaro.weather.dynamic.base.WeatherDrawable;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import weather.anim.WeatherPageFactory;

/**
 * All the fields below are scratch objects reused for every drop in every frame, so draw makes no
 * allocations per drop.
 */
public abstract class RainEffect<T extends KxRainRes> extends WeatherDrawable<T> {

    public boolean active;
    public final float baseAlpha = 1f;
    public final Matrix bitmapMatrix = new Matrix();
    public final Matrix tiltMatrix = new Matrix();
    public final Camera camera = new Camera();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float[] points = new float[4];

    public RainEffect(WeatherPageFactory animBase, int weatherType) {
        super(animBase, weatherType);
        // The camera sits at z = -10. This sets how strongly the z translation by rain.elapsed in
        // draw shrinks or enlarges a drop.
        camera.setLocation(0, 0, -10.0f);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        // res must already be non-null after super(...) returns, because playSound is called on it
        // here.
        res.playSound();
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn until enter has set active and the resource reports isReady.
        if (!active || !isReady) return;
        // With admission_alpha at 0 every paint alpha below would be 0, so the whole pass is
        // skipped.
        if (res.admission_alpha == 0f) return;
        for (KxRainRes.RainDrop rain : res.rainDrops) {
            if (rain == null) continue;
            /*效果计算*/
            rain.elapsed = rain.driftX - res.rain_level * 100;
            float s = (res.rain_level * 0.2F + 0.3f);//0.3到0.5
            // Once the drop's top passes the tilted screen height, it moves up by one screen plus
            // one image height, scaled by 1/cos_x. It then gets a new speed of 20 to 25 px per
            // frame at 60 Hz, adjusted to the refresh rate; at 120 Hz that is 10 to 12.5.
            if (rain.fallY - rain.image.height > res.screen_height / res.cos_x) {
                rain.fallY = rain.fallY - (float) ((res.screen_height + rain.image.height) / res.cos_x);
                rain.fallSpeed = (float) (20 + Math.random() * 5) * 60 / ActivityWeatherMain.refreshRate;
            }
            // speedScale is a percentage of fallSpeed: 100 moves the full speed per frame, while 2
            // moves only 2%.
            rain.fallY = rain.fallY + rain.fallSpeed * res.speedScale / 100;
            rain.fadeTime = rain.sizeA * (s);
            rain.lastTime = rain.sizeB * (s);
            rain.life = rain.scale * s;
            float temp_level = res.rain_level;//0-1
            //高度为20%时候开始衰减
            float temp_high = (1 - (float) Math.pow(1 - Math.max(0f, (rain.fallY / res.screen_height - 0.2f) / 0.8f), 4));
            // This is 1 at speed 68 or more, 0.5 at speed 38 and -0.1 at speed 2.
            float temp_speed = Math.min(1, (res.speedScale - 8f) / 100f / 0.6f);
            // The front streak's opacity is clamped to [0, 1]. A negative temp_speed at slow
            // speeds drives it to 0 and hides the streak.
            rain.sizeStart = Math.min(1f, Math.max(0f, (temp_level * 0.2f + 1.25f) * temp_high * temp_speed * rain.alpha));
            // The splash grows as speed falls. At speed 110 it is 0 and the splash is skipped; at
            // speed 2 it is 1.1 × height factor × alpha.
            rain.sizeBase = (1 - temp_speed) * temp_high * rain.alpha;

            /*绘制*/
            canvas.save();
            /*定位,初始在中间*/
            double r_ang = Math.atan2(rain.startX, rain.elapsed);
            double r_length = rain.elapsed / Math.cos(r_ang);
            // With rotation2Y at 0 this reduces to elapsed * tan(atan2(startX, elapsed)) = startX.
            // A nonzero rotation2Y swings that offset by that many degrees.
            double point_x = r_length * Math.sin(r_ang + (res.rotation2Y / 180.0f * Math.PI));


        /*底部*/
            if (rain.sizeBase != 0f) {
                // The landing line runs from the splash image's top down to fallY at the drop's x.
                // It is filled only when a splash will be drawn, and read only on that same path.
                points[0] = (float) (res.screen_width / 2f + point_x);
                points[1] = rain.fallY - rain.backImage.height;
                points[2] = (float) (res.screen_width / 2f + point_x);
                points[3] = rain.fallY;
            }
        /*倾斜角度*/
            camera.save();
            // Tilts the scene 15 degrees about the X axis. The pre- and post-translate pivot this
            // at the horizontal center of the top edge.
            camera.rotateX(15);
            camera.getMatrix(tiltMatrix);
            camera.restore();
            tiltMatrix.postTranslate(res.screen_width / 2f, 0);
            tiltMatrix.preTranslate(-res.screen_width / 2f, 0);


        /*远近*/
            camera.save();
            // Depth is applied about the screen center, and the tilt is concatenated after it.
            camera.translate(0, 0, rain.elapsed);
            camera.getMatrix(bitmapMatrix);
            camera.restore();
            bitmapMatrix.postTranslate(res.screen_width / 2f, res.screen_height / 2f);
            bitmapMatrix.preTranslate(-res.screen_width / 2f, -res.screen_height / 2f);
            bitmapMatrix.postConcat(tiltMatrix);


        /*将落点转换*/
            if (rain.sizeBase != 0f) {
                bitmapMatrix.mapPoints(points);
            }
            canvas.setMatrix(bitmapMatrix);
            /*正面*/
            if (rain.sizeStart != 0f) {
                // The streak's bottom center is placed at (x, fallY) and scaled about that point
                // by fadeTime and lastTime. It is drawn under the perspective canvas matrix.
                bitmapMatrix.setTranslate((float) (res.screen_width / 2f + point_x - rain.image.width / 2f), rain.fallY - rain.image.height);
                bitmapMatrix.postScale(rain.fadeTime, rain.lastTime, (float) (point_x + res.screen_width / 2f), rain.fallY);
                // For example, sizeStart 0.5 with admission_alpha 1 gives alpha 127.
                paint.setAlpha((int) (baseAlpha * 255f * rain.sizeStart * res.admission_alpha));
                canvas.drawBitmap(rain.image.bitmap, bitmapMatrix, paint);
            }
            // Removes the perspective matrix, so the splash is drawn in plain screen space at the
            // already projected points.
            canvas.restore();


            if (rain.sizeBase == 0f) continue;
        /*底部*/
            float scale_b = Math.min(2.5f, Math.max(0.5f, (points[3] - points[1]) / rain.backImage.height));
            bitmapMatrix.setTranslate(points[2] - rain.backImage.width / 2f, points[3] - rain.backImage.height);
            float scale_f = scale_b * rain.life;
            bitmapMatrix.postScale(scale_f, scale_f, points[2], points[3]);
            paint.setAlpha((int) (baseAlpha * 255f * rain.sizeBase * res.admission_alpha));
            canvas.drawBitmap(rain.backImage.bitmap, bitmapMatrix, paint);
        }
    }

    @Override
    public final void enter(boolean isEnd) {
        if (isEnd) {
            // Only when isEnd is true is the resource reset, before its player starts.
            res.reset();
        }
        res.start_player();
        active = true;
        a_2 config = new a_2<>();
        config.b = t_2.a(-2, 0.9f, 0.8f);
        // The string keys name the resource fields. The .e list gives their current values, and
        // the .d list gives the preset level, preset speed and an alpha of 1, followed by config.
        b_2.b(res)
                .e("rain_level", res.rain_level,
                        "speedScale", res.speedScale,
                        "admission_alpha", res.admission_alpha)
                .d("rain_level", res.init_rain_level,
                        "speedScale", res.initSpeedScale,
                        "admission_alpha", 1f,
                        config);
    }

    @Override
    public final void outer(boolean isEnd) {
        a_2 config = new a_2<>();
        config.b = t_2.a(-2, 0.9f, 0.8f);
        // Targets only rain_level and admission_alpha at 0. active stays true, but draw stops
        // painting whenever admission_alpha is exactly 0.
        b_2.b(res)
                .e("rain_level", res.rain_level, "speedScale", res.speedScale, "admission_alpha", res.admission_alpha)
                .d("rain_level", 0f, "admission_alpha", 0f, config);
    }

    @Override
    public final void touch(boolean isEnd) {
        if (isEnd) {
            a_2 config = new a_2<>();
            config.b = t_2.a(-2, 1.2f, 1.2f);
            // A target of 2 gives temp_speed -0.1 in draw, which hides the front streaks and shows
            // splashes at full strength.
            b_2.b(res).d("speedScale", 2f,
                    config);
        } else {
            a_2 config = new a_2<>();
            config.b = t_2.a(-2, 1.2f, 1.2f);
            // The speed target returns to the preset, and rotation2Y gets a target of 0 with no
            // config.
            b_2.b(res).d("speedScale", res.initSpeedScale,
                    config);
            b_2.b(res).e("rotation2Y", res.rotation2Y).d("rotation2Y", 0f);
        }
    }

    @Override
    public final void invalidateSelf() {
        // Redraws go through the owning page factory when there is one.
        if (animBase != null) {
            animBase.invalidateSelf();
        } else {
            super.invalidateSelf();
        }
    }
}
