/*
 * Draws a horizontal strip of titles with the current page's title centred, sliding and rescaling
 * the titles as the pager moves between pages. The superclass's mCount, mPosition and
 * mPositionOffset drive each frame: the strip is translated by the interpolated distance between
 * the current and next title centres, the two titles involved are enlarged, and a gradient shader
 * keeps a white band around the centred title with black toward the edges. Title centres are
 * computed lazily in onDraw and cached until setTitleArray or a size change clears them. An icon
 * beside the located city's title fades with the scroll.
 */
package com.fenvaro.weather.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.ArrayList;

import weather.forecast.channel.R;
import com.fenvaro.app.base.widget.view.ViewPagerNavigatorView;

public class TitleNavigatorView extends ViewPagerNavigatorView {
    private static final String TAG = TitleNavigatorView.class.getSimpleName();
    private Paint mPaint;
    private ArrayList<String> mTitleArray = new ArrayList<>();
    private float[] textCenterXArray = null;
    private float textDescent;
    private float textAscent;
    private float textMinMargin;
    private Drawable locateIconDrawable;
    /**
     * -1 means no title carries the location icon, since no index matches it.
     */
    private int locatedCityPosition = -1;
    private final int[] colors = {0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000};//渐变色
    //渐变作用的位置
    private final float[] positions = new float[4];
    /**
     * Extra scale for the selected title: 1.25 when fully selected, falling linearly to 1 as the
     * next title takes over.
     */
    private static final float EXTRA_SIZE = 0.25f;


    public TitleNavigatorView(Context context) {
        super(context);
        init();
    }

    public TitleNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TitleNavigatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void init() {
        // Text size 16 sp and a 48 dp gap between neighbouring titles; ascent and descent are
        // cached here because the text size is set only in this method.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textMinMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(textSize);
        textDescent = mPaint.descent();
        textAscent = mPaint.ascent();
        locateIconDrawable = getResources().getDrawable(R.mipmap.ic_skid02_city);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long start = System.nanoTime();

        // Returns before any title lookup when there are no pages.
        if (mCount == 0)
            return;
        int width = getWidth();
        int height = getHeight();
        // Title centres are cached from the width at the first draw after setTitleArray or a size
        // change. For example, with a width of 1080, titles 200 px and 100 px wide and a 144 px
        // margin, the centres are 540 and 834.
        if (textCenterXArray == null) {
            textCenterXArray = new float[mTitleArray.size()];
            for (int i = 0; i < mTitleArray.size(); i++) {
                if (i == 0) {
                    textCenterXArray[0] = width / 2f;
                } else {
                    String previousText = mTitleArray.get(i - 1);
                    String currentText = mTitleArray.get(i);
                    float previousTextSize = mPaint.measureText(previousText);
                    float currentTextSize = mPaint.measureText(currentText);
                    textCenterXArray[i] = textCenterXArray[i - 1] + previousTextSize / 2f + currentTextSize / 2f + textMinMargin;
                }
            }
        }
        canvas.save();
        // Shift so the current title sits at the centre. With centres 540 and 834, position 0 and
        // an offset of 0.5, the shift is 147 px, halfway to the next title.
        float offset = textCenterXArray[mPosition] - width / 2f;
        if (mPositionOffset > 0 && mPosition + 1 < textCenterXArray.length) {
            offset = offset + (textCenterXArray[mPosition + 1] - textCenterXArray[mPosition]) * mPositionOffset;
        }
        canvas.translate(-offset, 0);
        String text;
        float textSize;
        text = mTitleArray.get(mPosition);
        // The white band's width follows the title width, interpolated toward the next title's
        // width as the offset grows.
        if (mPositionOffset > 0 && mPosition + 1 < mTitleArray.size()) {
            String nextText = mTitleArray.get(mPosition + 1);
            float startSize = mPaint.measureText(text);
            float nextTextSize = mPaint.measureText(nextText);
            textSize = startSize * (1f - mPositionOffset) + nextTextSize * mPositionOffset;
        } else {
            textSize = mPaint.measureText(text);
        }
        positions[0] = 0;
        // Band edges as fractions of the view width: a 216 px title in a 1080 px view gives white
        // from 0.4 to 0.6. The gradient runs from offset to offset plus width, which after the
        // translate is exactly the visible area.
        positions[1] = 0.5f - textSize / width / 2;
        positions[2] = 0.5f + textSize / width / 2;
        positions[3] = 1f;
        LinearGradient mLinearGradient = new LinearGradient(offset, height / 2f, offset + width, height / 2f, colors, positions, Shader.TileMode.CLAMP);
        mPaint.setShader(mLinearGradient);
        // Vertically centres the text: with height 100, ascent -40 and descent 10 the baseline is
        // 50 + 25 - 10 = 65.
        float baseLineY = height / 2f + (textDescent - textAscent) / 2f - textDescent;
        for (int i = 0; i < mTitleArray.size(); i++) {
            text = mTitleArray.get(i);
            canvas.save();
            float scaleCurrentView = 1f;
            if (i == mPosition) {
                // At an offset of 0.5 both the current and the next title are drawn at 1.125.
                scaleCurrentView = (1 - mPositionOffset) * EXTRA_SIZE + 1f;
            } else if (i == mPosition + 1) {
                scaleCurrentView = mPositionOffset * EXTRA_SIZE + 1f;
            }
            canvas.scale(scaleCurrentView, scaleCurrentView, textCenterXArray[i], baseLineY);

            canvas.drawText(text, textCenterXArray[i], baseLineY, mPaint);
            if (i == locatedCityPosition) {
                float textSizeCurrent = mPaint.measureText(text);
                // Top of the text box; with the numbers above it is 35, giving an icon size of (65
                // - 35) / 35 * 28 = 24.
                float textHeight = textAscent + baseLineY + textDescent;
                float size = (baseLineY - textHeight) / 35 * 28;
                float imageCenterX;
                // The icon sits one icon size past the title's leading edge: left of it normally,
                // right of it in right-to-left layouts. Its bounds are rounded to the nearest
                // pixel and span the text box vertically.
                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    imageCenterX = textCenterXArray[i] + textSizeCurrent / 2 + size;
                } else {
                    imageCenterX = textCenterXArray[i] - textSizeCurrent / 2 - size;
                }
                locateIconDrawable.setBounds((int) (imageCenterX - size / 2 + 0.5f), (int) (textHeight + 0.5f), (int) (imageCenterX + size / 2 + 0.5f), (int) (baseLineY + 0.5f));
                // The icon fades out as its title leaves the centre and in as it arrives; at any
                // other position it is drawn fully transparent.
                if (locatedCityPosition == mPosition) {
                    locateIconDrawable.setAlpha((int) ((1 - mPositionOffset) * 255));
                } else if (locatedCityPosition == mPosition + 1) {
                    locateIconDrawable.setAlpha((int) (mPositionOffset * 255));
                } else {
                    locateIconDrawable.setAlpha(0);
                }
                locateIconDrawable.draw(canvas);
            }

            canvas.restore();
        }
        canvas.restore();
        String s = "onDraw:useTime=" + (System.nanoTime() - start) / 1000000f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres depend on the width, so they are rebuilt on the next draw.
        textCenterXArray = null;
    }

    /**
     * Copies the titles into the view's own list, so later changes to the caller's list do not
     * reach the view, then clears the cached centres and redraws.
     */
    public void setTitleArray(ArrayList<String> arrayList, int locatedCityPosition) {
        mTitleArray.clear();
        mTitleArray.addAll(arrayList);
        this.locatedCityPosition = locatedCityPosition;
        textCenterXArray = null;
        invalidate();
    }
}
