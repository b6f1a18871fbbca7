/*
 * Draws a horizontal UV index scale made of five colored bands that together span 6.5 level
 * widths, centered in the view, with a tinted bubble bitmap for the current level and fixed labels
 * under the bar. init sizes everything once from the screen width and the dp constants, and onDraw
 * hands all drawing to drawLine. Callers drive the view through setLevel and setOffset, which each
 * store their value and invalidate. Level decides whether a bubble is drawn and whether a number
 * appears in it, while offset moves the bubble horizontally. setBubbleColor swaps the tint that
 * mBubblePaint applies to the bubble bitmap.
 */
package com.fenvaro.app.base.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import app.module.base.core.ColorRes;
import app.module.base.core.DrawableRes;
import weather.common.util.DensityUtil;

public class UvLevelLineView extends View {
    public Path mPath;
    public Paint mainPaint;
    public Paint textPaint;
    public Paint thumbPaint;
    /**
     * Bubble image, rendered once in init from a drawable and drawn at the current level with
     * mBubblePaint, whose color filter tints it.
     */
    private Bitmap mBubbleBitmap;
    private Paint mBubblePaint;
    private Path mBubblePath;
    private RectF mBubbleRectF;

    /**
     * Width in px of one unit of the scale. The whole bar spans 6.5 units and each index step
     * covers half a unit, so level 4 sits 2 units from the bar start.
     */
    public float levelWidth;
    /**
     * Current UV index, capped at 12 by setLevel. A value that matches none of the steps 0..12
     * draws no bubble.
     */
    public int level;
    /**
     * Vertical centre in px for the bubble, and the base for the label baselines, which sit 7dp
     * lower.
     */
    public float textPositionY;
    public float bubbleY;

    public float lineMargin;
    public float lineW;
    public float lineH;

    /**
     * Horizontal shift in px added to the bubble's x, measured from the left end of the bar and
     * supplied by the caller.
     */
    public float offset;

    /**
     * Sizes in dp, which init converts to px through DensityUtil.
     */
    public static final int BUBBLE_POSITION_Y = 33;
    public static final int TEXT_POSITION_Y = 35;
    public static final int TEXT_SIZE = 11;
    public static final int CIRCLE_R = 2;

    public static final int LINE_MARGIN = 22;
    public static final int LINE_HEIGHT = 15;
    public static final int LINE_WIDTH = 25;

    public UvLevelLineView(Context context) {
        super(context);
        init();
    }

    public UvLevelLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UvLevelLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UvLevelLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Converts dp to px with the system display metrics rather than this view's context resources.
     */
    public static float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Returns the distance in px from the bar start to a level's step, which is level / 2 units;
     * level 5 with levelWidth 132 gives 330. Level 12 would fall at 6 units but is placed at 6.5
     * units minus 15px, near the right end of the bar.
     */
    public float getDistance() {
        if (level == 12) {
            return 6.5f * levelWidth - 15;
        } else {
            return (level / 2f * levelWidth);
        }
    }

    /**
     * Returns the full bar length in px, which is 6.5 level widths.
     */
    public float setLevelWidth() {
        return 6.5f * levelWidth;
    }

    /**
     * Maps an index to a band color in groups: 0-2 give uv_level_0, 3-5 give uv_level_1, 6-7 give
     * uv_level_3, 8-10 give uv_level_4, and any other value, negatives included, gives uv_level_5.
     * For example, 7 gives uv_level_3.
     */
    public int getLevelColor(int level) {
        if (level == 0 || level == 1 || level == 2) {
            return getResources().getColor(ColorRes.uv_level_0);
        } else if (level == 3 || level == 4 || level == 5) {
            return getResources().getColor(ColorRes.uv_level_1);
        } else if (level == 6 || level == 7) {
            return getResources().getColor(ColorRes.uv_level_3);
        } else if (level == 8 || level == 9 || level == 10) {
            return getResources().getColor(ColorRes.uv_level_4);
        } else {
            return getResources().getColor(ColorRes.uv_level_5);
        }
    }

