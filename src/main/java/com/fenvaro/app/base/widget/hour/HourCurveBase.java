/*
 * Supplies the shared state and behaviour for an hourly curve chart view: colours and sizes read
 * from XML attributes, paints built from them, fixed vertical baselines, scroll and cursor fields,
 * and a decelerating animator whose value is stored in animFraction. The constructor runs three
 * steps in a fixed order, because the paints use colours read from attributes and the baselines
 * use the text size read from attributes. Measuring gives a width that grows with itemSize and a
 * fixed 200dp height. A tap released in the left strip near the UV label opens an information
 * dialog. Setters store a value and invalidate so the next draw uses it.
 */
package com.fenvaro.app.base.widget.hour;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import lib.weather.base.common.DrawableRes;
import lib.weather.base.common.LayoutRes;
import lib.weather.base.common.StyleRes;
import lib.weather.base.common.ViewStyleables;
import weather.common.util.DensityUtil;
import shared.weather.base.app.model.HourlyCurveData;
import lib.weather.base.common.tools.data.HourItem;

import java.util.ArrayList;
import java.util.List;

public class HourCurveBase extends View {

    private static final String TAG = "HourCurveBase";
    public Paint backgroundPaint;
    public Paint divideLinePaint;
    public Paint curveLinePaint;
    public Paint dashLinePaint;
    public Paint textPaint;
    public Paint circlePaint;
    public Paint bitmapPaint;
    public Paint uvTipsPaint;
    public ValueAnimator valueAnimator;
    public int backgroundColor = Color.BLACK;
    /**
     * The colour fields below are always replaced in the constructor by initStyleable. Without the
     * divider attribute, the divider falls back to gray, not to this initial value.
     */
    public int gradualStartDef = 0x6645A0FD;
    public int gradualEndDef = 0x00E0EFFF;
    public int gradualStartSelected = 0x3345A0FD;
    public int gradualEndSelected = 0x06E0EFFF;
    public int curveLineColor = 0xFF0575E5;
    public int dividerLineColor = 0xFF0575E5;
    /**
     * Written on every animator frame and runs from 1.6 down to 1.
     */
    public float animFraction;
    /**
     * Overridden by the time_text_size attribute. It sizes the bottom text band in initBase.
     */
    public float timeTextSize = DensityUtil.dpToPx(12);
    public float humTextSize = DensityUtil.dpToPx(10);
    public float curveTextSize = DensityUtil.dpToPx(12);
    /**
     * All four values are pixels computed once in initBase, and none of them changes with the
     * measured size.
     */
    public int mHeight;
    public int mBaseTop;
    public int mBaseBottom;
    public int mBottomTextHeight;
    // [1].对应itemCount个ITEM文字的宽度
    public final int ITEM_WIDTH = (int) DensityUtil.dpToPx(30);
    // [2].天气图标的大小
    public final int ICON_WIDTH = (int) DensityUtil.dpToPx(20);
    // [3].每个文字的间隔
    public final int MARGIN_LEFT_ITEM = (int) DensityUtil.dpToPx(30);
    // [4].总共24个文字
    public int itemSize = 24;
    /**
     * Kept within 1..8 by setCurveSteps.
     */
    public int curveSteps = 1;
    public int weatherTypeCount = 1;
    public int humSameCount = 1;
    public int textColor = Color.WHITE;

    public float scrollOffset;
    public float maxScrollOffset;
    public int currentItemIndex;
    public Rect cursorRect;
    public List<HourItem> listItems;
    public HourlyCurveData hourCurveData;
    public List<PointF> data_points;
    public List<Integer> points_x;
    public List<Integer> points_y;

    public Rect mUvHumTextRect;
    public Bitmap mUVTipsIcon;

    public HourCurveBase(Context context) {
        this(context, null);
    }

