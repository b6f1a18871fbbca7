/*
 * Holds the sprite data for an animated cloud scene: 33 cloud slots, the bitmaps they draw and one
 * thunder entry fed by a list of thunder image ids. The constructor reads those ids from
 * resources. loadResources then decodes the bitmaps, fills each empty cloud slot with its
 * position, scale, alpha and loop values, gives each cloud a bitmap, and builds the thunder, in
 * that order. Clouds are addressed by a logical index whose slot is counted from the end of the
 * array. The static style methods recolour a Meta in place, and updateCloudPosition switches four
 * clouds between two layouts.
 */
package com.fenvaro.weather.dynamic.cloud;

import com.fenvaro.weather.R;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.Log;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.dynamic.base.PreparableResource;
import com.fenvaro.weather.dynamic.bean.Cloud;
import com.fenvaro.weather.dynamic.bean.Meta;
import com.fenvaro.weather.dynamic.bean.Thunder;
import com.fenvaro.weather.dynamic.bean.Weather;

import util.BitmapUtil;

public final class CloudAnimRes extends PreparableResource {

    public final Weather weather = new Weather();

    /**
     * Ten decoded cloud images, indexed by the number in each image's resource name; slot 5 is
     * never filled and is never read by initCommonBitmaps.
     */
    public Bitmap[] cloudBitmaps = new Bitmap[10];

    /**
     * Slot for logical index i is 32 - i, so clouds[0] holds index 32 (z 1188) and clouds[32]
     * holds index 0 (z -714); the array therefore runs roughly from the largest z down to the
     * smallest.
     */
    public Cloud[] clouds = new Cloud[33];

    /**
     * Only one thunder is ever built, in slot 0.
     */
    public Thunder[] thunders = new Thunder[1];
    /**
     * Resource ids read once in the constructor and shared by reference with the thunder that
     * initThunders builds.
     */
    public int[] thunderIds;

    /**
     * Every style method writes the same fields (alpha, tint_alpha, r, g, b, z), so applying one
     * fully replaces the previous style. Day and night differ only in colour and tint, while z is
     * fixed per style: 80 here.
     */
    public static void applyThinCloudStyle(Meta cloud, boolean isNight) {
        if (isNight) {
            cloud.alpha = 1.0f;
            cloud.tint_alpha = 255;
            cloud.r = 74;
            cloud.g = 91;
            cloud.b = 108;
        } else {
            cloud.alpha = 1.0f;
            cloud.tint_alpha = 255;
            cloud.r = 244;
            cloud.g = 244;
            cloud.b = 255;
        }
        cloud.z = 80f;
    }

    /**
     * Thick clouds sit furthest along z (700) and use the lowest tint strength: 143 by day, 200 at
     * night.
     */
    public static void applyThickCloudStyle(Meta cloud, boolean isNight) {
        if (isNight) {
            cloud.alpha = 1.0f;
            cloud.tint_alpha = 200;
            cloud.r = 88;
            cloud.g = 105;
            cloud.b = 124;
        } else {
            cloud.alpha = 1.0f;
            cloud.tint_alpha = 143;
            cloud.r = 191;
            cloud.g = 198;
            cloud.b = 210;
        }
        cloud.z = 700f;
    }

    /**
     * Night values match applyThickCloudStyle exactly; only the daytime colour (flat grey 224) and
     * z (500) set this style apart.
     */
    public static void applyStormCloudStyle(Meta cloud, boolean isNight) {
        if (isNight) {
            cloud.alpha = 1.0f;
            cloud.tint_alpha = 200;
            cloud.r = 88;
            cloud.g = 105;
            cloud.b = 124;
        } else {
            cloud.alpha = 1.0f;
            cloud.tint_alpha = 255;
            cloud.r = 224;
            cloud.g = 224;
            cloud.b = 224;
        }
        cloud.z = 500f;
    }

