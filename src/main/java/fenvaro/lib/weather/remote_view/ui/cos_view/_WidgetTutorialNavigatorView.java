/*
 * Draws a row of page dots on top of the base PageIndicatorView drawing. The dots sit in equal
 * slots across the width. Each dot's color blends from half-transparent white toward opaque white
 * depending on how close it is to the current page and the scroll offset. The paint is created on
 * first draw and reused after that.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import indicator.PageIndicatorView;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class _WidgetTutorialNavigatorView extends PageIndicatorView {
    public Paint dotPaint;

    public _WidgetTutorialNavigatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int previousIndex = 0;
        float weight;
        super.onDraw(canvas);
        // With no pages only the base drawing is shown.
        if (this.pageCount != 0) {
            if (this.dotPaint == null) {
                Paint paint = new Paint();
                this.dotPaint = paint;
                paint.setAntiAlias(true);
                this.dotPaint.setColor(-1);
                this.dotPaint.setStyle(Paint.Style.STROKE);
            }
            System.nanoTime();
            // Dots are laid out in at least 20 slots, centered, with matching parity
            int max = Math.max(this.pageCount, 20);
            // Matching parity lets the dots center exactly. For example, 5 pages turn max from 20
            // to 21, so startSlot is (21 - 5) / 2 = 8, leaving 8 empty slots on each side. 25
            // pages give max 25 and startSlot 0.
            if (max % 2 != this.pageCount % 2) {
                max++;
            }
            float height = (float) getHeight();
            float width = ((float) getWidth()) / ((float) max);
            // The dot size is limited by both the slot width and the view height, so dots never
            // overlap or overflow vertically.
            float min = Math.min(height, width);
            int startSlot = (max - this.pageCount) / 2;
            this.dotPaint.setStrokeWidth(min / 8.0f);
            for (int index = 0; index < this.pageCount; index++) {
                float centerX = (width / 2.0f) + (((float) (index + startSlot)) * width);
                float centerY = height / 2.0f;
                float fraction = 0.2f;
                // A dot is highlighted if it is the current page, or the page right after it while
                // the pager is scrolled toward it. previousIndex is only assigned when the first
                // test fails.
                if (this.currentPage == index || (this.currentPage == (previousIndex = index - 1) && this.pageOffset > 0.0f)) {
                    int current = this.currentPage;
                    if (current == index) {
                        weight = 1.0f - this.pageOffset;
                    } else if (current == previousIndex) {
                        weight = this.pageOffset;
                    } else {
                        weight = 0.0f;
                    }
                    // Highlighted dots range from 0.2 up to 1.0. With currentPage 2 and pageOffset
                    // 0.25, dot 2 gets 0.2 + 0.75 * 0.8 = 0.8 and dot 3 gets 0.2 + 0.25 * 0.8 =
                    // 0.4.
                    fraction = 0.2f + (weight * 0.8f);
                }
                this.dotPaint.setStyle(Paint.Style.FILL);
                // Blends from Integer.MAX_VALUE, which is white at alpha 0x7F, toward -1, which is
                // opaque white.
                this.dotPaint.setColor((Integer) new ArgbEvaluator().evaluate(fraction, Integer.MAX_VALUE, -1));
                canvas.drawCircle(centerX, centerY, min / 2.0f, this.dotPaint);
            }
        }
    }
}
