/*
 * Hosts snow drawn by a SnowRenderThread on a translucent surface placed above the window. start
 * first sends close to any running thread, then creates a new one only when animations are enabled
 * in settings. Later calls reach the thread either as handler messages (1 for close, 2 with an
 * argument for blur) or through its size setters. The surface callbacks do nothing, so the
 * thread's life depends only on start and close.
 */
package com.fenvaro.app.base.widget.anim.snow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.base.app.widget.anim.snow.SnowRenderThread;
import weather.common.util.DensityUtil;

public class SnowSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Size handed to the next render thread; only the two-argument constructor fills it from the
     * screen, otherwise it stays 0 until setSize.
     */
    private int width;
    private int height;
    private SurfaceHolder surfaceHolder;
    private SnowRenderThread renderThread;


    public SnowSurfaceView(Context context) {
        // Only the holder is taken here; no callback or format is set.
        super(context);
        surfaceHolder = getHolder();
    }

    public SnowSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A surface kept on top with a translucent format shows the views beneath wherever the
        // thread draws nothing.
        setZOrderOnTop(true);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        setFocusable(true); //获取焦点
        setFocusableInTouchMode(true);
        setKeepScreenOn(true); //保持屏幕亮度
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT); //设置背景透明
    }

    public SnowSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);
        width = DensityUtil.getScreenWidth(context);
        height = DensityUtil.getScreenHeight(context);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        setFocusable(true); //获取焦点
        setFocusableInTouchMode(true);
        setKeepScreenOn(true); //保持屏幕亮度
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT); //设置背景透明
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public void blur(int widthSpec) {
        if (renderThread != null) {
            Message msg = new Message();
            msg.what = 2;
            msg.arg1 = widthSpec;
            if (renderThread.getHandler() != null) {
                renderThread.getHandler().sendMessage(msg);
            }
        }
    }

    public void changeViewSize(int width, int height) {
        if (renderThread != null) {
            renderThread.setSize(width, height);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void close() {
        if (renderThread != null) {
            // renderThread stays set after this message, so a later start sends message 1 to this
            // same thread again before replacing it.
            renderThread.getHandler().sendEmptyMessage(1);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取测量视图的宽度
        int parentWidth = getMeasuredWidth();

        // 获取测量视图的高度
        int parentHeight = getMeasuredHeight();


        String message = "onMeasure width=" + parentWidth + ",height=" + parentHeight;
        // Each new measurement goes to a running thread; before start there is no thread and the
        // measured size is not kept.
        if (renderThread != null) {
            renderThread.setWidth(parentWidth);
            renderThread.setHeight(parentHeight);
        }
    }

    /**
     * Only stored for the next start; a thread that is already running gets a new size through
     * changeViewSize instead.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void start() {
        close();
        if (SettingsUtils.isAnimationEnabled()) {
            renderThread = new SnowRenderThread(surfaceHolder, this.getContext(), width, height);
            renderThread.start();
        }
    }


}
