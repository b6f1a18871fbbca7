package swipe;

import android.view.View;

import com.fenvaro.weather.view.widget.swipe.SwipeItemViewLayout;

/**
 * Posted by SwipeItemViewLayout.setShowDelete once the row is laid out: the menu width becomes the
 * menu margin width set there, and the delete confirmation takes that width.
 */
public final class ViewPostRunnable implements Runnable {
    public final SwipeItemViewLayout layout;
    public final View confirmDeleteView;

    public ViewPostRunnable(SwipeItemViewLayout layout, View confirmDeleteView) {
        this.layout = layout;
        this.confirmDeleteView = confirmDeleteView;
    }

    @Override
    public void run() {
        layout.menuWidth = layout.menuWidthWithMargin;
        View menu = (View) confirmDeleteView.getParent();
        if (menu != null && menu.getLayoutParams() != null) {
            menu.getLayoutParams().width = layout.menuWidthWithMargin;
            menu.requestLayout();
        }
    }
}
