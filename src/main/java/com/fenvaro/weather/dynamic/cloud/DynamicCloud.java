/*
 * Renders a layered 3D cloud scene for a host Drawable, with weather styles, touch and tilt input,
 * and thunder. The constructor builds a CloudAnimRes scene and passes itself as the
 * PrepareListener; onAllPrepared then takes the scene's clouds, wraps each bitmap in a tinted
 * drawable and sets running. draw projects each of the 33 clouds through two rotations and a
 * Camera translation, then calls invalidateSelf so the host keeps redrawing while running and not
 * paused. Touch, sensor and set calls go through the inner DynamicAnim, which hands named target
 * values to b_2. The shared weather.now fields, offsetY and rotationX link those calls to draw.
 */
package com.fenvaro.weather.dynamic.cloud;

import utils.WeatherTypes;

import O2.a_2;

import P2.C_2;
import P2.b_2;
import P2.t_2;
import P2.x_2;

import R2.d_2;

import S2.f_2;

import callback.PrepareListener;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.dynamic.bean.Cloud;
import com.fenvaro.weather.dynamic.bean.Meta;
import com.fenvaro.weather.dynamic.bean.Thunder;
import com.fenvaro.weather.dynamic.bean.Weather;

import util.BitmapUtil;
import util.ListUtils;

/**
 * Draws 33 clouds from the scene, takes accelerometer updates, and can start a Thread on itself
 * while thunder weather is current; pause and clear stop that work.
 */
public class DynamicCloud implements PrepareListener, SensorEventListener, d_2, Runnable {

    /**
     * Set once to z = -4.5; in Camera units of 72 pixels per inch that is 324 pixels, the depth
     * used by the -324 cutoffs in draw.
     */
    public final Camera camera;   //3D相机
    public final Matrix matrix;   //3D矩阵

    public CloudAnimRes scene;  //场景
    public Thread thread; //子线程--闪电

    public Drawable[] cloudDrawables;

    /**
     * False until onAllPrepared and again after clear; draw returns without drawing while it is
     * false.
     */
    public boolean running;
    /**
     * Set true when start_thunder or resume starts a thread and false when it is interrupted;
     * start_thunder starts a new thread only when this is false or no thread exists.
     */
    public boolean threadActive;
    public Drawable hostDrawable;
    public DynamicAnim anim;

    public SensorManager sensorManager;
    public Sensor sensor;

    /**
     * Set from the screen height and used as the vertical extent in draw, for example the screen
     * centre y of cloudWidth / 2.
     */
    public final int cloudWidth;
    /**
     * Set from the screen width and used as the horizontal extent and drift range in draw.
     */
    public final int cloudHeight;
    public boolean paused;
    public float defaultProperty;
    /**
     * Kept in 0..1 by touch_vertical and multiplied into every cloud's drawn alpha.
     */
    public float verticalAlpha;
    /**
     * Starts at 0, so every cloud is drawn fully transparent until onAllPrepared hands b_2 the
     * target 1 for "init_alpha".
     */
    public float init_alpha;
    public float lastSensorValue;
    public float rotationX;
    public float offsetY;

    {
        new Paint();
    }

    public DynamicCloud(Drawable drawable) {
        hostDrawable = drawable;
        verticalAlpha = 1;
        init_alpha = 0;
        cloudWidth = ListUtils.getScreenHeight(ApplicationWeatherBase.getInstance());
        cloudHeight = ListUtils.getScreenWidth(ApplicationWeatherBase.getInstance());
        // Filled with 33 empty slots; onAllPrepared replaces the array with scene.clouds, which
        // draw reads by index 0..32.
        clouds = new Cloud[33];
        thunders = new Thunder[1];
        anim = new DynamicAnim();
        cloudDrawables = new Drawable[33];
        camera = new Camera();
        matrix = new Matrix();
        new Paint();
        threadActive = true;
        hostDrawable = drawable;

        camera.setLocation(0, 0, -4.5f);

        sensorManager = (SensorManager) (ApplicationWeatherBase.getInstance().getSystemService(Context.SENSOR_SERVICE));
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        scene = new CloudAnimRes();
        // Prepares the scene's resources before weather is read on the next line.
        scene.prepare(this);

        weather = scene.weather;

    }

