/*
 * Draws a horizontal strip of titles with the current one centred, sliding toward the next as
 * mPositionOffset grows, using mCount, mPosition and mPositionOffset from ViewPagerNavigatorView.
 * Title centres are computed lazily during a draw and kept in textCenterXArray until the size or
 * the title list changes. Each draw shifts the canvas so the current centre lands mid-view and
 * enlarges the current and next titles. All text is painted through a gradient that is opaque over
 * a band as wide as the interpolated title and faint toward the edges.
 */
package com.fenvaro.app.base.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.ArrayList;

public class TextNavigatorView extends ViewPagerNavigatorView {
    private static final String TAG = TextNavigatorView.class.getSimpleName();
    /**
     * Edge, band, band and edge colours, paired index by index with positions.
     */
    private int[] colors = new int[]{0x22666666, 0xFF686868, 0xFF686868, 0x22666666};
    /**
     * Gradient stops, rewritten on every draw before the shader is built.
     */
    private final float[] positions = new float[4];
    private final ArrayList<String> mTitleArray = new ArrayList<>();
    private Paint mPaint;
    /**
     * Extra scale for the focused title, making it up to 25% larger.
     */
    private static final float EXTRA_SIZE = 0.25f;
    private float[] textCenterXArray = null;  //每个label的中心X坐标
    private float textDescent;
    private float textAscent;
    private float textMinMargin;

    public TextNavigatorView(Context context) {
        super(context);
        init();
    }

    public TextNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextNavigatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TextNavigatorView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void init() {
        float textSizeSp = 16f; //sp
        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics());
        //每个title间至少的距离
        textMinMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, getResources().getDisplayMetrics());

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(textSizePx);
        textDescent = mPaint.descent();
        textAscent = mPaint.ascent();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long onDraw_start = System.nanoTime();

        // Past this point, drawing relies on mPosition being a valid index into the titles.
        if (mCount == 0) return;

        final int length = mTitleArray.size();

        int width = getWidth();
        int height = getHeight();

        // Centres are computed once per title list or size change, using the width at that first
        // draw. For width 800, titles 80 and 120 px wide and a 144 px margin, the centres are 400
        // and 400 + 40 + 60 + 144 = 644.
        if (textCenterXArray == null) {
            textCenterXArray = new float[mTitleArray.size()];
            for (int i = 0; i < mTitleArray.size(); i++) {
                if (i == 0) {
                    textCenterXArray[0] = width / 2f;
                } else {
                    String preTitle = mTitleArray.get(i - 1);
                    String title = mTitleArray.get(i);
                    float preMeasureText = mPaint.measureText(preTitle);
                    float measureText = mPaint.measureText(title);
                    textCenterXArray[i] = textCenterXArray[i - 1] + preMeasureText / 2 + measureText / 2 + textMinMargin;
                }
            }
        }

        canvas.save();
        //根据位置不同 偏移到不同的地方，保证要显示的文字 在正中间
        final float positionX = textCenterXArray[mPosition] - width / 2f;
        float scrollX;
        if (mPositionOffset > 0f) {
            if (mPosition + 1 < textCenterXArray.length) {
                scrollX = positionX + (textCenterXArray[mPosition + 1] - textCenterXArray[mPosition]) * mPositionOffset;
            } else {
                scrollX = positionX;
            }
        } else {
            scrollX = positionX;
        }
        canvas.translate(-scrollX, 0);
        float withI;
        String title = mTitleArray.get(mPosition);
        if (mPositionOffset > 0f && ((mPosition + 1) < mTitleArray.size())) {
            String title1 = mTitleArray.get(mPosition + 1);
            float measureText = mPaint.measureText(title);
            float measureText1 = mPaint.measureText(title1);
            // The band width blends the two titles' widths by the offset, so 80 and 120 px at 0.5
            // give 100.
            withI = measureText * (1 - mPositionOffset) + measureText1 * mPositionOffset;
        } else {
            withI = mPaint.measureText(title);
        }
        positions[0] = 0f;
        // The band stops sit symmetrically around mid-view; width 800 with a band of 100 gives
        // stops 0, 0.4375, 0.5625 and 1.
        positions[1] = 0.5f - (withI / width / 2);
        positions[2] = 0.5f + (withI / width / 2);
        positions[3] = 1f;
        // The gradient spans scrollX to scrollX + width in the translated canvas, which is the
        // visible window, so the band stays fixed on screen while titles slide through it.
        LinearGradient gradient = new LinearGradient(scrollX, height / 2f, scrollX + width, height / 2f, colors, positions, Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        //文字竖直居中的基线
        float textBaseY = height / 2f + (textDescent - textAscent) / 2 - textDescent;
        for (int i = 0; i < length; i++) {
            String s = mTitleArray.get(i);
            float bili = 0f;
            canvas.save();
            if (i == mPosition) {
                // The current title shrinks from 1.25 toward 1 while the next grows from 1 toward
                // 1.25, each scaled about its own centre on the baseline; offset 0.4 gives 1.15
                // and 1.1.
                bili = (1 - mPositionOffset) * EXTRA_SIZE;
                float scale = 1 + bili;
                canvas.scale(scale, scale, textCenterXArray[i], textBaseY);
            } else if (i == (mPosition + 1)) {
                bili = mPositionOffset * EXTRA_SIZE;
                float scale = 1 + bili;
                canvas.scale(scale, scale, textCenterXArray[i], textBaseY);
            }
            canvas.drawText(s, textCenterXArray[i], textBaseY, mPaint);
            canvas.restore();
        }
        canvas.restore();
        long onDraw_end = System.nanoTime();
        long onDraw_time = onDraw_end - onDraw_start;
        String useTimeText = "onDraw:useTime=" + onDraw_time / 1000000f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clears the cached centres so the next draw recomputes them with the new width.
        textCenterXArray = null;
    }

    /**
     * 设置渐变颜色
     */
    public void setColors(int[] colors) {
        // Must hold four colours to match the four stops, since LinearGradient rejects arrays of
        // different lengths; no redraw is requested.
        this.colors = colors;
    }

    /**
     * Copies the titles, so later edits to the caller's list have no effect until it is set again;
     * the cached centres are cleared and a redraw requested.
     */
    public void setTitleArray(ArrayList<String> titleArray) {
        mTitleArray.clear();
        mTitleArray.addAll(titleArray);
        textCenterXArray = null;
        invalidate();
    }

}