    /**
     * Fog is the only style whose daytime alpha drops below 1 (0.9); its night colour is the same
     * as thin and rain clouds.
     */
    public static void applyFogStyle(Meta cloud, boolean isNight) {
        if (isNight) {
            cloud.alpha = 1f;
            cloud.tint_alpha = 255;
            cloud.r = 74;
            cloud.g = 91;
            cloud.b = 108;
        } else {
            cloud.alpha = 0.9f;
            cloud.tint_alpha = 255;
            cloud.r = 245;
            cloud.g = 245;
            cloud.b = 255;
        }
        cloud.z = 180f;
    }

    /**
     * Rain shares its night colour (74, 91, 108) with thin cloud and fog; by day it uses a bluer
     * 149, 167, 197 at z 280.
     */
    public static void applyRainCloudStyle(Meta cloud, boolean isNight) {
        if (isNight) {
            cloud.alpha = 1.0f;
            cloud.tint_alpha = 255;
            cloud.r = 74;
            cloud.g = 91;
            cloud.b = 108;
        } else {
            cloud.alpha = 1.0f;
            cloud.tint_alpha = 255;
            cloud.r = 149;
            cloud.g = 167;
            cloud.b = 197;
        }
        cloud.z = 280f;
    }

    /**
     * Stores the type, then picks a style from the numeric code. Only 61, 62, 63, 64, 68 and 71
     * select the night variants; every other listed code selects the day variant. Example: 44
     * falls in the rain group and gives r 149, g 167, b 197, z 280.
     */
    public static void applyWeatherTypeStyle(Meta cloud, int weatherType) {
        cloud.weatherType = weatherType;
        switch (weatherType) {
            case 1:
            case 21:
            case 41:
                applyThinCloudStyle(cloud, false);
                break;
            case 61:
                applyThinCloudStyle(cloud, true);
                break;
            case 2:
            case 22:
            case 42:
                applyFogStyle(cloud, false);
                break;
            case 62:
                applyFogStyle(cloud, true);
                break;
            case 3:
            case 23:
            case 43:
                applyThickCloudStyle(cloud, false);
                break;
            case 63:
                applyThickCloudStyle(cloud, true);
                break;
            case 4:
            case 8:
            case 24:
            case 28:
            case 44:
            case 48:
                applyRainCloudStyle(cloud, false);
                break;
            case 64:
            case 68:
                applyRainCloudStyle(cloud, true);
                break;
            case 11:
            case 31:
            case 51:
                applyStormCloudStyle(cloud, false);
                break;
            case 71:
                applyStormCloudStyle(cloud, true);
                break;
            // Same colour and z as the default branch below, differing only in the much lower
            // alpha of 0.2.
            case 60:
                cloud.alpha = 0.2f;
                cloud.tint_alpha = 255;
                cloud.r = 0xf1;
                cloud.g = 0xf7;
                cloud.b = 0xfd;
                cloud.z = -1400f;
                break;
            // Any code not listed above, negative values included, lands here and gets the
            // full-alpha light colour at z -1400.
            case 0:
            case 20:
            case 40:
            default:
                cloud.alpha = 1.0f;
                cloud.tint_alpha = 255;
                cloud.r = 0xf1;
                cloud.g = 0xf7;
                cloud.b = 0xfd;
                cloud.z = -1400f;
                break;
        }
    }

    /**
     * Runs on the constructing thread and needs the application instance to exist, because it
     * reads the shared resources.
     */
    public CloudAnimRes() {
        TypedArray ta = ApplicationWeatherBase.getInstance().getResources().obtainTypedArray(R.array.cloud_thunder_images);
        int limit = ta.length();
        int[] images = new int[ta.length()];
        for (int i = 0; i < limit; i++) {
            // A missing or non-resource entry yields 0 instead of throwing.
            images[i] = ta.getResourceId(i, 0);
        }
        // Returns the TypedArray to the framework pool; it must not be read after this call.
        ta.recycle();
        thunderIds = images;
    }

    @Override
    public final void loadResources() {
        initCloudBitmaps();
        for (int i = 0; i < 33; i++) {
            initCommonParams(i);
        }
        for (int i = 0; i < 33; i++) {
            initCommonBitmaps(i);
        }
        initThunders();
    }

