/*
 * Builds a centred column of two text views in code and shows a loading text. It then asks
 * AirRepository for the city's air feed on a ThreadPools background thread and posts the result to
 * the main thread. There, showFeed replaces the text with the AQI level and advice, or with a
 * failure message. Without a city argument nothing is fetched and the loading text stays.
 */
package d.d.f.e.h;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import atreides.app.weather.base.entities.CityEntity;
import com.fenvaro.air.db.entity.LocationFeed;
import lib.shared.air.data.AirRepository;
import lib.shared.air.util.AdUtils;
import lib.weather.base.core.utils.ThreadPools;
import weather.forecast.channel.R;

/**
 * The air-quality page of AqiActivity: the city's AQI with its level and advice, fetched in the
 * background. It reads the city ("cityEntity") and the light-theme flag ("isLight") from its
 * arguments, the keys AqiActivity puts them under; the light theme uses dark text.
 */
public class AqiFragment extends Fragment {
    public CityEntity cityEntity;
    public boolean isLight = true;
    public TextView titleView;
    public TextView descView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key leaves the city null, which skips the fetch below.
            cityEntity = args.getParcelable("cityEntity");
            isLight = args.getBoolean("isLight", true);
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        titleView = new TextView(inflater.getContext());
        titleView.setTextSize(28);
        descView = new TextView(inflater.getContext());
        descView.setGravity(Gravity.CENTER);
        int textColor = isLight ? Color.BLACK : Color.WHITE;
        titleView.setTextColor(textColor);
        descView.setTextColor(textColor);
        root.addView(titleView);
        root.addView(descView);
        titleView.setText(R.string.loading);
        if (cityEntity != null) {
            // The lambda reads this local copy, so a later change of the field does not affect the
            // running fetch.
            CityEntity city = cityEntity;
            ThreadPools.getInstance().background().execute(() -> {
                LocationFeed feed = AirRepository.getInstance().getLocationFeed(city.getId(), city.getKey(),
                        city.getLatitude(), city.getLongitude());
                // The views are touched only on the main thread, so the result is posted there.
                new Handler(Looper.getMainLooper()).post(() -> showFeed(feed));
            });
        }
        return root;
    }

    private void showFeed(LocationFeed feed) {
        // The fetch may finish after the fragment left its activity, and getString below needs an
        // attached fragment.
        if (!isAdded()) {
            return;
        }
        // A missing feed or a negative AQI such as -1 shows the failure texts instead.
        if (feed == null || feed.getAqi() < 0) {
            titleView.setText(R.string.fenvaro_sorry);
            descView.setText(R.string.fenvaro_fail_to_load);
            return;
        }
        // For an AQI of 42 the title reads "AQI 42 · " followed by the level title that AdUtils
        // picks for 42.
        titleView.setText("AQI " + feed.getAqi() + " · " + getString(AdUtils.getLevelTitleRes(feed.getAqi(), 0)));
        descView.setText(AdUtils.getLevelDescRes(feed.getAqi()));
    }
}
