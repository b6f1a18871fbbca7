/*
 * Keeps a reduced-size snapshot of this picture background in a static bitmap, which other code
 * reads through getBlurOriMap. Each ordinary draw cancels and re-posts a main-thread task. The
 * snapshot is therefore taken 400 ms after the last draw: createBlurBitmap renders the view into
 * the shared canvas, stores the result and notifies BackgroundManager.
 */
package com.fenvaro.weather.pic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;

import background.BackgroundManager;



public class MyPicBackgroundView extends PicBackgroundView {
    public static Bitmap blurOriMap;

    public static Bitmap getBlurOriMap() {
        // Returns null once the stored bitmap has been recycled, so a caller gets no recycled
        // bitmap at the moment of the call.
        return blurOriMap == null ? null : (blurOriMap.isRecycled() ? null : blurOriMap);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable delayedRedraw = this::createBlurBitmap;
    public final Canvas bitmapCanvas = new Canvas();

    public final Bitmap createBlurBitmap() {
        try {
            // A view that is not yet laid out returns null and keeps any earlier snapshot. If
            // anything below throws, the earlier snapshot is returned instead.
            if (getWidth() == 0 || getHeight() == 0) {
                return null;
            }
            // Snapshot the view at a reduced size so it can be blurred cheaply
            Bitmap src = Bitmap.createBitmap((int) (getWidth() / 1.5f), (int) (getHeight() / 1.5f), Bitmap.Config.ARGB_4444);
            bitmapCanvas.setBitmap(src);
            bitmapCanvas.save();
            // Maps the full view onto the smaller bitmap. For example, a 1080x1920 view gives a
            // 720x1280 bitmap and a factor of about 0.667 on each axis.
            bitmapCanvas.scale(src.getWidth() / (float) getWidth(), src.getHeight() / (float) getHeight());
            draw(bitmapCanvas);
            bitmapCanvas.restore();
            blurOriMap = src;
            BackgroundManager.Holder.INSTANCE.onBlurBitmapCreated(getContext());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return blurOriMap;
    }

    public MyPicBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draws into the snapshot canvas must not reschedule another snapshot
        if (canvas != bitmapCanvas) {
            handler.removeCallbacks(delayedRedraw);
            // Removing the pending task first debounces the snapshot, so a burst of draws leads to
            // one snapshot, taken 400 ms after the last draw.
            handler.postDelayed(delayedRedraw, 400);
        }
    }

}
