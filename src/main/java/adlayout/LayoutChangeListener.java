package adlayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a banner container's spacing in step with its content: while it holds an ad it gets the
 * side padding and the bottom margin, while empty it takes no space around it.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int padding;
    public final ViewGroup container;
    public final int bottomMargin;

    public LayoutChangeListener(int padding, ViewGroup container, int bottomMargin) {
        this.padding = padding;
        this.container = container;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean hasAd = container.getChildCount() > 0;
        int sidePadding = hasAd ? padding : 0;
        if (container.getPaddingLeft() != sidePadding || container.getPaddingRight() != sidePadding) {
            container.setPadding(sidePadding, container.getPaddingTop(), sidePadding, container.getPaddingBottom());
        }
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int margin = hasAd ? bottomMargin : 0;
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            if (marginParams.bottomMargin != margin) {
                marginParams.bottomMargin = margin;
                container.post(() -> container.setLayoutParams(marginParams));
            }
        }
    }
}