    /**
     * Builds a new Thunder on each call and replaces slot 0, so state from an earlier thunder is
     * dropped.
     */
    private void initThunders() {
        Thunder thunder = new Thunder();
        thunder.x = 0.0f;
        thunder.y = 0.0f;
        thunder.z = -100.0f;
        thunder.scale = 1.2f;
        thunder.thunder_ids = thunderIds;
        // The frame count follows the id list read in the constructor; an empty resource array
        // gives a count of 0.
        thunder.total_count = thunder.thunder_ids.length;
        thunders[0] = thunder;
    }

    private void initCloudBitmaps() {
        Log.d("AnimCloudRes", "initCloudBitmaps: ");
        // One invalid slot forces all nine images to be decoded again, replacing any that were
        // still valid.
        boolean needLoad = false;
        for (Bitmap bitmap : cloudBitmaps) {
            if (BitmapUtil.isInvalid(bitmap)) {
                needLoad = true;
                break;
            }
        }
        if (needLoad) {
            // 下标 5 不加载
            cloudBitmaps[0] = BitmapUtil.decodeBitmap(R.mipmap.anim_cloud_0);
            cloudBitmaps[1] = BitmapUtil.decodeBitmap(R.mipmap.anim_cloud_1);
            cloudBitmaps[2] = BitmapUtil.decodeBitmap(R.mipmap.anim_cloud_2);
            cloudBitmaps[3] = BitmapUtil.decodeBitmap(R.mipmap.anim_cloud_3);
            cloudBitmaps[4] = BitmapUtil.decodeBitmap(R.mipmap.anim_cloud_4);
            cloudBitmaps[6] = BitmapUtil.decodeBitmap(R.mipmap.anim_cloud_6);
            cloudBitmaps[7] = BitmapUtil.decodeBitmap(R.mipmap.anim_cloud_7);
            cloudBitmaps[8] = BitmapUtil.decodeBitmap(R.mipmap.anim_cloud_8);
            cloudBitmaps[9] = BitmapUtil.decodeBitmap(R.mipmap.anim_cloud_9);
        }
    }

