/*
 * Draws an air-quality gauge. A faint 290-degree background ring has a colored arc on top whose
 * sweep and color follow an animated value. That value appears as large text in the center with a
 * caption below it, and optional minimum and maximum labels sit under the ring's two ends.
 * setPaintParams stores colors for later draws, and setValuesWithAnim starts two animators that
 * update mIncludedAngle and mAnimatorValue and request a redraw on every frame. onDraw reads those
 * fields, so each draw shows the latest animation frame.
 */
package com.fenvaro.app.base.widget.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import lib.shared.air.util.AdUtils;
import d.d.b.a.StringRes;
import weather.common.util.DensityUtil;

import java.util.Locale;

public class AqiArcView extends View {

    private Paint mArcPaint; // 圆弧画笔
    private Paint mValuePaint;
    private Paint mDescPaint;
    /**
     * Raw value from the last setValuesWithAnim call, before clamping; -1 makes drawText show "--"
     * instead of a number.
     */
    private int mCurrentValue;
    /**
     * Full sweep of the ring in degrees. drawArc measures clockwise from 3 o'clock, and startAngle
     * is 125, so the ring runs to 125 + 290 = 415, i.e. 55 degrees, leaving a 70-degree gap
     * centered on the bottom at 90 degrees.
     */
    private float mAngle = 290.0f;
    /**
     * Current sweep of the colored arc, animated from 0 toward its target angle.
     */
    private float mIncludedAngle = 0.0f;
    /**
     * Converted to dp for the stroke width, but added as raw pixels when insetting the arc bounds
     * in drawArc.
     */
    private int mStrokeWith = 6;
    private float centerX;
    private float centerY;
    private String mDes = "";
    private boolean showMaxMinValue;
    private float startAngle;
    public AqiArcView(Context context) {
        this(context, null);
    }

