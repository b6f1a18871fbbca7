/*
 * Builds a RecyclerView decoration that reserves a strip of the given height under each item and
 * paints a coloured bar into that strip, between the parent's padding edges shortened by the
 * margin. One Paint is made per create call and captured by the anonymous decoration, so all its
 * draws share it.
 */
package appcommon.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** List dividers. */
public final class DividerDecorations {

    private DividerDecorations() {
    }

    /** A line of the colour and height (px) under every row but the last, inset by the margin (px) on both sides. */
    public static RecyclerView.ItemDecoration create(Context context, int color, int height, int margin) {
        final Paint paint = new Paint();
        paint.setColor(color);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item, the last included, gets the bottom gap; the top, left and right stay
                // 0.
                outRect.set(0, 0, 0, height);
            }

            @Override
            public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int count = parent.getChildCount();
                for (int i = 0; i < count - 1; i++) {
                    View child = parent.getChildAt(i);
                    float top = child.getBottom();
                    canvas.drawRect(parent.getPaddingLeft() + margin, top, parent.getWidth() - parent.getPaddingRight() - margin, top + height, paint);
                }
            }
        };
    }
}
