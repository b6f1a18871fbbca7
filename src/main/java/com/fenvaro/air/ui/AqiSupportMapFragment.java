package com.fenvaro.air.ui;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map of the AQI page's map card: once the map is ready it is handed to the bound holder,
 * which shows its city's air data on it.
 */
public class AqiSupportMapFragment extends SupportMapFragment {
    public AqiMapHolder holder;

    public void bindHolder(AqiMapHolder holder) {
        this.holder = holder;
        getMapAsync(googleMap -> {
            AqiMapHolder bound = this.holder;
            if (bound == null) {
                return;
            }
            bound.map = googleMap;
            bound.updateMap();
        });
    }
}
