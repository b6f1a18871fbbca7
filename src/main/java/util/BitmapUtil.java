/*
 * Decodes app resources into bitmaps and recycles them. decodeBitmap and loadBitmap forward to
 * decode, isInvalid and isAvailable to isNullOrRecycled, and the array recycle to recycleAll.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenvaro.weather.base.ApplicationWeatherBase;

/** Decodes app bitmaps by resource id and recycles them. */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** Decodes a drawable/mipmap resource of the app, or null when it cannot be decoded. */
    public static Bitmap decode(int resId) {
        // Resources come from the application instance, so no caller context is needed.
        // OutOfMemoryError is caught along with exceptions, so an image too large to decode yields
        // null instead of ending the process.
        try {
            return BitmapFactory.decodeResource(ApplicationWeatherBase.getInstance().getResources(), resId);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap decodeBitmap(int resId) {
        return decode(resId);
    }

    public static Bitmap loadBitmap(int resId) {
        return decode(resId);
    }

    public static boolean isNullOrRecycled(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled();
    }

    public static boolean isInvalid(Bitmap bitmap) {
        return isNullOrRecycled(bitmap);
    }

    public static boolean isAvailable(Bitmap bitmap) {
        return !isNullOrRecycled(bitmap);
    }

    public static void recycle(Bitmap bitmap) {
        // Skipping already recycled bitmaps makes repeated calls harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycle(Bitmap[] bitmaps) {
        recycleAll(bitmaps);
    }

    public static void recycleAll(Bitmap[] bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (int i = 0; i < bitmaps.length; i++) {
            recycle(bitmaps[i]);
            // Clearing each slot leaves the array with no references to recycled bitmaps.
            bitmaps[i] = null;
        }
    }
}