    private void initCommonParams(int index) {
        Log.d("AnimCloudRes", "initCommonParams: ");
        // Example: index 0 maps to slot 32 and index 32 to slot 0.
        int realIndex = clouds.length - index - 1;
        Cloud cloud = clouds[realIndex];
        // An existing cloud is kept untouched, so calling loadResources again keeps each cloud's
        // animated state and any changes made by updateCloudPosition.
        if (cloud == null) {
            cloud = new Cloud();
            // The switch covers every index from 0 to 32, so each slot is filled after the loop in
            // loadResources. Only indexes 0 to 7, 31 and 32 set loop; the rest keep the value a
            // new Cloud starts with.
            switch (index) {
                case 0:
                    cloud.x = -1350.0f;
                    cloud.y = 250.0f;
                    cloud.z = -714f;
                    cloud.init_scale = 1.4f;
                    cloud.init_alpha = 0.8f;
                    cloud.loop = 200f;
                    break;
                case 1:
                    cloud.x = -3850.0f;
                    cloud.y = 250.0f;
                    cloud.z = -514f;
                    cloud.init_scale = 1.4f;
                    cloud.init_alpha = 0.8f;
                    cloud.loop = 200f;
                    break;
                case 2:
                    cloud.x = -562.5f;
                    cloud.y = 187.5f;
                    cloud.z = -474f;
                    cloud.init_scale = 1.5f;
                    cloud.init_alpha = 0.4f;
                    cloud.loop = 200f;
                    break;
                case 3:
                    cloud.x = -3062.5f;
                    cloud.y = 187.5f;
                    cloud.z = -474f;
                    cloud.init_scale = 1.5f;
                    cloud.init_alpha = 0.6f;
                    cloud.loop = 200f;
                    break;
                case 4:
                    cloud.x = -1062.5f;
                    cloud.y = -1050.0f;
                    cloud.z = -414f;
                    cloud.init_scale = 8.8f;
                    cloud.init_alpha = 0.8f;
                    cloud.loop = 200f;
                    break;
                case 5:
                    cloud.x = -3562.5f;
                    cloud.y = -1050.0f;
                    cloud.z = -414f;
                    cloud.init_scale = 8.8f;
                    cloud.init_alpha = 0.9f;
                    cloud.loop = 200f;
                    break;
                case 6:
                    cloud.x = -562.5f;
                    cloud.y = -187.5f;
                    cloud.z = -314f;
                    cloud.init_scale = 1.4f;
                    cloud.init_alpha = 1.0f;
                    cloud.loop = 2000f;
                    break;
                case 7:
                    cloud.x = -3062.5f;
                    cloud.y = -187.5f;
                    cloud.z = -314f;
                    cloud.init_scale = 1.4f;
                    cloud.init_alpha = 1.0f;
                    cloud.loop = 2000f;
                    break;
                case 8:
                    cloud.x = 375.0f;
                    cloud.y = -375.0f;
                    cloud.z = -294.00003f;
                    cloud.init_scale = 0.6f;
                    cloud.init_alpha = 0.8f;
                    break;
                case 9:
                    cloud.x = -1111.25f;
                    cloud.y = -375.0f;
                    cloud.z = -294.00003f;
                    cloud.init_scale = 0.6f;
                    cloud.init_alpha = 0.8f;
                    break;
                case 10:
                    cloud.x = -250.0f;
                    cloud.y = -875.0f;
                    cloud.z = -274f;
                    cloud.init_scale = 2.0f;
                    cloud.init_alpha = 0.8f;
                    break;
                case 11:
                    cloud.x = 137.5f;
                    cloud.y = -312.5f;
                    cloud.z = -104f;
                    cloud.init_scale = 1.0f;
                    cloud.init_alpha = 0.9f;
                    break;
                case 12:
                    cloud.x = -1737.5f;
                    cloud.y = -212.5f;
                    cloud.z = -104f;
                    cloud.init_scale = 1.1f;
                    cloud.init_alpha = 0.9f;
                    break;
                case 13:
                    cloud.x = -687.5f;
                    cloud.y = 62.5f;
                    cloud.z = -44f;
                    cloud.init_scale = 1.0f;
                    cloud.init_alpha = 0.9f;
                    break;
                case 14:
                    cloud.x = -2562.5f;
                    cloud.y = 62.5f;
                    cloud.z = -44f;
                    cloud.init_scale = 1.0f;
                    cloud.init_alpha = 0.9f;
                    break;
                case 15:
                    cloud.x = -625.0f;
                    cloud.y = -537.5f;
                    cloud.z = -14f;
                    cloud.init_scale = 1.2f;
                    cloud.init_alpha = 1.0f;
                    break;
                case 16:
                    cloud.x = -2500.0f;
                    cloud.y = -537.5f;
                    cloud.z = -14f;
                    cloud.init_scale = 1.2f;
                    cloud.init_alpha = 1.0f;
                    break;
                case 17:
                    cloud.x = 700.0f;
                    cloud.y = -150.0f;
                    cloud.z = 66f;
                    cloud.init_scale = 1.2f;
                    cloud.init_alpha = 1.0f;
                    break;
                case 18:
                    cloud.x = -1176.0f;
                    cloud.y = -150.0f;
                    cloud.z = 66f;
                    cloud.init_scale = 1.2f;
                    cloud.init_alpha = 0.8f;
                    break;
                case 19:
                    cloud.x = -436.5f;
                    cloud.y = -116.5f;
                    cloud.z = 338.0f;
                    cloud.init_scale = 0.9f;
                    cloud.init_alpha = 1.0f;
                    break;
                case 20:
                    cloud.x = 256.0f;
                    cloud.y = -488.5f;
                    cloud.z = 388.0f;
                    cloud.init_scale = 1.8f;
                    cloud.init_alpha = 0.8f;
                    break;
                case 21:
                    cloud.x = 1000.0f;
                    cloud.y = -526.0f;
                    cloud.z = 408f;
                    cloud.init_scale = 1.4f;
                    cloud.init_alpha = 0.8f;
                    break;
                case 22:
                    cloud.x = -66.0f;
                    cloud.y = -1176.0f;
                    cloud.z = 438f;
                    cloud.init_scale = 1.6f;
                    cloud.init_alpha = 0.6f;
                    break;
                case 23:
                    cloud.x = 376.0f;
                    cloud.y = -166.5f;
                    cloud.z = 608f;
                    cloud.init_scale = 1.2f;
                    cloud.init_alpha = 0.8f;
                    break;
                case 24:
                    cloud.x = -1350.0f;
                    cloud.y = -388.5f;
                    cloud.z = 668f;
                    cloud.init_scale = 1.0f;
                    cloud.init_alpha = 0.8f;
                    break;
                case 25:
                    cloud.x = 66.0f;
                    cloud.y = -876.0f;
                    cloud.z = 688f;
                    cloud.init_scale = 1.4f;
                    cloud.init_alpha = 0.6f;
                    break;
                case 26:
                    cloud.x = 376.0f;
                    cloud.y = -626.0f;
                    cloud.z = 838f;
                    cloud.init_scale = 1.2f;
                    cloud.init_alpha = 1.0f;
                    break;
                case 27:
                    cloud.x = -756.0f;
                    cloud.y = -356.0f;
                    cloud.z = 888f;
                    cloud.init_scale = 1.4f;
                    cloud.init_alpha = 1.0f;
                    break;
                case 28:
                    cloud.x = -1830.0f;
                    cloud.y = -356.0f;
                    cloud.z = 888f;
                    cloud.init_scale = 1.4f;
                    cloud.init_alpha = 1.0f;
                    break;
                case 29:
                    cloud.x = -188.0f;
                    cloud.y = -776.0f;
                    cloud.z = 938f;
                    cloud.init_scale = 1.5f;
                    cloud.init_alpha = 0.6f;
                    break;
                case 30:
                    cloud.x = -750.0f;
                    cloud.y = -1000.0f;
                    cloud.z = 988f;
                    cloud.init_scale = 1.4f;
                    cloud.init_alpha = 0.8f;
                    break;
                case 31:
                    cloud.x = -676.0f;
                    cloud.y = -376.0f;
                    cloud.z = 1188f;
                    cloud.loop = 1080f;
                    cloud.init_scale = 2.0f;
                    cloud.init_alpha = 1.0f;
                    break;
                case 32:
                    cloud.x = -3676.0f;
                    cloud.y = -376.0f;
                    cloud.z = 1188f;
                    cloud.loop = 1080f;
                    cloud.init_scale = 2.0f;
                    cloud.init_alpha = 1.0f;
                    break;
            }
            // Seeds the live values (xx, yy, alpha, draw_scale) from the base values just set, so
            // a new cloud starts drawn exactly at its base position, opacity and size.
            cloud.xx = cloud.x;
            cloud.yy = cloud.y;
            cloud.alpha = cloud.init_alpha;
            cloud.draw_scale = cloud.init_scale;
            clouds[realIndex] = cloud;
        }
    }

