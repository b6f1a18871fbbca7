/* Stand-in for Google Maps (com.google.android.gms:play-services-maps, not served by any registry). Only the members the app calls; it draws no tiles and hands back the coordinates of a tap. */
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /** Delivers the map on the main looper. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        mapView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && map.onMapClickListener != null) {
                map.onMapClickListener.onMapClick(map.fromScreen(event.getX(), event.getY(), v.getWidth(), v.getHeight(),
                        v.getResources().getDisplayMetrics().density));
            }
            return true;
        });
        return mapView;
    }
}
