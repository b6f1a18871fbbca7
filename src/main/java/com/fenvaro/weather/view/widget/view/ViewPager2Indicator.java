/*
 * Measures and draws a centred row of equal dots, one for each page, and marks the selected page
 * in a separate colour. The count comes from setDataSize and the position from a ViewPager2
 * callback. When loop is on, onDraw turns the pager's position into a dot index. Each setter
 * requests a redraw; a change of count also asks for a new measure, because the width depends on
 * it.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of page dots under a ViewPager2: the current page's dot in the selected colour, the others
 * in the normal colour. With loop on, the pager's position is taken modulo the page count. A
 * location page (hasLocation) draws its dot as a ring.
 */
public class ViewPager2Indicator extends View {
    public int pageCount;
    public int currentPosition;
    public boolean loop;
    public boolean hasLocation;
    public int selectedColor = 0xFFFFFFFF;
    public int normalColor = 0x66FFFFFF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius and the space between dots, fixed in pixels at construction from 3.5 dp and 10
     * dp.
     */
    private final float radius;
    private final float gap;

    public ViewPager2Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        gap = 10f * density;
    }

    public void setColor(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        invalidate();
    }

    public void setDataSize(int size) {
        this.pageCount = size;
        requestLayout();
        invalidate();
    }

    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
        invalidate();
    }

    /** Shows size dots and follows the pager's selected page. */
    public void setViewPager(ViewPager2 viewPager, int size) {
        setDataSize(size);
        // Each call registers one more callback on the pager; any registered callback writes the
        // same currentPosition.
        setViewPagerListener(viewPager);
    }

    /** Follows the pager's selected page. */
    public void setViewPagerListener(ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
            }
        });
        // Takes the pager's position now, so the right dot is marked before the first page change.
        currentPosition = viewPager.getCurrentItem();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural width is every dot's diameter plus the gaps between them. At density 2, four
        // pages give 4 × 14 + 3 × 20 = 116 px, plus padding. resolveSize then applies the parent's
        // limits.
        int width = (int) (pageCount * 2 * radius + Math.max(0, pageCount - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount <= 0) {
            return;
        }
        // floorMod keeps the index in 0..pageCount-1 even for negative positions: with 5 pages, 7
        // becomes 2 and -1 becomes 4. Without loop, a position of pageCount or more marks no dot.
        int selected = loop ? Math.floorMod(currentPosition, pageCount) : currentPosition;
        float total = pageCount * 2 * radius + (pageCount - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == selected ? selectedColor : normalColor);
            boolean ring = hasLocation && i == 0;
            paint.setStyle(ring ? Paint.Style.STROKE : Paint.Style.FILL);
            // Stroke width matters only for the ring. A ring of radius 0.8r with a stroke of r/2
            // reaches out to about 1.05r, close to a filled dot's size.
            paint.setStrokeWidth(radius / 2f);
            canvas.drawCircle(x, y, ring ? radius * 0.8f : radius, paint);
            x += 2 * radius + gap;
        }
    }
}