    /**
     * Tints the bubble by replacing mBubblePaint's color filter; SRC_IN keeps the bitmap's alpha
     * shape and fills it with the color. Levels 0 to 5 map one to one onto uv_level_0 to
     * uv_level_5, and every other value, negatives too, maps to uv_level_6. There is no invalidate
     * here, so the new tint shows on the next draw.
     */
    public void setBubbleColor(int level) {
        if (level == 0) {
            mBubblePaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(ColorRes.uv_level_0), PorterDuff.Mode.SRC_IN));
        } else if (level == 1) {
            mBubblePaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(ColorRes.uv_level_1), PorterDuff.Mode.SRC_IN));
        } else if (level == 2) {
            mBubblePaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(ColorRes.uv_level_2), PorterDuff.Mode.SRC_IN));
        } else if (level == 3) {
            mBubblePaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(ColorRes.uv_level_3), PorterDuff.Mode.SRC_IN));
        } else if (level == 4) {
            mBubblePaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(ColorRes.uv_level_4), PorterDuff.Mode.SRC_IN));
        } else if (level == 5) {
            mBubblePaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(ColorRes.uv_level_5), PorterDuff.Mode.SRC_IN));
        } else {
            mBubblePaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(ColorRes.uv_level_6), PorterDuff.Mode.SRC_IN));
        }
    }

    public void setLevel(int level) {
        // Only the upper bound is clamped: 15 becomes 12, while -1 is stored as is and draws no
        // bubble.
        this.level = level > 12 ? 12 : level;
        invalidate();
    }

    public void setOffset(float offset) {
        this.offset = offset;
        invalidate();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void init() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        lineMargin = DensityUtil.dpToPx(LINE_MARGIN);  //两边的距离
        // The bar fits the screen width minus both margins and 30dp. With a 1080px screen,
        // lineMargin 66px and 30dp = 90px, this gives (1080 - 132 - 90) / 6.5 = 132px. It uses the
        // display width, not the view width, which is why drawLine centres the bar later.
        levelWidth = (metrics.widthPixels - lineMargin * 2 - dp2px(30)) / 6.5f;
        textPositionY = DensityUtil.dpToPx(TEXT_POSITION_Y);
        bubbleY = DensityUtil.dpToPx(BUBBLE_POSITION_Y);
        lineW = DensityUtil.dpToPx(LINE_WIDTH);
        lineH = DensityUtil.dpToPx(LINE_HEIGHT);

        int textSize = (int) DensityUtil.dpToPx(TEXT_SIZE);
        int circleR = (int) DensityUtil.dpToPx(CIRCLE_R);

        // The drawable must report a positive intrinsic size, because getBitmapFormDrawable builds
        // the bitmap from that size.
        mBubbleBitmap = getBitmapFormDrawable(getResources().getDrawable(DrawableRes.ic_home_ultraviolet));
        mBubblePaint = new Paint();
        mBubblePaint.setAntiAlias(true);
        mBubblePaint.setColor(getResources().getColor(ColorRes.uv_level_0));
        mBubblePaint.setTextAlign(Paint.Align.CENTER);

        mBubblePath = new Path();
        mBubbleRectF = new RectF();

        mainPaint = new Paint();
        mainPaint.setColor(Color.BLACK);
        mainPaint.setAntiAlias(true);
        mainPaint.setStrokeWidth(lineH);


        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(true);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);
        // 画笔的宽度
        thumbPaint.setStrokeWidth(circleR);

        mAnimSch = 1;
        mAnimHi = 1;
        mPath = new Path();
    }

    public float mAnimHi;
    public float mAnimSch;

    /**
     * Rasterises a drawable at its intrinsic size into a new bitmap. Opaque drawables get RGB_565,
     * which has no alpha channel and uses half the bytes per pixel; anything else gets ARGB_8888
     * so transparent areas survive. Bitmap.createBitmap throws when the width or height is zero or
     * less, as it is for drawables without an intrinsic size.
     */
    public Bitmap getBitmapFormDrawable(Drawable mBgDrawable) {

        Bitmap bitmap;

        if (mBgDrawable.getOpacity() != PixelFormat.OPAQUE)
            bitmap = Bitmap.createBitmap(mBgDrawable.getIntrinsicWidth(), mBgDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        else
            bitmap = Bitmap.createBitmap(mBgDrawable.getIntrinsicWidth(), mBgDrawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw; otherwise the drawable paints into whatever bounds it
        // already has, which may be empty.
        mBgDrawable.setBounds(0, 0, mBgDrawable.getIntrinsicWidth(), mBgDrawable.getIntrinsicHeight());

        mBgDrawable.draw(canvas);
        return bitmap;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mBubbleRectF.set(60, 5, 60, 5);

    }

    private void drawLine(Canvas canvas) {

        // Left edge of the bar, chosen to centre the 6.5-unit length in the view. A 1080px-wide
        // view with levelWidth 132 gives (1080 - 858) / 2 = 111.
        float currentX = (getWidth() - levelWidth * 6.5f) / 2;
        mainPaint.setColor(Color.TRANSPARENT);
        canvas.drawColor(Color.TRANSPARENT);
        //画出从0到12的圆角矩形
        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_0));
        // The bands run 0-1.5, 1.5-3, 3-4, 4-5.5 and 5.5-6.5 units from currentX. Only the first
        // and last use a 15px corner radius, so only the two ends of the bar are rounded.
        canvas.drawRoundRect(new RectF(currentX, 0, currentX + levelWidth + levelWidth / 2, lineH), 15, 15, mainPaint);

        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_1));
        canvas.drawRoundRect(new RectF(currentX + levelWidth * 1.5f, 0, currentX + levelWidth * 3, lineH), 0, 0, mainPaint);

        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_2));
        canvas.drawRoundRect(new RectF(currentX + levelWidth * 3, 0, currentX + levelWidth * 4, lineH), 0, 0, mainPaint);

        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_4));
        canvas.drawRoundRect(new RectF(currentX + levelWidth * 4, 0, currentX + levelWidth * 5.5f, lineH), 0, 0, mainPaint);

        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_5));
        canvas.drawRoundRect(new RectF(currentX + levelWidth * 5 + levelWidth / 2, 0, currentX + levelWidth * 6.5f, lineH), 15, 15, mainPaint);

        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_5));
        canvas.drawRoundRect(new RectF(currentX + levelWidth * 5 + levelWidth / 2, 0, levelWidth * 6.5f, lineH), 0, 0, mainPaint);

        float x = currentX;
        // Finds the step equal to level, draws only that bubble, then stops. x starts at the bar's
        // left edge, nudged 10px right for 0 and 4px right for 12, and the caller's offset
        // supplies the rest of the horizontal position.
        for (int i = 0; i <= 12; i++) {
            if (i == 0) {
                x = currentX + 10;
            } else if (i == 12) {
                x = currentX + 4;
            } else {
                x = currentX;
            }

            if (i == level) {
                //画出气泡
                canvas.drawBitmap(mBubbleBitmap, x + offset - mBubbleBitmap.getWidth() / 2f, textPositionY - mBubbleBitmap.getHeight() / 2f + dp2px(2), mBubblePaint);
                // Levels that already have a fixed label (0, 3, 6, 8, 11, and 12 shown as '+') get
                // no number here, so no step is printed twice. For level 5 the text lands at
                // currentX + 2.5 units.
                if (level != 0 && level != 3 && level != 6 && level != 8 && level != 11 && level != 12) {
                    textPaint.setColor(Color.WHITE);
                    canvas.drawText(i + "", currentX + i / 2f * levelWidth, textPositionY + dp2px(7), textPaint);

                }
                break;
            }
        }

        // Fixed labels: 0 is shifted 10px right, 3, 6, 8 and 11 sit at their step positions, and
        // '+' stands for 12, 10px left of the bar's right end.
        for (int i = 0; i <= 12; i++) {

            textPaint.setColor(Color.WHITE);
            if (i == 0) {
                canvas.drawText(i + "", currentX + i / 2f * levelWidth + 10, textPositionY + dp2px(7), textPaint);

            } else if (i == 3 || i == 6 || i == 8 || i == 11) {
                canvas.drawText(i + "", currentX + i / 2f * levelWidth, textPositionY + dp2px(7), textPaint);
            } else if (i == 12) {
                canvas.drawText("+", currentX + levelWidth * 6.5f - 10, textPositionY + dp2px(7), textPaint);
            }

        }
        // Cancels any view Animation set on this view, on every draw.
        clearAnimation();
    }

    private void drawLineRTL(Canvas canvas) {
        // Mirrored layout: x positions are computed from the left and subtracted from getWidth(),
        // with an inset of lineMargin * 2 / 6.5 in place of centring.
        float positionX = lineMargin * 2 / 6.5f;
        mainPaint.setColor(Color.TRANSPARENT);
        canvas.drawColor(Color.TRANSPARENT);
        //画出从0到12的圆角矩形
        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_0));
        canvas.drawRoundRect(new RectF(getWidth() - positionX, 0, getWidth() - (positionX * 2 + levelWidth * 1.5f), lineH), 15, 15, mainPaint);

        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_1));
        canvas.drawRoundRect(new RectF(getWidth() - (positionX + levelWidth * 1.5f), 0, getWidth() - (levelWidth * 3 + positionX * 2), lineH), 0, 0, mainPaint);

        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_2));
        canvas.drawRoundRect(new RectF(getWidth() - (positionX + levelWidth * 3), 0, getWidth() - (positionX * 2 + levelWidth * 4), lineH), 0, 0, mainPaint);

        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_4));
        canvas.drawRoundRect(new RectF(getWidth() - (positionX + levelWidth * 4), 0, getWidth() - (levelWidth * 5.5f + positionX * 2), lineH), 0, 0, mainPaint);

        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_5));
        canvas.drawRoundRect(new RectF(getWidth() - (levelWidth * 6 - positionX), 0, getWidth() - (levelWidth * 6.5f + positionX), lineH), 15, 15, mainPaint);

        mainPaint.setColor(getResources().getColor(ColorRes.uv_level_5));
        canvas.drawRoundRect(new RectF(getWidth() - (levelWidth * 5.5f + positionX), 0, getWidth() - (levelWidth * 6 + positionX), lineH), 0, 0, mainPaint);

        for (int i = 0; i <= 12; i++) {
            float x = positionX;
            if (i == 0) {
                x = positionX + 10;
            }

            if (i == level) {
                // Here the bubble is a path of two cubic curves meeting at a top point and at a
                // centre point below the text, mirrored and shifted by offset, instead of the
                // bitmap.
                this.mBubblePath.reset();

                // 六个点的位置
                PointF top = new PointF(x, textPositionY - dp2px(10));
                PointF left_bottom = new PointF(x - dp2px(15), dp2px(30));
                PointF right_bottom = new PointF(x + dp2px(15), dp2px(30));
                PointF med_left = new PointF(x - dp2px(16), textPositionY + dp2px(13));
                PointF med_right = new PointF(x + dp2px(16), textPositionY + dp2px(13));
                PointF center = new PointF(x, textPositionY + dp2px(15));
                //画路径
                mBubblePath.moveTo(getWidth() - top.x - offset, top.y);
                mBubblePath.cubicTo(getWidth() - left_bottom.x - offset, left_bottom.y, getWidth() - med_left.x - offset, med_left.y, getWidth() - center.x - offset, center.y);
                mBubblePath.cubicTo(getWidth() - med_right.x - offset, med_right.y, getWidth() - right_bottom.x - offset, right_bottom.y, getWidth() - top.x - offset, top.y);
                canvas.save();
                canvas.drawPath(mBubblePath, mBubblePaint);
                break;
            }
        }
        // These labels use color_sub_text, and the 12 step reads '11+'.
        textPaint.setColor(getResources().getColor(ColorRes.color_sub_text));
        for (int i = 0; i <= 12; i++) {
            if (i == 0) {
                canvas.drawText((i + "") + "", getWidth() - (i / 2f * levelWidth + positionX + 10), textPositionY + dp2px(7), textPaint);
            } else if (i == 12) {
                canvas.drawText(("11+"), getWidth() - (levelWidth * 6.5f + positionX - 14), textPositionY + dp2px(7), textPaint);
            } else if (i == 3 || i == 6 || i == 8 || i == 11) {
                canvas.drawText((i + "") + "", getWidth() - (i / 2f * levelWidth + positionX), textPositionY + dp2px(7), textPaint);
            }
        }
        clearAnimation();
    }
}
