package androidx.fragment.app;

import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivitySearchLocation;

import DataModels.AlertItem;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import util.ListUtils;

/**
 * The app's own click callbacks, grouped in one class (the build put the group under this library
 * package name; it is not Fragment code). Built from an ActivitySearchLocation, it is the search
 * list's item click: the tapped city is added like a picked Japanese city (network, the limit of
 * 10 locations and duplicates are checked first). Built from an HourlyDetailFragment, it is the
 * WeatherBit hourly list's retry, which replays a click on the WeatherBit layout.
 */
public final class h0_2 implements OnItemClickListener, ActivitySwitchDatasourceDetailBase.DetailCallback {
    public final Object target;

    public h0_2(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ActivitySearchLocation activity = (ActivitySearchLocation) target;
        AlertItem city = (AlertItem) adapter.getItem(position);
        if (!ListUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.has_no_net), Toast.LENGTH_SHORT).show();
            return;
        }
        if (WeatherDataSource.getWeatherDataList().size() >= 10) {
            Toast.makeText(activity, activity.getString(R.string.fragment_manager_location_list_exceed), Toast.LENGTH_LONG).show();
            return;
        }
        for (WeatherData locationItem : WeatherDataSource.getWeatherDataList()) {
            if (city.latitude == locationItem.cityInfo.latitude && city.longitude == locationItem.cityInfo.longitude) {
                Toast.makeText(activity, activity.getString(R.string.has_exist), Toast.LENGTH_LONG).show();
                return;
            }
        }
        activity.addLocation(city);
    }

    @Override
    public final void onRetry() {
        ((HourlyDetailFragment) target).binding.wbLayout.callOnClick();
    }
}
