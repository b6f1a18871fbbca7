package app.graphics.shape;

import android.util.Log;

/**
 * Ad load callback of the AQI pages; the slot number tells the pages apart (0 the city pager
 * header, 1 the AQI card list). It only logs the result.
 */
public final class AqiAdLoaderCallback {
    public final int slot;

    public AqiAdLoaderCallback(int slot) {
        this.slot = slot;
    }

    public void onAdLoaded() {
        Log.d("AqiAdLoader", "ad loaded, slot " + slot);
    }

    public void onAdFailed(String error) {
        Log.d("AqiAdLoader", "ad failed, slot " + slot + ": " + error);
    }
}
