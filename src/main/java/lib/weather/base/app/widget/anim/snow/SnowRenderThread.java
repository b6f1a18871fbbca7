/*
 * Keeps 60 flakes in parallel arrays of position, radius and speed. Once the looper is ready, a
 * frame message starts a loop. Each frame moves every flake down by its speed, returns flakes that
 * have passed the bottom to just above the top, draws them all on a cleared canvas and posts the
 * next frame 33 ms later. Size changes from other threads reach the loop through volatile fields.
 */
package lib.weather.base.app.widget.anim.snow;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.SurfaceHolder;

import java.util.Random;

/**
 * Draws falling snow on a surface from its own thread, about 30 frames a second. Messages to its
 * handler: 1 stops the thread, 2 blurs the flakes by arg1 pixels (0 for sharp flakes).
 */
public class SnowRenderThread extends HandlerThread {
    private static final int MSG_FRAME = 0;
    private static final int MSG_STOP = 1;
    private static final int MSG_BLUR = 2;
    private static final int FLAKES = 60;

    private final SurfaceHolder holder;
    private final float density;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] x = new float[FLAKES];
    private final float[] y = new float[FLAKES];
    private final float[] radius = new float[FLAKES];
    private final float[] speed = new float[FLAKES];
    /**
     * Volatile because setSize and the other setters run on the caller's thread, while drawFrame
     * and placeFlake read the size on the render thread.
     */
    private volatile int width;
    private volatile int height;
    private Handler handler;

    public SnowRenderThread(SurfaceHolder holder, Context context, int width, int height) {
        super("SnowRenderThread");
        this.holder = holder;
        this.density = context.getResources().getDisplayMetrics().density;
        this.width = width;
        this.height = height;
        paint.setColor(Color.WHITE);
        for (int i = 0; i < FLAKES; i++) {
            placeFlake(i, true);
        }
    }

    /**
     * Radius is 1.5 to 4 dp and speed is 1 to 3 dp per frame, so with density 2 that is 3 to 8 px
     * and 2 to 6 px. Math.max keeps the x and y ranges above zero while the size is still 0. When
     * anywhere is false, y is set from radius[i] before the new radius is drawn, so the flake
     * starts its old radius above the top.
     */
    private void placeFlake(int i, boolean anywhere) {
        x[i] = random.nextFloat() * Math.max(width, 1);
        y[i] = anywhere ? random.nextFloat() * Math.max(height, 1) : -radius[i];
        radius[i] = (1.5f + random.nextFloat() * 2.5f) * density;
        speed[i] = (1f + random.nextFloat() * 2f) * density;
    }

    @Override
    protected void onLooperPrepared() {
        handler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_FRAME:
                        drawFrame();
                        sendEmptyMessageDelayed(MSG_FRAME, 33L);
                        break;
                    case MSG_STOP:
                        // Pending frame messages are dropped before the looper quits, so no frame
                        // runs after the stop.
                        removeCallbacksAndMessages(null);
                        quit();
                        break;
                    case MSG_BLUR:
                        // arg1 is the blur radius in pixels; a value of 0 or less removes the
                        // filter.
                        paint.setMaskFilter(msg.arg1 > 0 ? new BlurMaskFilter(msg.arg1, BlurMaskFilter.Blur.NORMAL) : null);
                        break;
                    default:
                        break;
                }
            }
        };
        handler.sendEmptyMessage(MSG_FRAME);
    }

    private void drawFrame() {
        Canvas canvas = null;
        try {
            // lockCanvas gives null while the surface is not ready; the frame is then skipped, but
            // the handler still schedules the next one.
            canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            for (int i = 0; i < FLAKES; i++) {
                y[i] += speed[i];
                // A flake is replaced only once its top edge, y minus radius, is below the height.
                if (y[i] - radius[i] > height) {
                    placeFlake(i, false);
                }
                canvas.drawCircle(x[i], y[i], radius[i], paint);
            }
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /** Null until the thread has started its looper. */
    public Handler getHandler() {
        return handler;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
