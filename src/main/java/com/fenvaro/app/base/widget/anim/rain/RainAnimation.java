/*
 * Draws falling rain as a custom View. Setup cuts four stretched copies of one drop image, and
 * onSizeChanged scatters 200 drops over the view using them. onDraw then moves and paints each
 * drop and posts another invalidate 20 ms later, which keeps the loop running until close clears
 * isStart. Drops only exist once onSizeChanged has run, so start draws nothing before the view has
 * a size. close also recycles the drop images, after which onDraw skips any drop whose image is
 * recycled.
 */
package com.fenvaro.app.base.widget.anim.rain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import lib.weather.base.app.R;
import weather.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RainAnimation extends View {
    public static final int MIN_SPEED = 50;
    public static final int MAX_SPEED = 100;
    public static final int MAX = 200;
    /**
     * Drawable id that initData decodes and that setRainIcon replaces; the decoded bitmap is only
     * the source for the stretched drop images.
     */
    private int mRainIcon = R.drawable.ic_rain_drop;
    /**
     * After makeRains this points at the last, shortest drop image; onDraw uses it only as a null
     * check before drawing anything.
     */
    public Bitmap bitmap = null;
    private List<Bitmap> bitmaps;
    private int alpha = 255;
    /**
     * width and height hold the view's size after onSizeChanged.
     */
    private int height = 1280;
    private int width;
    private Paint paint = new Paint();
    private RainDrop rain[] = new RainDrop[MAX];
    /**
     * Each drop's starting x; onDraw recomputes x from this every frame rather than adding to the
     * current x.
     */
    private int[] xPositions = new int[MAX];
    private boolean isStart = false;
    private Random random = new Random();
    private int screenWidth;
    private int screenHeight;

    public RainAnimation(Context context) {
        super(context);
        initData(context);
    }

    public RainAnimation(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initData(context);
    }


    private void initData(Context context) {
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        bitmaps = new ArrayList<>();
        Matrix matrix = new Matrix();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 keeps no alpha channel, so the drop images are opaque and only the paint alpha
        // makes them see-through.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeResource(this.getResources(),
                mRainIcon, options);
        makeRains(matrix);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 判断是否是小密度手机
     */
    private boolean isOldSmallPhone(Context context) {
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // DENSITY_HIGH is 240 dpi, so hdpi and lower screens count as small here.
        return (densityDpi <= DisplayMetrics.DENSITY_HIGH);
    }

    private void makeRains(Matrix matrix) {
        //初始化雨源
        bitmaps.clear();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // temp keeps the decoded source because bitmap is reassigned to each scaled copy in turn.
        Bitmap temp = bitmap;
        try {
            // x is scaled by 3.0 / width, so every copy comes out about 3 px wide; y is scaled by
            // 0.4, 0.25, 0.15 and 0.1, so a 100 px tall source gives drops of roughly 40, 25, 15
            // and 10 px.
            if (width > 0 && height > 0) {
                String message = "makeRains: " + DensityUtil.getDensity(getContext()) + "   " + width + "  " + height;
                if (isOldSmallPhone(getContext()) || DensityUtil.getDensity(getContext()) < 3.0f) {
                    matrix.setScale((float) (2.0 * 1.5) / width, 0.4f);
                    bitmap = Bitmap.createBitmap(temp, 0, 0, width, height, matrix, true);
                    bitmaps.add(bitmap);
                    matrix.setScale((float) (2.0 * 1.5) / width, 0.25f);
                    bitmap = Bitmap.createBitmap(temp, 0, 0, width, height, matrix, true);
                    bitmaps.add(bitmap);
                    matrix.setScale((float) (2.0 * 1.5) / width, 0.15f);
                    bitmap = Bitmap.createBitmap(temp, 0, 0, width, height, matrix, true);
                    bitmaps.add(bitmap);
                    matrix.setScale((float) (2.0 * 1.5) / width, 0.1f);
                    bitmap = Bitmap.createBitmap(temp, 0, 0, width, height, matrix, true);
                    bitmaps.add(bitmap);
                } else {
                    matrix.setScale((float) (2.0 * 1.5) / width, 0.4f);
                    bitmap = Bitmap.createBitmap(temp, 0, 0, width, height, matrix, true);
                    bitmaps.add(bitmap);
                    matrix.setScale((float) (2.0 * 1.5) / width, 0.25f);
                    bitmap = Bitmap.createBitmap(temp, 0, 0, width, height, matrix, true);
                    bitmaps.add(bitmap);
                    matrix.setScale((float) (2.0 * 1.5) / width, 0.15f);
                    bitmap = Bitmap.createBitmap(temp, 0, 0, width, height, matrix, true);
                    bitmaps.add(bitmap);
                    matrix.setScale((float) (2.0 * 1.5) / width, 0.1f);
                    bitmap = Bitmap.createBitmap(temp, 0, 0, width, height, matrix, true);
                    bitmaps.add(bitmap);
                }
            }
        } catch (Exception e) {
            // On failure the list keeps only the copies added before it; if it is left empty,
            // onSizeChanged's nextInt(0) throws and no drops are built.
            e.printStackTrace();
        }
    }

    public void close() {
        // Clearing isStart stops onDraw from posting another invalidate, which ends the frame
        // loop; the drops still reference the recycled images, which is why onDraw checks
        // isRecycled.
        isStart = false;
        //回收
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public boolean isStart() {
        return isStart;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (bitmap == null) return;
            if (isStart) {
                for (int i = 0; i < 200; i++) {
                    if (rain[i] != null) {
                        // A drop restarts at the top once it falls past the bottom or drifts left
                        // past -20 px; each frame y then grows by speed - 20, that is 30 to 79 px
                        // for speeds 50 to 99.
                        if (rain[i].y > height || rain[i].x <= -20) {
                            rain[i].y = 0;
                            rain[i].x = random.nextInt(width - 50) + 50;
                        }
                        //让雨滴加速度不同,且雨滴往下
                        rain[i].y = rain[i].y + rain[i].speed - 20;
                        //让奇数和偶数位置的雨滴不一样
                        if (i % 2 == 0 || i % 3 == 0) {
                            // Indexes divisible by 2 or 3 fall straight down from their start x.
                            rain[i].x = (int) (xPositions[i]);
                        } else {
                            // Math.tan takes radians, so tan(-25) is about 0.134; a drop at y =
                            // 600 sits about 80 px left of its start, giving a slanted fall.
                            rain[i].x = xPositions[i] - (int) (rain[i].y * Math.tan(-25));
                        }
                        paint.setAlpha(alpha);
                        if (!rain[i].bitmap.isRecycled()) {
                            try {
                                //不变大小
                                canvas.drawBitmap(rain[i].bitmap, rain[i].x, rain[i].y, paint);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Posting only while isStart is true gives a frame about every 20 ms and lets the
                // loop end after close.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RainAnimation.this.invalidate();
                    }
                }, 20);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view always asks for the full display size read in initData, whatever the parent's
        // measure specs say.
        setMeasuredDimension(screenWidth, screenHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        try {
            Random multiRandom = new Random();
            for (int i = 0; i < 200; i++) {
                // x falls in [50, width - 1] and y in [50, height - 1], speed is 50 to 99 and
                // delay 0 to 499; a width or height of 50 or less makes nextInt throw, and the
                // catch leaves the earlier drops in place.
                int startPosX = multiRandom.nextInt(width - 50) + 50;
                int startPosY = multiRandom.nextInt(height - 50) + 50;
                rain[i] = new RainDrop(startPosX, startPosY, bitmaps.get(multiRandom.nextInt(bitmaps.size())), multiRandom.nextInt(50) + 50, multiRandom.nextInt(500));
                xPositions[i] = startPosX;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setRainIcon(int rainIcon) {
        // Drops already built keep their old images until the next onSizeChanged picks from the
        // rebuilt list.
        this.mRainIcon = rainIcon;
        Matrix matrix = new Matrix();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeResource(this.getResources(), rainIcon, options);
        makeRains(matrix);
    }

    public void start() {
        isStart = true;
        invalidate();
    }

    public void blur(int blurPer) {

    }

    /**
     * Per-drop state that onDraw reads and writes directly; x and y are the image's top-left
     * corner in view pixels.
     */
    public static class RainDrop {
        public int x = 0;
        public int y = 0;
        public int speed = 0;
        public int delay = 150;
        public Bitmap bitmap;

        /**
         * 通过X、Y、Bitmap、speed、delay参数构造一个新的实例
         */
        public RainDrop(int x, int y, Bitmap bitmap, int speed, int delay) {
            this.x = x;
            this.y = y;
            this.bitmap = bitmap;
            this.speed = speed;
            this.delay = delay;
        }
    }
}