    private float endAngle;
    public AqiArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private int mMaxValue;
    private int mMinValue;
    /**
     * Number shown in the center; it also picks the colored arc's color, so the color changes as
     * the number counts.
     */
    private int mAnimatorValue;
    private int mRingColor = Color.WHITE;
    private int mRingAlpha = 100;
    private ValueAnimator mSweepAnimator;
    private ValueAnimator mValueAnimator;
    public AqiArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.startAngle = 125.0f;
        this.endAngle = 55.0f;
        initPaint();
    }


    private boolean isRtl;
    private void initPaint() {
        Locale locale = Locale.getDefault();
        // Read once when the view is built, so a later locale change does not flip the arc
        // direction.
        isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;

        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setColor(Color.WHITE);
        mArcPaint.setAlpha(100);
        mArcPaint.setStrokeJoin(Paint.Join.ROUND);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(DensityUtil.dpToPx(mStrokeWith));

        mValuePaint =new Paint();
        mValuePaint.setAntiAlias(true);
        mValuePaint.setColor(Color.WHITE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(DensityUtil.spToPx(getContext(),32));

        mDescPaint =new Paint();
        mDescPaint.setAntiAlias(true);
        mDescPaint.setColor(Color.WHITE);
        mDescPaint.setAlpha(120);
        mDescPaint.setTextAlign(Paint.Align.CENTER);
        mDescPaint.setTextSize(DensityUtil.spToPx(getContext(),14));
        // Default caption until setValuesWithAnim replaces it.
        mDes=getContext().getString(StringRes.air_quality);

    }

    /**
     * 绘制刻度弧形
     */
    private void drawArc(Canvas canvas) {
        // Ring color and alpha are reapplied from mRingColor and mRingAlpha on every draw, because
        // the same paint is switched to the value color further down.
        int speedStrokeWith=mStrokeWith;

        mArcPaint.setColor(mRingColor);
        mArcPaint.setAlpha(mRingAlpha);
        // 最外层圆弧的区域
        RectF rect = new RectF((speedStrokeWith+DensityUtil.dpToPx(5)), (speedStrokeWith+DensityUtil.dpToPx(5)),
                (getWidth() - speedStrokeWith-DensityUtil.dpToPx(5)), getHeight() - speedStrokeWith);
        // Bounds are inset by mStrokeWith plus 5dp on the left, top and right, and by mStrokeWith
        // alone at the bottom, where the ring's gap lies.
        canvas.drawArc(rect, startAngle, mAngle, false, mArcPaint);

        // Color comes from the animated value, and alpha is forced to 255 so the colored arc is
        // fully opaque over the faint ring.
        mArcPaint.setColor(getResources().getColor(AdUtils.getAqiColorRes(mAnimatorValue)));
        mArcPaint.setAlpha(255);
        if(!isRtl){
            canvas.drawArc(rect,startAngle, mIncludedAngle, false, mArcPaint);
        }else {
            // In right-to-left locales the arc grows counterclockwise from the ring's other end at
            // 55 degrees, so a sweep of 87 covers 55 down to -32.
            canvas.drawArc(rect,55, -mIncludedAngle, false, mArcPaint);
        }

    }

    private void drawText(Canvas canvas) {
        Rect rect = new Rect();

        String text = String.valueOf(mAnimatorValue);
        mValuePaint.getTextBounds(text, 0, text.length(), rect);
        // Only -1 shows "--". Any other value, including other negatives, shows mAnimatorValue,
        // which setValuesWithAnim sends toward 0 for negatives.
        if(mCurrentValue==-1){
            canvas.drawText("--", centerX, centerY,mValuePaint);
        } else {
            canvas.drawText(String.valueOf(mAnimatorValue), centerX, centerY,mValuePaint);
        }
        mDescPaint.getTextBounds(mDes, 0, mDes.length(), rect);
        // The caption's baseline sits below the value's baseline by the caption's own text height
        // plus 16dp.
        canvas.drawText(mDes, centerX, centerY+rect.height()+ DensityUtil.dpToPx(16),mDescPaint);
        if (showMaxMinValue) {
            // maxStr_ holds the minimum and is drawn on the left, while minStr_ holds the maximum
            // and is drawn on the right.
            String maxStr_ = String.valueOf(mMinValue);
            String minStr_ = String.valueOf(mMaxValue);
            Paint valuePaint_=mValuePaint;
            // Shrinks the shared value paint to 16sp for the labels. The size is set back to 32sp
            // afterwards; without that, the center number would draw small on the next frame.
            valuePaint_.setTextSize(DensityUtil.spToPx(getContext(),16));
            valuePaint_.getTextBounds(maxStr_, 0, maxStr_.length(), rect);
            double degree_ = 0.6;
            // Left label x = centerX * 0.4 - 5dp and baseline y = centerY * 1.75 + label height +
            // 5dp. On a 400px square view that gives x = 80 - 5dp and y = 350 + height + 5dp.
            canvas.drawText(maxStr_, (float) (centerX - centerX * degree_-DensityUtil.dpToPx(5)),  (float) (centerY + centerY * 0.75 + rect.height()+DensityUtil.dpToPx(5)), valuePaint_);
            valuePaint_.getTextBounds(minStr_, 0, minStr_.length(), rect);
            canvas.drawText(minStr_, (float) (centerX + centerX * degree_+DensityUtil.dpToPx(5)), (float) (centerY + centerY * 0.75 + rect.height()+DensityUtil.dpToPx(5)), valuePaint_);
            // 恢复当前值的字体大小
            valuePaint_.setTextSize(DensityUtil.spToPx(getContext(),32));

        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed every frame so the text stays centered after a size change.
        centerX = (getWidth() / 2.0f);
        centerY = (getHeight() / 2.0f);
        drawArc(canvas);
        drawText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the view is measured square with its
        // height following its width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * 第一个参数为圆弧画笔颜色，第二个参数为数值画笔颜色，第三个参数为描述画笔颜色，第四个参数为是否显示最小最大值
     *
     * @param paintColor
     * @param valuePaintColor
     * @param descPaintColor
     * @param showMaxMinValue
     */
    public void setPaintParams(int paintColor, int valuePaintColor, int descPaintColor, boolean showMaxMinValue) {
        // The arc paint's color is overwritten on each draw, so mRingColor and mRingAlpha are what
        // actually set the ring. Alpha is fixed at 200 whatever alpha paintColor carries.
        mArcPaint.setColor(paintColor);
        mArcPaint.setAlpha(200);
        mRingColor = paintColor;
        mRingAlpha = 200;
        mValuePaint.setColor(valuePaintColor);
        mValuePaint.setAlpha(220);
        mDescPaint.setColor(descPaintColor);
        mDescPaint.setAlpha(180);
        this.showMaxMinValue = showMaxMinValue;
    }

    /**
     * 参数依次为最小值、最大值、当前值、描述文字和动画时长
     *
     * @param minValue
     * @param maxValue
     * @param currValue
     * @param desc
     * @param duration
     */
    public void setValuesWithAnim(int minValue, int maxValue, int currValue, String desc, long duration) {
        this.mDes = desc;
        this.mMaxValue = maxValue;
        this.mMinValue = minValue;
        mCurrentValue = currValue;
        // Values above maxValue are clamped so the arc never passes the ring's end; the unclamped
        // value stays in mCurrentValue.
        if(currValue>=0){
            if(currValue>maxValue){
                currValue=maxValue;
            }
            // The target sweep is the value's share of 290 degrees; for example, 150 of 500 gives
            // 0.3 * 290 = 87 degrees.
            setAnimation(0, (currValue / (float) maxValue) * mAngle, currValue, duration);
        }else {
            // Negative values animate the arc and the number back to 0.
            setAnimation(0, 0, 0, duration);
            invalidate();
        }
    }

    private void setAnimation(float startV, float endV, int value, long duration) {
        // Both running animators are cancelled first, so older ones stop writing mIncludedAngle
        // and mAnimatorValue alongside the new ones.
        if (mSweepAnimator != null) {
            mSweepAnimator.cancel();
        }
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        // The sweep always restarts from startV, while the number below starts from its currently
        // displayed value.
        ValueAnimator animator = ValueAnimator.ofFloat(startV, endV);
        mSweepAnimator = animator;
        animator.setDuration(duration);
        animator.setTarget(mIncludedAngle);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // postInvalidate lets the redraw be requested without touching the view on the
                // calling thread.
                mIncludedAngle = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.start();

        ValueAnimator animator2 = ValueAnimator.ofInt(mAnimatorValue, value);
        mValueAnimator = animator2;
        animator2.setDuration(duration);
        // The number counts linearly, while the sweep animator keeps the ValueAnimator default
        // interpolator, so the two need not match mid-animation.
        animator2.setInterpolator(new LinearInterpolator());
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                mAnimatorValue = (Integer) animation.getAnimatedValue();

                postInvalidate();

            }

        });
        animator2.start();
    }
}
