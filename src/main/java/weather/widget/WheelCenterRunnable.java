/*
 * Scrolls a WheelView one item further than WheelScrollRunnable and selects the following index.
 * The index is set before notifySelected, so listeners read the new selection.
 */
package weather.widget;

import com.fenvaro.weather.view.widget.view.WheelView;

public final class WheelCenterRunnable implements Runnable {
    public final WheelView wheel;
    public final int offset;
    public final int baseIndex;

    public WheelCenterRunnable(WheelView wheelView, int offset, int baseIndex) {
        this.wheel = wheelView;
        this.offset = offset;
        this.baseIndex = baseIndex;
    }

    @Override
    public void run() {
        WheelView wheelView = this.wheel;
        // For example, initialY 300, offset 20 and itemHeight 50 scroll to 330.
        wheelView.smoothScrollTo(0, wheelView.initialY - offset + wheelView.itemHeight);
        wheelView.selectedIndex = wheelView.displayOffset + 1 + baseIndex;
        wheelView.notifySelected();
    }
}
