/*
 * Shows the current conditions of the observed city: an icon, temperature and description from the
 * first valid hourly entry, plus a two-column grid of detail rows. Each CityWeather from
 * AppViewModel.getCurrent() is stored in helper and passed through refreshWeather. That method
 * either registers this activity as the city's update listener and requests an update, or
 * unregisters it, and in both cases posts updateRunnable to redraw. A successful update calls
 * updateDataSuccess, which runs refreshWeather again; onDestroy removes the listener. Tapping the
 * header goes back, and tapping the health title opens ActivityWeatherHealth.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.HourlyWeatherEntity;

import c.a.a.a.d.CityWeather;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.adapter.SimpleItemAdapter;

import d.d.b.a.AppViewModel;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.WeatherFormatter;
import d.d.f.b.DetailItem;
import lib.weather.main.event.PageTracker;
import icons.WeatherIconMapper;

import java.util.ArrayList;
import java.util.List;

import weather.forecast.channel.R;

public class CurrentActivity extends BaseActivity
    implements CityWeather.CityUpdateListener
{
    public TextView tempText;
    public TextView descText;
    public View healthTitleView;
    public SimpleItemAdapter adapter;
    public AppCompatImageView iconView;

    /**
     * Redraws from whatever helper holds when it runs. Any exception is only printed, so a failure
     * partway through keeps the views already set and leaves the grid unchanged, because
     * setNewData comes last.
     */
    public final Runnable updateRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            try
            {
                final CityWeather weatherCache = helper;
                if (weatherCache == null)
                {
                    return;
                }

                final String location = getString(R.string.current)
                    + " \u00b7 " + helper.getCity().getName();
                titleView.setText(location);

                List<DetailItem> detailItemList = new ArrayList<>();

                final List<HourlyWeatherEntity> hourlyWeatherEntities
                    = WeatherFormatter.getValidHourlyWeathers(helper.getHourlyWeathers());
                // With no valid hourly entry the title is already updated, but the icon, texts and
                // grid keep their previous content.
                if (NetworkUtils.isEmpty(hourlyWeatherEntities))
                {
                    return;
                }

                // This is the first entry that getValidHourlyWeathers keeps. All fourteen grid
                // rows come from this one hour.
                HourlyWeatherEntity hourlyWeatherEntity = hourlyWeatherEntities.get(0);

                iconView.setImageResource(
                    WeatherIconMapper.getIconRes(hourlyWeatherEntity.getWeatherCode()));
                tempText.setText(
                    WeatherFormatter.formatTemperature(hourlyWeatherEntity.getTemperature()));

                descText.setText(
                    hourlyWeatherEntity.getWeatherDesc());

                // 体感温度
                String feelT = WeatherFormatter.formatTemperature(hourlyWeatherEntity.getRealFeelTemperature());
                detailItemList.add(new DetailItem(R.mipmap.ic_data_wet_bulb_temp, getString(R.string.feels_like), feelT));

                // 露点
                String dewpoint = WeatherFormatter.formatTemperature(hourlyWeatherEntity.getDewPoint());
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_dewpoint, getString(R.string.dew_point), dewpoint));

                // 湿度
                String humidityValue = (int) hourlyWeatherEntity.getHumidity() + "%";
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_humidity, getString(R.string.relative_humidity), humidityValue));

                // 降水概率
                int precipitationProbabilityValue = (int) hourlyWeatherEntity.getRainProbability();
                String pProb = precipitationProbabilityValue + "%";
                // The "{rain}" placeholder is removed and the result trimmed, leaving only the
                // label; the value is passed separately as pProb.
                String pProbStr = getString(R.string.rain_chance).replace("{rain}", "").trim();
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_chanceofrain, pProbStr, pProb));

                // 降雨
                String rain = WeatherFormatter.formatPrecipitation(hourlyWeatherEntity.getRainfall());
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_rain, getString(R.string.Accu_Precipitation), rain));

                // 降雪概率
                String snowPProb = (int) hourlyWeatherEntity.getSnowProbability() + "%";
                String snowPProbStr = getString(R.string.snow_chance).replace("{snow}", "").trim();
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_snow_chanceofsnow, snowPProbStr, snowPProb));

                // 降雪
                String snow = WeatherFormatter.formatPrecipitation(hourlyWeatherEntity.getSnowfall());
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_snow, getString(R.string.Accu_Snow), snow));

                // 风向
                String windD = (int) hourlyWeatherEntity.getWindDegree() + "° " + hourlyWeatherEntity.getWindDirection();
                detailItemList.add(new DetailItem(R.mipmap.ic_daily_windfrom, getString(R.string.wind_from), windD));

                // 风速
                String windS = WeatherFormatter.formatWindSpeed(hourlyWeatherEntity.getWindSpeed());
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_windspeed, getString(R.string.wind_speed), windS));

                // 阵风
                String windG = WeatherFormatter.formatWindSpeed(hourlyWeatherEntity.getWindGust());
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_windgust, getString(R.string.wind_gust), windG));

                // 紫外线
                String uvLevel = "Level." + hourlyWeatherEntity.getUvIndex() + " " + hourlyWeatherEntity.getUvDesc();
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_uv, getString(R.string.uv_index), uvLevel));

                // 能见度
                String vis = WeatherFormatter.formatVisibility(hourlyWeatherEntity.getVisibility());
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_visibility, getString(R.string.visibility), vis));

                // 云量
                String cloudCoverValue = (int) hourlyWeatherEntity.getCloudCover() + "%";
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_cloudcover, getString(R.string.cloud_cover), cloudCoverValue));

                // 云底高度
                String ceilling = (int) hourlyWeatherEntity.getCeiling() + "m";
                detailItemList.add(new DetailItem(R.mipmap.ic_hourly_ceilling, getString(R.string.ceiling), ceilling));

                // The list is built fresh on each run, so setNewData replaces all rows instead of
                // appending to them.
                adapter.setNewData(detailItemList);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    private void onBackClicked(View view)
    {
        onBackPressed();
    }

    private void onHealthClicked(View view)
    {
        ActivityWeatherHealth.actionStart(this);
    }

    private void onWeatherUpdated(CityWeather weather)
    {
        this.helper = weather;
        refreshWeather();
    }

    public static void actionStart(Context context)
    {
        Intent intent = new Intent(context, CurrentActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as an application or service
        // context, start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_current;
    }

    @Override
    public void afterViewsReady()
    {
        AppViewModel.getCurrent().observe(this, this::onWeatherUpdated);
        PageTracker.e();
    }

    public final void refreshWeather()
    {
        final CityWeather weatherCache = helper;
        if (weatherCache == null)
        {
            return;
        }
        // A non-zero code from getUpdateFlags(12) requests an update; zero detaches the listener.
        int code = weatherCache.getUpdateFlags(12);
        if (code != 0)
        {
            // The toast only warns. The update is still requested when NetworkUtils.i is false.
            if (!NetworkUtils.isNetworkAvailable(this))
            {
                Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            }
            // The listener is registered before the request, so a result delivered by
            // requestUpdate finds this activity already listening.
            helper.addListener(this);
            helper.requestUpdate(code);
        }else
        {
            helper.removeListener(this);
        }
        // The redraw is posted whether or not an update was requested, so cached data shows
        // straight away. pageContainer must already be set by initData2.
        pageContainer.post(updateRunnable);
    }

    @Override
    public void onBackPressed()
    {
        PageTracker.i();
        // adContainer is the bottom ad view found in initData2. It fades over 400 ms while the
        // default back handling runs.
        if (adContainer != null)
            adContainer.animate()
                .alpha(0f)
                .setDuration(400)
                .start();
        super.onBackPressed();
    }

    @Override
    public void initViews()
    {
        headerView.setOnClickListener(this::onBackClicked);
        // Both views are assigned in initData2, so this needs initData2 to have run first.
        healthTitleView.setOnClickListener(this::onHealthClicked);
    }

    @Override
    public void initData2()
    {
        pageContainer = findViewById(R.id.activity_root);
        topBanner = findViewById(R.id.view_title);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.current));
        headerView = findViewById(R.id.btn_back);

        RecyclerView recyclerCurrent = findViewById(R.id.recycler_current);
        adapter = new SimpleItemAdapter(R.layout.item_recycler_simple_grid);
        // Two spans per row, so the fourteen detail items fill seven rows.
        recyclerCurrent.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerCurrent.setAdapter(adapter);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        iconView = findViewById(R.id.iv_current_image);
        tempText = findViewById(R.id.tv_current_temp);
        descText = findViewById(R.id.tv_current_desc);
        healthTitleView = findViewById(R.id.tv_health_title);

        adPlaceholder = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        updateGiftViews();
        adContainer = findViewById(R.id.view_bottom_ad);
        loadBannerAd();
    }

    @Override
    public void updateDataError(int errorCode)
    {
    }

    @Override
    public void updateDataSuccess(int currentPosition)
    {
        // Each success callback re-runs refreshWeather, which checks getUpdateFlags(12) again and reposts the
        // update.
        refreshWeather();
    }

    @Override
    public void onDestroy()
    {
        // helper is null if no data ever arrived. Otherwise this activity is removed as the city's
        // listener before teardown, so no later update reaches updateDataSuccess here.
        if (helper != null)
        {
            helper.removeListener(this);
        }
        super.onDestroy();
    }
}
