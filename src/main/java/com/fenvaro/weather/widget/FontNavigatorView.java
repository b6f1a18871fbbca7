/*
 * Draws a horizontal strip of large titles with small subtitles under them and scrolls the strip
 * so that the inherited current item sits in the middle. It eases toward the next item as the
 * inherited position offset goes from 0 to 1. Item centers are worked out once, on the first draw
 * that has a width. Each frame, the canvas is then translated and a gradient shader is fitted to
 * the visible window. The shader keeps a white band the width of the focused title and fades the
 * rest. The focused and the incoming titles are scaled up by as much as 25 percent, and each index
 * picks its own font asset.
 */
package com.fenvaro.weather.widget;

import ads.UnitPreferences;

import weather.widget.PagerIndicatorBase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import java.util.ArrayList;

public class FontNavigatorView extends PagerIndicatorBase {

    /**
     * Paired index by index with gradientStops: faded, white, white, faded. The platform's
     * LinearGradient requires both arrays to have the same length, so any replacement array needs
     * four entries.
     */
    public int[] colors = {0x22AAAAAA, 0xFFFFFFFF, 0xFFFFFFFF, 0x22AAAAAA};

    public final float[] gradientStops = new float[4];

    public final ArrayList<String> titles = new ArrayList<>();
    /**
     * Read with the same index as titles, so it must hold at least as many entries.
     */
    public final ArrayList<String> subtitles = new ArrayList<>();

    /**
     * Built lazily and reused on every later frame. Only resetting it to null makes the next draw
     * measure the titles again.
     */
    public float[] itemCenters = null;

    public final float titleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 98f, getResources().getDisplayMetrics());

    public final float itemSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, getResources().getDisplayMetrics());

    public final Paint paint = new Paint();

    public final float descent;
    public final float ascent;

    public FontNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(titleTextSize);
        // Taken at the title size with the default typeface, and used later to centre every title
        // line vertically.
        descent = paint.descent();
        ascent = paint.ascent();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long startTime = System.nanoTime();
        if (itemCount == 0) return;

        final float width = getWidth();
        final float height = getHeight();
        if (itemCenters == null) {
            itemCenters = new float[titles.size()];
            for (int i = 0; i < titles.size(); i++) {
                if (i == 0) {
                    // The first center is the middle of the view, so at scroll 0 the first title
                    // is centred.
                    itemCenters[0] = width / 2.0f;
                } else {
                    String str1 = titles.get(i - 1);
                    String str2 = titles.get(i);
                    float width1 = paint.measureText(str1);
                    float width2 = paint.measureText(str2);
                    // Neighbouring centers are half of each title's width apart plus the spacing.
                    // With a 1000 px view, titles 200 px and 300 px wide and 28 px spacing, the
                    // centers are 500 and 500 + 100 + 150 + 28 = 778.
                    itemCenters[i] = itemCenters[i - 1] + width1 / 2.0f + width2 / 2.0f + itemSpacing;
                }
            }
        }

        canvas.save();

        float currentX = itemCenters[currentItem];
        // This is how far the strip must shift left to put the current item's center at the view's
        // middle.
        float positionX = currentX - width / 2.0f;

        if (positionOffset > 0 && currentItem + 1 < itemCenters.length) {
            float toX = itemCenters[currentItem + 1];
            // Moves the shift toward the next item in step with the offset. With centers 500 and
            // 778 and an offset of 0.5, positionX = 0 + 278 × 0.5 = 139.
            positionX = positionX + (toX - currentX) * positionOffset;
        }

        canvas.translate(-positionX, 0.0f);

        String currentTitle = titles.get(currentItem);
        paint.setTypeface(null);
        paint.setTextSize(titleTextSize);
        float itemWidth = paint.measureText(currentTitle);

        if (positionOffset > 0 && currentItem + 1 < titles.size()) {
            String nextTitle = titles.get(currentItem + 1);
            float nextItemWidth = paint.measureText(nextTitle);
            // Blends the two titles' widths linearly, so the bright band grows or shrinks smoothly
            // during a swipe.
            itemWidth = itemWidth * (1 - positionOffset) + nextItemWidth * positionOffset;
        }

        gradientStops[0] = 0.0f;
        // This is half the band width as a fraction of the view. A 200 px title in a 1000 px view
        // gives 0.1, so stops of 0.4 and 0.6 make a white band exactly the title's width.
        float w = itemWidth / width / 2.0f;
        gradientStops[1] = 0.5f - w;
        gradientStops[2] = 0.5f + w;
        gradientStops[3] = 1.0f;

        // The gradient spans positionX to positionX + width in translated coordinates, which is
        // exactly the visible window, so the bright band stays fixed on screen while titles slide
        // under it.
        LinearGradient shader = new LinearGradient(positionX, height / 2.0f, positionX + width, height / 2.0f, colors, gradientStops, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        float subY = height - (titleTextSize / 3.5f);
        // This is the baseline that centres the ascent-to-descent box vertically, lifted by one
        // twelfth of the text size.
        float Y = height / 2.0f + ((descent - ascent) / 2.0f) - descent - (titleTextSize / 12.0f);

        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            String subtitle = subtitles.get(i);
            canvas.save();

            float scale;
            if (i == currentItem) {
                // The focused item is 1.25× at offset 0 and shrinks to 1× as the next item takes
                // over, which grows from 1× to 1.25× in turn.
                scale = 1.0f + (0.25f * (1.0f - positionOffset));
            } else if (i == currentItem + 1) {
                scale = 1.0f + 0.25f * positionOffset;
            } else {
                scale = 1.0f;
            }

            // Scaling about the item's center and the vertical text middle keeps each title
            // enlarging in place rather than drifting.
            canvas.scale(scale, scale, itemCenters[i], height / 2.0f + (descent - ascent) / 2.0f);

            if (i == 1) {
                // The typeface is chosen by index alone: indices 1 to 4 each have their own asset,
                // and every other index uses the same fallback asset.
                paint.setTypeface(Typeface.createFromAsset(UnitPreferences.context.getAssets(), "fonts/Jam_Mono.ttf"));
            } else if (i == 2) {
                paint.setTypeface(Typeface.createFromAsset(UnitPreferences.context.getAssets(), "fonts/Rajdhani_Medium.ttf"));
            } else if (i == 3) {
                paint.setTypeface(Typeface.createFromAsset(UnitPreferences.context.getAssets(), "fonts/Righteous.ttf"));
            } else if (i == 4) {
                paint.setTypeface(Typeface.createFromAsset(UnitPreferences.context.getAssets(), "fonts/OPPOSans_M.ttf"));
            } else {
                paint.setTypeface(Typeface.createFromAsset(UnitPreferences.context.getAssets(), "fonts/Baloo2.ttf"));
            }

            paint.setTextSize(titleTextSize);
            // Titles sit 50 px right of their center, while subtitles below are drawn on the
            // center itself.
            canvas.drawText(title, itemCenters[i] + 50, Y, paint);
            paint.setTextSize(titleTextSize / 6);
            canvas.drawText(subtitle, itemCenters[i], subY, paint);
            canvas.restore();
        }

        canvas.restore();
        String logStr = "onDraw:" + "useTime=" + ((System.nanoTime() - startTime) / 1E6f);
        Log.d("FontNavigatorView", logStr);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