    /**
     * Hands the index to DynamicAnim, which switches weather to it and, once running, sets new
     * targets for depth, alpha, tint and the special clouds.
     */
    public void admission(int new_index) {
        anim.startAdmissionAnim(new_index);
    }

    public final Weather weather;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Calls pause first so the sensor listener is removed and any thunder thread is interrupted
     * before the references they use are dropped.
     */
    public void clear() {
        pause();

        running = false;
        thread = null;

        scene.cancelTask();
        // Recycles the cloud bitmaps before their array is nulled; draw must not run after this,
        // since running is already false.
        BitmapUtil.recycle(scene.cloudBitmaps);
        scene.weather.clear();
        scene.thunderIds = null;
        scene.clouds = null;
        scene.thunders = null;
        scene.cloudBitmaps = null;

        scene = null;
        sensor = null;
        sensorManager = null;
        anim = null;
        cloudDrawables = null;
        hostDrawable = null;

    }


    /**
     * Draws only when weather is valid and running is true. Each cloud gets its own canvas save
     * and restore, and a cloud skipped by a depth test still restores first.
     */
    public void draw(Canvas canvas) {
        if (weather.isValid()) {
            if (!running) return;

            float cloud_z;
            double degrees;
            Drawable drawable;
            Cloud cloud;
            int direction;
            float size;
            double d;
            for (int i = 0; i < 33; i++) {
                drawable = cloudDrawables[i];

                cloud = clouds[i];

                // Scene depth shifts every cloud by the same weather.now.z, which DynamicAnim
                // drives under the name "z".
                cloud_z = cloud.z + weather.now.z;

                // 324 is the camera distance; a cloud at or behind that plane is not drawn.
                if (cloud_z < -324f) continue;

                direction = cloud_z > 0 ? 1 : cloud_z == 0 ? 0 : -1;

                // Clouds in front of the origin get a wider drift range: z = 150 gives 1 + 150 /
                // 300 = 1.5, and any z of 0 or less keeps 1.
                size = direction <= 0 ? 1f : 1 + cloud_z / 300f;
                cloud.xx += 0.2f;
                // Each frame moves a cloud 0.2 px right. With a width of 1080, size 1, a 400 px
                // cloud and scale 1, the test is 540 + xx - 200 + 100 > 1080, so the cloud wraps
                // once xx passes 640. It is then moved back by 400 + 1080 + loop.
                if (cloudHeight / 2f + cloud.xx - cloud.width / 2f * cloud.draw_scale + 100 > cloudHeight * size) {
                    cloud.xx -= cloud.width * cloud.draw_scale + cloudHeight * size + cloud.loop;
                }


                double sx, sy, sz;

                // every path below restores this save, whether or not the cloud is drawn
                canvas.save();
                // Rotates the cloud about the camera's vertical axis by rotation1Y degrees. d is
                // its distance in front of the camera, atan2 gives its angle, and dis is its
                // distance from the camera. Subtracting rotation1Y in radians from the angle gives
                // the new depth and x. With rotation1Y = 0 the result is unchanged: sz = cloud_z
                // and sx = xx.
                d = cloud_z + 324;
                degrees = Math.atan2(cloud.xx, d);
                double dis = d / Math.cos(degrees);
                sz = cloud_z - (d - Math.cos(degrees - (weather.rotation1Y / 360f * 2 * Math.PI)) * dis);
                sx = Math.sin(degrees - (weather.rotation1Y / 360f * 2 * Math.PI)) * dis;

                // A rotation can swing the cloud behind the camera plane; it is skipped, but its
                // save is restored first.
                if (sz < -324f) {
                    canvas.restore();
                    continue;
                }
                // Measures y from a point 0.15 of the screen height above the centre before the
                // same kind of rotation is applied about the horizontal axis using rotationX.
                sy = cloud.yy - 0.15f * cloudWidth;
                d = (float) (sz + 324);
                degrees = Math.atan2(sy, d);

                dis = d / Math.cos(degrees);
                sz = sz - (d - Math.cos(degrees - (rotationX / 360f * 2 * Math.PI)) * dis);
                sy = Math.sin(degrees - (rotationX / 360f * 2 * Math.PI)) * dis;

                if (sz < -324f) {
                    canvas.restore();
                    continue;
                }

                // The Camera is used only for its depth translation. The pre- and post-translate
                // pair moves the perspective origin to the screen centre instead of the top-left
                // corner.
                camera.save();
                camera.translate(0, 0, (float) sz);
                camera.getMatrix(matrix);
                camera.restore();
                matrix.postTranslate(cloudHeight / 2f, cloudWidth / 2f);
                matrix.preTranslate(-cloudHeight / 2f, -cloudWidth / 2f);
                // setMatrix replaces the whole canvas matrix, so the scale and translate below
                // apply on top of the perspective alone.
                canvas.setMatrix(matrix);

                size = direction > 0 ? 300 : 200;
                // Fades clouds by distance from depth 0. Within 86 px they keep their full alpha;
                // beyond that the fade covers 300 px in front and 200 px behind, squared. For
                // example, z = -186 gives (186 - 86) / 200 = 0.5, and (1 - 0.5)² = 0.25 times
                // alpha.
                cloud.draw_alpha = cloud.alpha * (float) Math.pow((1 - Math.max(0, Math.min(1, Math.max(0, Math.abs(cloud_z) - 86) / size))), 2);


                // Scales about the cloud's projected centre, then translates so the drawable's 0,0
                // bounds put its centre at that point. The 0.10 share of screen height is what
                // offsetY from the sensor offsets.
                canvas.scale(cloud.draw_scale, cloud.draw_scale, (float) (cloudHeight / 2f + sx), (float) (cloudWidth / 2f + sy + offsetY - 0.10f * cloudWidth));

                canvas.translate((float) (cloudHeight / 2f + sx - cloud.width / 2f), (float) (cloudWidth / 2f + sy + offsetY - 0.10f * cloudWidth - cloud.height / 2f));

                drawable.setTint(Color.argb(weather.now.tint_alpha, weather.now.r, weather.now.g, weather.now.b));
                // Drawn alpha is the product of the distance fade, the outer alpha, verticalAlpha,
                // init_alpha and weather.now.alpha, scaled to 0..255. If any factor is 0, the
                // cloud is invisible.
                drawable.setAlpha((int) (cloud.draw_alpha * cloud.draw_outer_alpha * verticalAlpha * init_alpha * 255f * weather.now.alpha));
                drawable.draw(canvas);

                canvas.restore();
            }

            // Asks the host to redraw after each frame, which keeps the drift and the targets set
            // through b_2 moving on screen.
            invalidateSelf();

            return;
        }
    }

