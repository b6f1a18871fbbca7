package map;

import com.google.android.gms.maps.GoogleMap;

/**
 * Manages what is drawn on an air-quality map.
 */
public class MapController {
    public final GoogleMap map;

    public MapController(GoogleMap map) {
        this.map = map;
    }

    /** Removes the markers drawn on the map. */
    public void clear() {
        map.clear();
    }
}
