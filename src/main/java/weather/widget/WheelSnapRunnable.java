/*
 * Smoothly scrolls a WheelView to the y offset of item index; for example, index 3 with itemHeight
 * 50 scrolls to 150.
 */
package weather.widget;

import com.fenvaro.weather.view.widget.view.WheelView;

public final class WheelSnapRunnable implements Runnable {
    public final WheelView view;
    public final int index;

    public WheelSnapRunnable(WheelView wheelView, int index) {
        this.view = wheelView;
        this.index = index;
    }

    @Override
    public void run() {
        WheelView view = this.view;
        view.smoothScrollTo(0, index * view.itemHeight);
    }
}