    public Cloud[] clouds;
    public Thunder[] thunders;


    public float getDefaultProperty() {
        return defaultProperty;
    }

    public float getInit_alpha() {
        return init_alpha;
    }

    /**
     * Passes the inverted position, so touchY = 0 gives DynamicAnim the largest rotation.
     */
    public void go_touch_vertical_anim(float touchY) {
        anim.startVerticalAnim(1 - touchY);
    }

    @Override
    public void invalidateSelf() {
        // Does nothing while paused or after clear, so a paused scene stops drawing new frames.
        if (paused) return;
        if (hostDrawable == null) return;
        hostDrawable.invalidateSelf();
    }

    @Override
    public void onAllPrepared() {

        // The scene's arrays replace the constructor's placeholders; draw and DynamicAnim index
        // these 33 clouds and the thunders from here on.
        clouds = scene.clouds;
        thunders = scene.thunders;

        for (int i = 0; i < 33; i++) {
            cloudDrawables[i] = new BitmapDrawable(ApplicationWeatherBase.getInstance().getResources(), clouds[i].cloud_bitmap);
            // SRC_ATOP keeps the bitmap's own alpha, so the tint colours only the opaque pixels of
            // each cloud.
            cloudDrawables[i].setTintMode(PorterDuff.Mode.SRC_ATOP);
            cloudDrawables[i].setBounds(0, 0, clouds[i].width, clouds[i].height);
        }

        running = true;

        // Starts the scene depth 300 past the current style's z, so the admission call below has a
        // distance to move back to the style's depth.
        if (weather.get() != null)
            anim.setZ(weather.get().z + 300);

        a_2 initAlphaConfig = new a_2<>();
        initAlphaConfig.b = t_2.a(-2, 1.2f, 1.8f);
        // "init_alpha" matches getInit_alpha and setInit_alpha; the target 1 lifts the factor that
        // kept every cloud invisible.
        b_2.b(this).d("init_alpha", 1f, initAlphaConfig);

        admission(scene.weather.current_index);

        invalidateSelf();
    }

