/*
 * Two jobs are chosen by kind. Kind 0 casts the container to a MarsView and makes its activity's
 * title layout invisible when the page or pane is showing, and visible otherwise. Every other kind
 * is a scroll-stop check for a wheel. It compares the current scroll with the position saved on
 * the previous pass and reposts wheel.scrollerTask after checkDelay while the two differ. Once
 * they match, it either selects the item directly or posts a runnable to settle the remaining
 * offset.
 */
package app.ui.runnable;

import weather.widget.WheelCenterRunnable;
import weather.widget.WheelScrollRunnable;

import android.view.ViewGroup;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.widget.view.WheelView;

public final class WheelSnapRunnable implements Runnable {
    public final int kind;
    public final ViewGroup container;

    public WheelSnapRunnable(int kind, ViewGroup container) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MarsView marsView = (MarsView) container;
                MarsView.OnMarsTouchListener listener = marsView.onMarsTouchListener;
                if (listener != null) {
                    boolean hidden = marsView.pageVisible || marsView.paneVisible;
                    ActivityMarsNow.MarsListener activityListener = (ActivityMarsNow.MarsListener) listener;
                    ((ActivityMarsNowBinding) activityListener.outer.viewBinding).layoutViewTitle.setVisibility(hidden ? 4 : 0);
                }
                break;
            case 1:
            default:
                WheelView wheel = (WheelView) container;
                if (wheel.getScrollY() - wheel.initialY == 0) {
                    // Scrolling has stopped: snap to the nearest item.
                    int initialY = wheel.initialY;
                    // itemHeight must be non-zero, or these divisions throw ArithmeticException.
                    // Example with itemHeight 50: initialY 100 gives remainder 0 and selects index
                    // 2 plus offset. initialY 130 gives remainder 30, which is above 25, so
                    // WheelCenterRunnable is posted. initialY 110 gives remainder 10, so
                    // WheelScrollRunnable is posted.
                    int remainder = initialY % wheel.itemHeight;
                    int divided = initialY / wheel.itemHeight;
                    if (remainder == 0) {
                        wheel.selectedIndex = divided + wheel.offset;
                        wheel.notifySelected();
                    } else {
                        int itemHeight = wheel.itemHeight;
                        if (remainder > itemHeight / 2) {
                            wheel.post(new WheelCenterRunnable(wheel, remainder, divided));
                        } else {
                            wheel.post(new WheelScrollRunnable(wheel, remainder, divided));
                        }
                    }
                } else {
                    // Still moving: save the current position as the new reference and check again
                    // after checkDelay.
                    wheel.initialY = wheel.getScrollY();
                    wheel.postDelayed(wheel.scrollerTask, wheel.checkDelay);
                }
        }

    }
}
