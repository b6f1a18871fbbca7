/*
 * Builds the info screen as one ImageView with no parent layout, and the button itself is the
 * fragment's root view. The container is ignored, and the click listener is given 1 and this
 * fragment.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.aqi.WeatherClickListener;

/**
 * Air-quality info page. Its info button opens the AQI description dialog
 * (WeatherClickListener kind 1).
 */
public class InfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView infoButton = new ImageView(inflater.getContext());
        infoButton.setImageResource(android.R.drawable.ic_menu_info_details);
        infoButton.setOnClickListener(new WeatherClickListener(1, this));
        return infoButton;
    }
}