    @Override
    public void onBasePrepared() {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Uses the accelerometer's y axis divided by 10 and clamped to 0..1: an upright device
        // reading about 9.8 gives 0.98, and a flat one gives about 0.
        float value = Math.min(1, Math.max(0, sensorEvent.values[1] / 10));
        // Only a changed value passes a new target to DynamicAnim, so repeated equal readings do
        // not restart it.
        if (lastSensorValue != value) {
            anim.startSensorAnim(value);
            lastSensorValue = value;
        }
    }

    public void pause() {
        // Without a SensorManager this returns at once, so paused, threadActive and any thread
        // stay as they were.
        if (sensorManager == null) {
            return;
        }
        sensorManager.unregisterListener(this);
        paused = true;
        threadActive = false;
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
    }

    public void resume() {

        paused = false;
        // Starts a fresh thunder thread on each resume while the current style is a thunder type,
        // after pause has interrupted the last one.
        if (weather.get() != null && WeatherTypes.isThunder(weather.get().weatherType)) {
            threadActive = true;

            thread = new Thread(this);
            thread.start();
        }

        invalidateSelf();

        if (sensorManager != null && sensor != null) {

            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }


    }


    /**
     * Sets the style for one weather index. An index equal to count appends a new Meta, and any
     * other index must already exist and have a different type. When the target is the current
     * index, clouds 19 to 22 are placed for the daily icon. Every call that is not rejected ends
     * in an admission of the current index.
     */
    public void set(int index, int hourlyIcon, int dailyIcon) {

        if (scene == null) return;

        // Packs both icons into one type, with dailyIcon as the group: hourly 3 and daily 2 give
        // 43, and 43 / 20 = 2 recovers the daily group used by reset_timeline and start_sunset.
        int cloud_type = hourlyIcon + 20 * dailyIcon;

        if (index == scene.weather.count()) {
            Meta newMeta = new Meta();
            CloudAnimRes.applyWeatherTypeStyle(newMeta, cloud_type);
            scene.weather.add(newMeta);

            if (index == scene.weather.current_index) {
                scene.updateCloudPosition(19, dailyIcon);
                scene.updateCloudPosition(20, dailyIcon);
                scene.updateCloudPosition(21, dailyIcon);
                scene.updateCloudPosition(22, dailyIcon);
            }

        } else {

            // A negative or out-of-range index, or an unchanged type, ends the call with no
            // admission.
            if (index < 0 || index >= scene.weather.count() || cloud_type == scene.weather.get(index).weatherType) {
                return;
            }


            CloudAnimRes.applyWeatherTypeStyle(scene.weather.get(index), cloud_type);
            if (index == scene.weather.current_index) {
                scene.updateCloudPosition(19, dailyIcon);
                scene.updateCloudPosition(20, dailyIcon);
                scene.updateCloudPosition(21, dailyIcon);
                scene.updateCloudPosition(22, dailyIcon);
            }
        }

        admission(scene.weather.current_index);


    }

