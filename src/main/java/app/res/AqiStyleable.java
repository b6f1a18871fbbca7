package app.res;

import com.fenvaro.weather.R;

/**
 * AqiArcView attributes, read by index: 0 track background, 1 unused, 2 dashed track, 3 label text, 4 value text.
 */
public final class AqiStyleable {
    public static final int[] AQI_ARC_VIEW = R.styleable.AqiArcView;

    private AqiStyleable() {
    }
}