    public HourCurveBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: attributes first, then paints that copy the attribute colours, then baselines
     * that depend on timeTextSize.
     */
    public HourCurveBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyleable(context, attrs);
        initPaint();
        initBase();
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every getter below returns its
        // default value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.HourCurveView);
        backgroundColor = typedArray.getColor(ViewStyleables.HourCurveView_background_view_color, Color.BLACK);
        gradualStartDef = typedArray.getColor(ViewStyleables.HourCurveView_background_gradual_start_def, 0x6645A0FD);
        gradualEndDef = typedArray.getColor(ViewStyleables.HourCurveView_background_gradual_end_def, 0x00E0EFFF);
        gradualStartSelected = typedArray.getColor(ViewStyleables.HourCurveView_background_gradual_start_selected, 0x3345A0FD);
        gradualEndSelected = typedArray.getColor(ViewStyleables.HourCurveView_background_gradual_end_selected, 0x06E0EFFF);
        curveLineColor = typedArray.getColor(ViewStyleables.HourCurveView_curve_color, 0xFF0575E5);
        dividerLineColor = typedArray.getColor(ViewStyleables.HourCurveView_divider_color, Color.GRAY);
        timeTextSize = typedArray.getDimension(ViewStyleables.HourCurveView_time_text_size, DensityUtil.dpToPx(12));
        itemSize = typedArray.getInt(ViewStyleables.HourCurveView_item_size, 24);
        // The TypedArray must be recycled once all values are read, and none can be read after
        // this.
        typedArray.recycle();
    }

    private void initPaint() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);

        divideLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        divideLinePaint.setColor(dividerLineColor);
        // Stroke width is raw pixels here, while the dash paint uses dp.
        divideLinePaint.setStrokeWidth(4);
        divideLinePaint.setStyle(Paint.Style.STROKE);
        // setAlpha runs after setColor, so it replaces the alpha of dividerLineColor.
        divideLinePaint.setAlpha(30);

        curveLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curveLinePaint.setColor(curveLineColor);
        curveLinePaint.setStrokeWidth(4);
        curveLinePaint.setStrokeCap(Paint.Cap.ROUND);
        curveLinePaint.setStyle(Paint.Style.STROKE);

        dashLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashLinePaint.setStyle(Paint.Style.FILL);
        dashLinePaint.setStrokeWidth(DensityUtil.dpToPx(1.6f));
        dashLinePaint.setColor(Color.GRAY);
        dashLinePaint.setAlpha(200);
        dashLinePaint.setAntiAlias(true);
        // Dash 6px on, 6px off, starting 2px into the pattern.
        PathEffect pathEffect = new DashPathEffect(new float[]{6, 6}, 2);
        dashLinePaint.setPathEffect(pathEffect);

        textPaint = new Paint();
        // Fixed at 12dp and independent of timeTextSize.
        textPaint.setTextSize(DensityUtil.dpToPx(12));
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        uvTipsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void initBase() {
        // Worked example at density 2: mHeight 400, timeTextSize 24 gives mBottomTextHeight 26,
        // mBaseBottom 400-26-140=234, mBaseTop 234-60=174.
        mHeight = (int) ((DensityUtil.dpToPx(200)));
        mBottomTextHeight = (int) (timeTextSize + DensityUtil.dpToPx(1));
        mBaseBottom = (int) (mHeight - mBottomTextHeight - DensityUtil.dpToPx(70));
        mBaseTop = (int) (mBaseBottom - DensityUtil.dpToPx(30));
        mUvHumTextRect = new Rect();
        // Decoded once here and kept for the view's lifetime.
        mUVTipsIcon = BitmapFactory.decodeResource(getResources(), DrawableRes.ic_information);
        points_x = new ArrayList<>();
        points_y = new ArrayList<>();

        if (valueAnimator == null) {
            // Each start runs from 1.6 to 1 over 1200ms with deceleration. Every frame stores the
            // value and requests a redraw.
            valueAnimator = ValueAnimator.ofFloat(1.6f, 1f);
            valueAnimator.setDuration(1200);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(animation -> {
                animFraction = (float) animation.getAnimatedValue();
                String message = "initBase: " + animFraction;
                invalidate();
            });
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super is called only to satisfy measure bookkeeping. The specs are then ignored in
        // favour of the item-based width and fixed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //[1]. Set HourCurveView width
        int width = ITEM_WIDTH * itemSize + MARGIN_LEFT_ITEM;
        setMeasuredDimension(width, mHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //[1]. Get Every click response event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();

            // Measures only "U" (end index 1) to get the label height that bounds the hit area
            // from below.
            textPaint.getTextBounds("UV ", 0, 1, mUvHumTextRect);
            // 判断是否点击了显示UV/Hum区域
            if (touchX > 0 && touchX < DensityUtil.dpToPx(30) && touchY > getUVTextY() - 50
                    && touchY < getUVTextY() + mUvHumTextRect.height()) {
                showUvTipDialog();
            } else {
                if (cursorRect != null) {
                    if (touchX < cursorRect.right && touchX > cursorRect.left && touchY > cursorRect.top && touchY < cursorRect.bottom) {

                    }
                }
            }
        }
        return true;
    }

    private void showUvTipDialog() {
        //[1]. Show UV Tips DetailsDialog.
        View dialogView = LayoutInflater.from(getContext()).inflate(LayoutRes.base_ultraviolet_info_dialog, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), StyleRes.Setting_Dialog)
                .setCancelable(true)
                .create();
        // The window content, flags and size are set after show, replacing the builder's empty
        // content.
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(dialogView);
            // Lays the dialog out under the status bar, which is made transparent next.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setWindowAnimations(StyleRes.AppTheme_FullScreenDialogFragment_Anim);
        }
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dialog width is 85% of the display width, e.g. 1080px gives 918px.
        layoutParams.width = (int) (defaultDisplay.getWidth() * 0.85);
        window.setAttributes(layoutParams);
    }

    /**
     * Baseline of the humidity row is the top of the bottom text band, e.g. 400-26=374 at density
     * 2.
     */
    public int getHUMTextY() {
        return (int) (mHeight - mBottomTextHeight);
    }

    /**
     * UV row sits 12dp above the humidity row, e.g. 374-24=350 at density 2.
     */
    public int getUVTextY() {
        return (int) (mHeight - mBottomTextHeight - DensityUtil.dpToPx(12));
    }

    public void setCurveSteps(int steps) {
        //[1].The curve Steps is [1~8]
        if (steps > 8) {
            steps = 8;
        }
        if (steps < 1) {
            steps = 1;
        }
        this.curveSteps = steps;
        invalidate();
    }

    /**
     * Only backgroundPaint receives the new colour here. The null check returns before invalidate.
     */
    public void setPaintColor(int color) {
        backgroundColor = color;
        dividerLineColor = color;
        if (backgroundPaint == null) {
            return;
        }
        backgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    public void setHourCurveData(HourlyCurveData hourCurveData) {
        throw null;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    /**
     * Starting again restarts the animation from 1.6.
     */
    public void startAnim() {
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }
}