    public void setDefaultProperty(float defaultProperty) {
        this.defaultProperty = defaultProperty;
    }

    public void setInit_alpha(float init_alpha) {
        this.init_alpha = init_alpha;
    }

    public void setVertical_alpha(float vertical_alpha) {
        this.verticalAlpha = vertical_alpha;
        invalidateSelf();
    }

    public void touch(boolean touch) {

    }

    public void touch_move(boolean touch, float progress) {
        if (!touch) return;

        anim.startMoveAnim(progress);
    }

    /**
     * 手指触摸纵向上下移动的时候触发--
     *
     * @param touchY 0 -- 1
     */
    public void touch_vertical(float touchY) {
        go_touch_vertical_anim(touchY);
        // Kept in 0..1 because draw uses it directly as an alpha factor.
        verticalAlpha = Math.min(1, Math.max(0, touchY));
    }

    @Override
    public void run() {

    }

    /**
     * Holds the configs and calls that hand target values to b_2. The names it passes, such as
     * "y", "z", "rotationX", "cloudAlpha", "tint_alpha" and "cloudR", match its own getter and
     * setter pairs. Those pairs read and write offsetY, rotationX and the weather.now fields that
     * draw uses.
     */
    public class DynamicAnim {

        private int defaultIntProperty;

        private DynamicAnim() {
            a_2 moveXConfig = new a_2<>();
            moveXConfig.b = t_2.a(-2, 1.2f, 2f);
            move_x_config = moveXConfig;
            a_2 moveYConfig = new a_2<>();
            moveYConfig.b = t_2.a(-2, 1.2f, 2f);
            move_y_config = moveYConfig;
            a_2 outerAlphaConfig = new a_2<>();
            outerAlphaConfig.b = t_2.a(-2, 1.2f, 1f);
            outer_alpha_config = outerAlphaConfig;
        }

        private final a_2 move_x_config;
        private final a_2 move_y_config;

        private final a_2 outer_alpha_config;

        private float defaultProperty;

        /**
         * These accessors expose weather.now's colour and alpha under the names used for the tint
         * and alpha targets in startAdmissionAnim.
         */
        private int getTint_alpha() {
            return weather.now.tint_alpha;
        }

        private float getCloudAlpha() {
            return weather.now.alpha;
        }

        private int getCloudR() {
            return weather.now.r;
        }

        private int getCloudG() {
            return weather.now.g;
        }

        private int getCloudB() {
            return weather.now.b;
        }

        private void setTint_alpha(int alpha) {
            weather.now.tint_alpha = alpha;
        }

        private void setCloudAlpha(float alpha) {
            weather.now.alpha = alpha;
        }

        private void setCloudR(int r) {

            weather.now.r = r;
        }

        private void setCloudG(int g) {
            weather.now.g = g;
        }

        private void setCloudB(int b) {
            weather.now.b = b;
        }


        public float getDefaultProperty() {
            return defaultProperty;
        }

        public void setDefaultProperty(float arg) {
            this.defaultProperty = arg;

        }


        public float getY() {
            return DynamicCloud.this.offsetY;
        }

        public float getZ() {
            return DynamicCloud.this.weather.now.z;
        }

        public float getRotationX() {
            return DynamicCloud.this.rotationX;
        }


        public void setY(float offsetY) {
            DynamicCloud.this.offsetY = offsetY;
        }

        public void setZ(float offsetZ) {
            DynamicCloud.this.weather.now.z = offsetZ;
        }


        public void setRotationX(float rotationX) {
            DynamicCloud.this.rotationX = rotationX;
        }


        public int getDefaultIntProperty() {
            return defaultIntProperty;
        }

        public void setDefaultIntProperty(int defaultIntProperty) {
            this.defaultIntProperty = defaultIntProperty;
        }

