/*
 * Draws an image clipped to a rounded rectangle. The corner radius comes from a layout attribute,
 * and the view size is stored on each layout pass. onDraw builds the outline from those stored
 * sizes and clips the canvas to it before the image is drawn.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import core.WidgetStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class _WidgetRoundImageView extends AppCompatImageView {
    /**
     * Radius in pixels from index 0 of the WidgetStyleables.widgetRoundImageView array; 0 means
     * square corners.
     */
    public int cornerRadius = 0;
    /**
     * Set in onLayout and still 0 before the first layout, so until then the size check in onDraw
     * fails and no clip is applied.
     */
    public float viewHeight;
    public float viewWidth;

    public _WidgetRoundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, WidgetStyleables.widgetRoundImageView);
            this.cornerRadius = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int radius = this.cornerRadius;
        // Clip to rounded corners only when the view is large enough for both corners
        if (this.viewWidth >= ((float) (radius + radius)) && this.viewHeight > ((float) (radius + radius))) {
            // The path runs clockwise from (r, 0). Each corner is a quadratic curve whose control
            // point is the true corner. For a 100x60 view with r = 10, the top edge runs from
            // (10,0) to (90,0) and curves through (100,0) to (100,10).
            Path path = new Path();
            float zero = (float) 0;
            path.moveTo((float) this.cornerRadius, zero);
            path.lineTo(this.viewWidth - ((float) this.cornerRadius), zero);
            path.quadTo(this.viewWidth, zero, this.viewWidth, (float) this.cornerRadius);
            path.lineTo(this.viewWidth, this.viewHeight - ((float) this.cornerRadius));
            path.quadTo(this.viewWidth, this.viewHeight, this.viewWidth - ((float) this.cornerRadius), this.viewHeight);
            path.lineTo((float) this.cornerRadius, this.viewHeight);
            path.quadTo(zero, this.viewHeight, zero, this.viewHeight - ((float) this.cornerRadius));
            path.lineTo(zero, (float) this.cornerRadius);
            path.quadTo(zero, zero, (float) this.cornerRadius, zero);
            // The clip must come before super.onDraw so the image is drawn inside the rounded
            // outline.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Caches the laid-out size for onDraw; it is read only there.
        this.viewWidth = (float) getWidth();
        this.viewHeight = (float) getHeight();
    }
}
