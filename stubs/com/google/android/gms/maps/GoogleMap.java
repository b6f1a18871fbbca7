/* Stand-in for Google Maps (com.google.android.gms:play-services-maps, not served by any registry). Only the members the app calls; it draws no tiles and hands back the coordinates of a tap. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Keeps the camera; a tap on the map view is turned into coordinates by Web Mercator around the camera. */
public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    LatLng target = new LatLng(0.0, 0.0);
    float zoom = 2.0f;
    OnMapClickListener onMapClickListener;

    GoogleMap() {
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void clear() {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /** The coordinates under view pixel (x, y) of a width x height map view with the given density. */
    LatLng fromScreen(float x, float y, int width, int height, float density) {
        double worldSize = 256.0 * density * Math.pow(2.0, zoom);
        double sinLat = Math.sin(Math.toRadians(target.latitude));
        double cx = (target.longitude + 180.0) / 360.0 * worldSize;
        double cy = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        double px = cx + (x - width / 2.0);
        double py = cy + (y - height / 2.0);
        double lng = px / worldSize * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / worldSize))));
        return new LatLng(lat, lng);
    }
}