        /****
         * 触摸移动
         */
        private void startMoveAnim(float progress) {
            // The target is 10·(13p/25 - 13p²/25 + 13p³/75) degrees of rotation1Y: p = 0.5 gives
            // about 1.52, and p = 1 gives about 1.73.
            float linear = 13f * progress;
            float quadratic = linear * progress;
            b_2.b(weather).d("rotation1Y", (linear / 25f + (progress * quadratic / 75f - quadratic / 25f)) / 3f * 30f, move_x_config);
        }

        //没有被调用
        private void startTouchAnim(boolean touch) {

            if (weather.get() == null) {


                return;

            }


            if (touch) {
                a_2 zConfig = new a_2<>();
                zConfig.b = t_2.a(-2, 0.9f, 1f);
                b_2.b(this).d("z", weather.now.z - 18f, zConfig);

                for (int i = 0, length = thunders.length; i < length; i++) {
                    a_2 durationConfig = new a_2<>();
                    durationConfig.b = t_2.a(-2, 0.9f, 1f);
                    durationConfig.a = 1000L;
                    b_2.b(thunders[i]).d("duration_scale", 0.3f, durationConfig);
                }
            } else {

                a_2 zConfig = new a_2<>();
                zConfig.b = t_2.a(-2, 1.2f, 1f);
                b_2.b(this).d("z", weather.get().z, "duration_scale", 1f, zConfig);

                for (int i = 0, length = thunders.length; i < length; i++) {
                    b_2.b(new Object[]{thunders[i]}).b("duration_scale");
                    a_2 durationConfig = new a_2<>();
                    durationConfig.b = t_2.a(-2, 1.2f, 1f);
                    b_2.b(new Object[]{thunders[i]}).d("duration_scale", 1f, durationConfig);
                }

            }

        }

        /**
         * @param num 0--1
         */
        private void startSensorAnim(float num) {

            a_2 sensorConfig = new a_2<>();
            sensorConfig.b = t_2.a(-2, 0.9f, 2f);
            // The offset target goes up to 10% of the screen height; at num = 1 it cancels the
            // 0.10 lift subtracted in draw.
            b_2.b(this).d("y", cloudWidth * 0.10f * num, sensorConfig);

        }

        private void startVerticalAnim(float progress) {
            float linear = 13f * progress;
            float quadratic = linear * progress;
            // Same curve as startMoveAnim but times 60: p = 1 gives about 10.4 degrees of
            // rotationX, and p = 0 gives 0.
            b_2.b(this).d("rotationX", (linear / 25f + (progress * quadratic / 75f - quadratic / 25f)) * 60f, move_y_config);
        }

        /**
         * @param new_index 新的天气风格
         */
        private void startAdmissionAnim(int new_index) {
            // The previous index is kept before weather.admission switches it, so the steps below
            // can compare the old and new styles. The switch happens even when not running.
            int current_index = weather.current_index;
            weather.admission(new_index);
            if (!running) return;
            if (weather.get() == null) return;


            x_2 zState = b_2.a(this, C_2.i);
            f_2 zProperty = new f_2<>("z");
            zState.c.put(zProperty, 0.001f);
            a_2 zConfig;
            // Re-admitting the same index, or moving to a different type, uses one config. Moving
            // between two indexes that share a type uses a separate config with d set to 50.
            if (new_index == current_index) {
                zConfig = new a_2<>();
                zConfig.b = t_2.a(-2, 1.2f, 1f);
            } else if (weather.get(current_index).weatherType == weather.get().weatherType) {
                zConfig = new a_2<>();
                zConfig.b = t_2.a(-2, 0.9f, 3f);
                zConfig.d = 50f;
            } else {
                zConfig = new a_2<>();
                zConfig.b = t_2.a(-2, 1.2f, 1f);
            }
            // Passes the current z under "z" before the new target, so the next step begins from
            // where the scene is now.
            b_2.b(this).e("z", getZ());
            b_2.b(this).d("z", weather.get().z, zConfig);

            a_2 alphaConfig = new a_2<>();
            alphaConfig.b = t_2.a(-2, 1.2f, 1f);
            b_2.b(this).d("cloudAlpha", weather.get().alpha, alphaConfig);

            a_2 tintConfig = new a_2<>();
            tintConfig.b = t_2.a(0, 850, 0.999f, 0.923f);
            // All four colour channels and the tint alpha go to b_2 in one call with one shared
            // config.
            b_2.b(this).d("tint_alpha", weather.get().tint_alpha, "cloudR", weather.get().r, "cloudG", weather.get().g, "cloudB", weather.get().b, tintConfig);


            // Order matters: the special clouds are placed, then the outer alpha of clouds 10 to
            // 13 is set, then the thunder thread starts or stops.
            reset_timeline(current_index);
            start_sunset(current_index);
            start_thunder(current_index);
        }

