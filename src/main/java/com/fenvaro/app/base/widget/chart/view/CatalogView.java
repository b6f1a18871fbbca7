/*
 * Draws a transparent, themed column of two value labels, centred horizontally at y positions
 * supplied through setParams. Despite the names, minY holds the baseline of the max text and maxY
 * holds the baseline of the min text, each shifted down 4dp. Labels closer than 20 px are pushed
 * apart before drawing. setTheme recolours the text only when the layout gave a text colour
 * attribute. onMeasure uses 20dp by 200dp for sides that are wrap_content.
 */
package com.fenvaro.app.base.widget.chart.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import weather.shared.app.base.theme.ThemeAware;
import weather.shared.app.base.theme.attrs.ThemeAttrUtils;
import weather.common.util.DensityUtil;

public class CatalogView extends View implements ThemeAware {
    private Paint mTextPaint;
    private float maxY; //控件的Y轴边界
    private float minY;
    private String mMaxValueText = "";//最大值的文字
    private String mMinValueText = "";//最小值文字
    private boolean isOnlyLine = false;


    public CatalogView(Context context) {
        this(context, null);
    }

    public CatalogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CatalogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute is read before init creates the paint; setTheme needs both.
        attr_textColor = ThemeAttrUtils.getTextColorAttr(attrs);
        init();
        setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * Renders into a fixed 60x60 bitmap with the drawable shifted 8 px right, so the drawable's
     * rightmost 8 px are cut off. The drawable id must resolve.
     */
    private static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(8, 0, canvas.getWidth() + 8, canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    private void init() {
        mTextPaint = new Paint();
        mTextPaint.setTextSize(DensityUtil.dpToPx(10.0f));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
    }

    public void drawYLabels(Canvas canvas) {
        if (!isOnlyLine) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // When both positions are equal, only the max text is drawn, to avoid drawing two
            // labels on the same baseline.
            if (minY != maxY) {     //处理最大值矫正为最小值的情况, 以免下面最大值和最小值文字重叠
                // Moves the max text up 15 px. For example, minY 100 and maxY 110 differ by 10, so
                // minY becomes 85.
                if (maxY - minY < 20) {
                    minY -= 15;
                }
                if (mMaxValueText != null) {
                    canvas.drawText(mMaxValueText, getWidth() / 2f, minY, mTextPaint);
                }
                if (mMinValueText != null) {
                    canvas.drawText(mMinValueText, getWidth() / 2f, maxY, mTextPaint);
                }
            } else {
                if (mMaxValueText != null) {
                    canvas.drawText(mMaxValueText, getWidth() / 2f, minY, mTextPaint);
                }
            }
        }

    }

    /**
     * The bitmap takes the drawable's intrinsic size, so the drawable must report positive width
     * and height. Opaque drawables use RGB_565 and all others use ARGB_8888.
     */
    public Bitmap getBitmapFormDrawable(Drawable mDrawable) {
        final Bitmap bitmap = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(),
                mDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        mDrawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawYLabels(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //宽为wrap_content
        int widthDefateSize = (int) Math.max(DensityUtil.dpToPx(20), getSuggestedMinimumWidth());

        int heightDefateSize = (int) Math.max(DensityUtil.dpToPx(200), getSuggestedMinimumHeight());

        // When one side is UNSPECIFIED and the other is EXACTLY, no branch matches and the size
        // from super.onMeasure stands.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthDefateSize, heightDefateSize);
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize);
        } else if (widthMode == MeasureSpec.AT_MOST) { // 宽布局，但是控件没有指定大小，那么需要自己确定
            setMeasuredDimension(widthDefateSize, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {  // 宽没有指定大小，高布局，需要自己确定大小
            setMeasuredDimension(widthSize, heightDefateSize);
        }
    }

    /**
     * 赋值
     *
     * @param maxStr    最大值
     * @param minStr    最小值
     * @param mMaxLimit 最大值的矫正Y坐标
     * @param mMinLimit 最小值的矫正Y坐标
     */
    public void setParams(String maxStr, String minStr, float mMaxLimit, float mMinLimit) {
        setBackgroundColor(Color.TRANSPARENT);
        // Adding 4dp lowers both baselines, since y grows downward.
        this.maxY = mMaxLimit + DensityUtil.dpToPx(4.0f);
        this.minY = mMinLimit + DensityUtil.dpToPx(4.0f);
        this.mMaxValueText = maxStr;
        this.mMinValueText = minStr;
        invalidate();
    }

    public void setParams(boolean isOnlyLine, float maxY) {
        // Only the flag is stored. The maxY argument is not read, and a true flag stops
        // drawYLabels from drawing anything.
        this.isOnlyLine = isOnlyLine;
        invalidate();
    }


    public void setTextColor(int color) {
        // A later setTheme call overrides this colour when a theme attribute is set.
        mTextPaint.setColor(color);
    }

    /**
     * -1 makes setTheme do nothing, leaving the paint's current colour.
     */
    private int attr_textColor = -1;

    @Override
    public void setTheme(Resources.Theme theme) {
        if (attr_textColor != -1) {
            ThemeAttrUtils.applyPaintColor(mTextPaint, theme, attr_textColor);
            invalidate();
        }
    }

    @Override
    public View getView() {
        // Returns this view as the one that ThemeAware callers apply themes to.
        return this;
    }
}