    /**
     * Runs on every load, even for clouds that already existed, so each cloud is rebound to the
     * current bitmap objects. The cases cover all 33 indexes, and slot 5 of cloudBitmaps is never
     * chosen.
     */
    private void initCommonBitmaps(int index) {
        Log.d("AnimCloudRes", "initCommonBitmaps: ");
        int realIndex = clouds.length - index - 1;
        Cloud cloud = clouds[realIndex];
        // 按序号选择云使用的图片
        switch (index) {
            case 0:
            case 1:
                cloud.setBitmap(cloudBitmaps[9]);
                break;
            case 2:
            case 3:
            case 8:
            case 9:
                cloud.setBitmap(cloudBitmaps[7]);
                break;
            case 4:
            case 5:
            case 10:
            case 13:
            case 14:
            case 20:
            case 24:
            case 27:
            case 28:
                cloud.setBitmap(cloudBitmaps[4]);
                break;
            case 6:
            case 7:
                cloud.setBitmap(cloudBitmaps[6]);
                break;
            case 11:
            case 12:
            case 25:
            case 29:
                cloud.setBitmap(cloudBitmaps[3]);
                break;
            case 15:
            case 16:
            case 19:
            case 26:
                cloud.setBitmap(cloudBitmaps[1]);
                break;
            case 17:
            case 18:
            case 21:
            case 23:
            case 30:
                cloud.setBitmap(cloudBitmaps[2]);
                break;
            case 22:
                cloud.setBitmap(cloudBitmaps[8]);
                break;
            case 31:
            case 32:
                cloud.setBitmap(cloudBitmaps[0]);
                break;
        }
    }

