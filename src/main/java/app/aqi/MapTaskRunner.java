package app.aqi;

import com.fenvaro.air.ui.AqiFullMapHolder;

/**
 * Posted task of the full AQI map. Kind 0 refreshes the open level dialog after the map changed
 * its mode or style.
 */
public final class MapTaskRunner implements Runnable {
    public final int kind;
    public final AqiFullMapHolder holder;

    public MapTaskRunner(int kind, AqiFullMapHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (kind == 0 && holder.dialog != null) {
            holder.refreshDialog();
        }
    }
}