        private void start_thunder(int current_index) {
            // For thunder types, the thunders are reset before each new thread. Non-thunder
            // weather stops any running thread.
            if (WeatherTypes.isThunder(weather.get().weatherType) && (thread == null || !threadActive)) {
                threadActive = true;
                for (int i = 0, length = scene.thunders.length; i < length; i++) {
                    scene.thunders[i].reset();
                }

                thread = new Thread(DynamicCloud.this);
                thread.start();
                return;
            }

            if (!WeatherTypes.isThunder(weather.get().weatherType) && thread != null && threadActive) {
                threadActive = false;
                thread.interrupt();
            }

        }

        private void start_sunset(int current_index) {
            // Only daily group 2 hides clouds 10 to 13 (outer alpha 0), with type 41 excluded: 45
            // hides them, while 41 and 63 show them. Either way, their y goes back to y, and
            // clouds 10 to 12 reset their alpha or scale too.
            if (weather.get().weatherType == 41 || !(weather.get().weatherType / 20 == 2)) {
                b_2.b(clouds[13]).d("draw_outer_alpha", 1f, "yy", clouds[13].y, outer_alpha_config);
                b_2.b(clouds[12]).d("draw_outer_alpha", 1f, "yy", clouds[12].y, "draw_scale", clouds[12].init_scale, outer_alpha_config);
                b_2.b(clouds[11]).d("draw_outer_alpha", 1f, "yy", clouds[11].y, "alpha", clouds[11].init_alpha, outer_alpha_config);
                b_2.b(clouds[10]).d("draw_outer_alpha", 1f, "yy", clouds[10].y, "alpha", clouds[10].init_alpha, outer_alpha_config);
            } else {
                b_2.b(clouds[13]).d("draw_outer_alpha", 0f, "yy", clouds[13].y, outer_alpha_config);
                b_2.b(clouds[12]).d("draw_outer_alpha", 0f, "yy", clouds[12].y, "draw_scale", clouds[12].init_scale, outer_alpha_config);
                b_2.b(clouds[11]).d("draw_outer_alpha", 0f, "yy", clouds[11].y, "alpha", clouds[11].init_alpha, outer_alpha_config);
                b_2.b(clouds[10]).d("draw_outer_alpha", 0f, "yy", clouds[10].y, "alpha", clouds[10].init_alpha, outer_alpha_config);
            }
        }

        /**
         * 云切换时执行属性变化
         */
        private void reset_timeline(int current_index) {

            // Clouds 19 to 22 are placed again only when the daily group changes, for example from
            // 43 (group 2) to 61 (group 3), and not from 43 to 45.
            if (weather.get().weatherType / 20 == weather.get(current_index).weatherType / 20)
                return;

            scene.updateCloudPosition(19, weather.get().weatherType / 20);
            scene.updateCloudPosition(20, weather.get().weatherType / 20);
            scene.updateCloudPosition(21, weather.get().weatherType / 20);
            scene.updateCloudPosition(22, weather.get().weatherType / 20);
        }


    }
}
