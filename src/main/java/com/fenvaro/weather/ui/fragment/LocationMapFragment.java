/*
 * Wraps the map fragment's view so a listener hears when the user touches the map. onCreateView
 * lays a transparent TouchableWrapper over the map view, and the wrapper calls
 * listener.onMapTouched on press and release before passing the event on.
 */
package com.fenvaro.weather.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.SupportMapFragment;

public class LocationMapFragment extends SupportMapFragment {

    /**
     * May be null, in which case touches are only passed on.
     */
    public TouchListener listener;

    public interface TouchListener {
        void onMapTouched();
    }

    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }

        /**
         * A tap gives two callbacks, one on ACTION_DOWN and one on ACTION_UP; moves and cancels
         * are not reported. The wrapper has no children and is not clickable, so it does not take
         * the event, and the map beneath still gets the gesture.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            int action = event.getAction();
            // mapView 交互监听
            if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
                    && listener != null) {
                listener.onMapTouched();
            }
            return super.dispatchTouchEvent(event);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view from SupportMapFragment is cast to ViewGroup so the wrapper can be added as its
        // last child, drawn on top at full size.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout frameLayout = new TouchableWrapper(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) view).addView(frameLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
