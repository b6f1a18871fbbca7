/*
 * Draws a horizontal row of page markers centred in the view and colours the marker at selected
 * differently. When hasLocation is set, the first marker is a small arrow shape instead of a dot.
 * updateIndicator and the two setters store state and request a redraw; onDraw reads pageCount,
 * selected, hasLocation and the two colours.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots for the pages of the main pager: the selected page's dot is white, the others take the
 * default colour. With a located city the first dot is drawn as a location arrow.
 */
public class ViewPagerIndicator extends View {
    public int pageCount;
    public int selected;
    public float offset;
    public boolean smoothScroll;
    public boolean leftToRight = true;
    public boolean hasLocation;
    public int defaultColor = Color.parseColor("#44222222");
    public int selectedColor = Color.WHITE;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path arrow = new Path();
    public final float radius;
    /**
     * Distance between neighbouring dot centres, not between their edges: with a 3 dp radius and
     * an 8 dp gap, 2 dp of space is left between dots.
     */
    public final float gap;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3f * density;
        gap = 8f * density;
    }

    public void setDefaultColor(int color) {
        defaultColor = color;
        invalidate();
    }

    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
        invalidate();
    }

    /** Moves the selection to position (offset 0..1 towards the next page while scrolling). */
    public void updateIndicator(float offset, int position, boolean leftToRight) {
        this.offset = offset;
        this.selected = position;
        this.leftToRight = leftToRight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page gets no markers, and neither does a count of zero.
        if (pageCount <= 1) return;
        // Span from the first centre to the last; centring it puts the middle of the row at the
        // middle of the view.
        float width = (pageCount - 1) * gap;
        float startX = (getWidth() - width) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            float cx = startX + i * gap;
            // A selected index outside 0..pageCount-1 leaves every marker in the default colour.
            paint.setColor(i == selected ? selectedColor : defaultColor);
            if (i == 0 && hasLocation) {
                arrow.reset();
                // A four-point polygon that fits within 1.3 radii of the dot centre, with its tip
                // up and to the right, filled in the same colour as a dot would be.
                arrow.moveTo(cx + radius * 1.3f, cy - radius * 1.3f);
                arrow.lineTo(cx - radius * 1.3f, cy - radius * 0.1f);
                arrow.lineTo(cx - radius * 0.1f, cy + radius * 0.1f);
                arrow.lineTo(cx + radius * 0.1f, cy + radius * 1.3f);
                arrow.close();
                canvas.drawPath(arrow, paint);
            } else {
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
    }
}