    /**
     * 更新云的位置
     *
     * @param index      更新变量位置
     * @param weatherCat 天气状态
     */
    public final void updateCloudPosition(int index, int weatherCat) {
        // Only indexes 19 to 22 are changed here; any other index just makes sure its slot holds a
        // Cloud, creating a blank one if needed.
        Cloud cloud;
        int realIndex = clouds.length - index - 1;
        // Set only when the slot was empty; it decides at the end whether the live values are
        // seeded from the base values.
        boolean needRecycle = false;
        cloud = clouds[realIndex];
        if (cloud == null) {
            needRecycle = true;
            cloud = new Cloud();
        }

        // Writing back is harmless for an existing cloud and stores a newly created one.
        clouds[realIndex] = cloud;
        switch (index) {
            case 19: {
                cloud.x = -437.5f;
                cloud.z = 336f;
                cloud.init_scale = 0.9f;
                cloud.init_alpha = 1.0f;
                // Java matches case 2 regardless of where default is written, so only weatherCat 2
                // takes the lowered layout (y 775, outer alpha 0). Every other value takes the
                // normal one.
                switch (weatherCat) {
                    default:
                        cloud.y = -112.5f;
                        cloud.draw_outer_alpha = 1f;
                        break;
                    case 2:
                        cloud.y = 775.0f;
                        cloud.draw_outer_alpha = 0f;
                        break;
                }
            }
            break;
            case 20: {
                cloud.x = 250.0f;
                cloud.z = 386f;
                cloud.init_alpha = 0.8f;
                // Under weatherCat 2 this cloud also shrinks to scale 1.0 instead of 1.8.
                switch (weatherCat) {
                    default:
                        cloud.y = -487.5f;
                        cloud.init_scale = 1.8f;
                        cloud.draw_outer_alpha = 1f;
                        break;
                    case 2:
                        cloud.y = 750f;
                        cloud.init_scale = 1.0f;
                        cloud.draw_outer_alpha = 0f;
                        break;
                }
            }
            break;
            case 21: {
                cloud.x = 1000.0f;
                cloud.z = 406f;
                cloud.init_scale = 1.38f;
                // The default branch sets init_alpha back to 0.8, so a weatherCat 2 call does not
                // leave it at 0.
                switch (weatherCat) {
                    default:
                        cloud.y = -525.0f;
                        cloud.init_alpha = 0.8f;
                        cloud.draw_outer_alpha = 1f;
                        break;
                    case 2:
                        cloud.y = 775.0f;
                        cloud.init_alpha = 0f;
                        cloud.draw_outer_alpha = 0f;
                        break;
                }
            }
            break;
            // Unlike indexes 19 to 21, this case never sets draw_outer_alpha, so it keeps whatever
            // value it already had. Under weatherCat 2 it is hidden only through init_alpha 0.
            case 22: {
                cloud.x = -62.5f;
                cloud.z = 436f;
                cloud.init_scale = 1.6f;
                switch (weatherCat) {
                    default:
                        cloud.y = -1175.0f;
                        cloud.init_alpha = 0.6f;
                        break;
                    case 2:
                        cloud.y = 0f;
                        cloud.init_alpha = 0f;
                        break;
                }
            }
            break;
        }
        // For a cloud that already existed, xx, yy, alpha and draw_scale are left as they are. The
        // new base values only set where the animation moves the cloud to, not where it is drawn
        // right now.
        if (needRecycle) {
            cloud.xx = cloud.x;
            cloud.yy = cloud.y;
            cloud.alpha = cloud.init_alpha;
            cloud.draw_scale = cloud.init_scale;
        }
    }
}
