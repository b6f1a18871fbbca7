/*
 * Scrolls a WheelView to initialY minus offset and selects displayOffset plus baseIndex. The index
 * is updated before notifySelected, so listeners read the new value.
 */
package weather.widget;

import com.fenvaro.weather.view.widget.view.WheelView;

public final class WheelScrollRunnable implements Runnable {
    public final WheelView wheel;
    public final int offset;
    public final int baseIndex;

    public WheelScrollRunnable(WheelView wheelView, int offset, int baseIndex) {
        this.wheel = wheelView;
        this.offset = offset;
        this.baseIndex = baseIndex;
    }

    @Override
    public void run() {
        WheelView wheelView = this.wheel;
        // For example, initialY 300 and offset 20 scroll to 280.
        wheelView.smoothScrollTo(0, wheelView.initialY - offset);
        wheelView.selectedIndex = wheelView.displayOffset + baseIndex;
        wheelView.notifySelected();
    }
}
