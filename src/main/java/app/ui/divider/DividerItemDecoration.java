/*
 * Draws a solid strip in the paint colour after each child of a RecyclerView and reserves room for
 * it. getItemOffsets grows every item's bottom edge, or its right edge in horizontal orientation,
 * by dividerSize. onDraw paints a rectangle of that same thickness into the reserved space just
 * past each attached child's margin, so the two methods must keep using the same size and
 * orientation.
 */
package app.ui.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * DividerItemDecoration allows the add a 1 pixel divider in between your items represented in a
 * {@link RecyclerView}.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Indent applied only to the divider's left edge in vertical orientation; the right edge still
     * follows the parent's right padding.
     */
    public final int inset;
    /**
     * Thickness in pixels; it is not final and is read fresh on every offset pass and draw pass.
     */
    public int dividerSize = 1;
    public final int orientation = RecyclerView.VERTICAL;

    /**
     * Reused for every rectangle drawn, so onDraw allocates nothing per child.
     */
    public final Rect bounds = new Rect(0, 0, 0, 0);
    public final Paint paint = new Paint();

    public DividerItemDecoration(int color, int inset) {
        this.inset = inset;
        paint.setColor(color);
    }

    @Override public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int i = dividerSize;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, i);
        } else {
            outRect.set(0, 0, i, 0);
        }
    }

    @Override public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Paint paint = this.paint;
        int i = dividerSize;
        final int orientation = this.orientation;
        final Rect bounds = this.bounds;
        if (orientation == RecyclerView.VERTICAL) {
            final int left = parent.getPaddingLeft() + inset;
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            // Only children currently attached to the parent are visited, and each of them,
            // including the last attached one, gets a strip beneath it.
            for (int j = 0; j < childCount; j++) {
                final View child = parent.getChildAt(j);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example: a child whose bottom is 200, with bottomMargin 8 and dividerSize 1,
                // gets a strip from y 208 to 209, inside the band getItemOffsets added below it.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + i;
                bounds.set(left, top, right, bottom);
                c.drawRect(bounds, paint);
            }
        } else { // horizontal
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            for (int j = 0; j < childCount; j++) {
                final View child = parent.getChildAt(j);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Mirrors the vertical case: the strip starts past the right margin and spans the
                // parent's padded height, and inset is not applied.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + i;
                bounds.set(left, top, right, bottom);
                c.drawRect(bounds, paint);
            }
        }
    }
}
