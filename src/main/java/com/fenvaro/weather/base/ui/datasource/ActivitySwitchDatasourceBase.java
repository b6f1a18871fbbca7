package com.fenvaro.weather.base.ui.datasource;

import ads.UnitFormatter;
import ads.UnitPreferences;

import app.weather.detail.WeatherDataObserver;
import app.weather.detail.WindowBackgroundObserver;

import icons.WeatherIconLoader;

import observers.RadarLayerObserver;
import observers.RadarSettingsObserver;

import DataModels.CacheResult;
import DataModels.CurrentWeather;

import com.fenvaro.promotion.ads.helper.AdHelper;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Lets the user compare three weather sources and pick one. Keys 2, 3 and 4 stand for the wwo, wb
 * and ow cards and radio buttons throughout.
 */
public abstract class ActivitySwitchDatasourceBase<T extends ActivityDatasourceSwitchBaseBinding> extends BaseActivity<T> {
    public static final int initialFlag = 0;

    /**
     * Read once at construction; updateDatasourceUi reads the current value again instead.
     */
    public final int datasourceType = WeatherDataSource.getDatasourceType();
    /**
     * ARGB: alpha 0x22 (34 of 255, about 13% opaque) over light grey.
     */
    public final int backgroundColor = 0x22eeeeee;

    public WeatherData weatherManager;

    /**
     * Set when a failed update finds no cache entry for that source. Cleared only when
     * updateDatasourceUi finds current weather for it.
     */
    public boolean wwoFailed = false;
    public boolean wbFailed = false;
    public boolean owFailed = false;
    /**
     * -1 means nothing picked yet; updateRadioChecked then leaves the radios as they are.
     */
    public int selectedDatasource = -1;

    @Override
    public final void initViews() {
        AdHelper.Companion.getFactory(ApplicationWeatherBase.getInstance()).attach(this);

        binding.titleView.tvTitle.setText(getString(R.string.fenvaro_datasource));

        RadarSettingsObserver.liveData.observe(this, new WindowBackgroundObserver(this, 0));

        String wwoEt = getString(R.string.fenvaro_datasource_promote) + " World Weather Online";
        binding.worldWeatherOnline.setText(wwoEt);

        String wbEt = getString(R.string.fenvaro_datasource_promote) + " Weather Bit";
        binding.weatherBit.setText(wbEt);

        String owEt = getString(R.string.fenvaro_datasource_promote) + " Open Weather";
        binding.openWeather.setText(owEt);

        // Placeholder until cached data arrives. Unit 0 shows Celsius; any other value shows
        // Fahrenheit.
        String tempTv = "-- ";
        if (UnitPreferences.getTemperatureUnit() == 0) {
            tempTv += "℃";
        } else {
            tempTv += "℉";
        }
        binding.wwoTempTv.setText(tempTv);
        binding.wbTempTv.setText(tempTv);
        binding.owTempTv.setText(tempTv);
        String desc = getString(R.string.fenvaro_tap_re_fetch);
        binding.wwoDescTv.setText(desc);
        binding.wbDescTv.setText(desc);
        binding.owDescTv.setText(desc);

        binding.wwoLayout.setBackgroundColor(backgroundColor);
        binding.wbLayout.setBackgroundColor(backgroundColor);
        binding.owLayout.setBackgroundColor(backgroundColor);

        RadarLayerObserver.liveData.observe(this, new WeatherDataObserver(this));

        if (rtl) {
            binding.titleView.btnBack.setRotation(180);
        }
    }

    @Override
    public final void initData() {
        binding.titleView.btnBack.setOnClickListener(v -> finish());
        binding.wwoDescTv.setOnClickListener(v -> {

            handleCardClick(binding.wwoCard);
        });
        binding.wbDescTv.setOnClickListener(v -> {

            handleCardClick(binding.wbCard);
        });
        binding.owDescTv.setOnClickListener(v -> {

            handleCardClick(binding.owCard);
        });
    }

    // Retries the fetch if any source failed, otherwise selects the tapped source
    public final void handleCardClick(CardView cardView) {
        // Any failed source is reset to the tap-to-retry prompt. One failure is enough to refetch
        // instead of selecting, so tapping a working card also starts an update.
        if (wwoFailed) {
            String desc = getString(R.string.fenvaro_tap_re_fetch);
            binding.wwoDescTv.setText(desc);
        }
        if (wbFailed) {
            String desc = getString(R.string.fenvaro_tap_re_fetch);
            binding.wbDescTv.setText(desc);
        }
        if (owFailed) {
            String desc = getString(R.string.fenvaro_tap_re_fetch);
            binding.owDescTv.setText(desc);
        }

        if (!wwoFailed && !wbFailed && !owFailed) {
            // Does nothing until updateDatasourceUi has set the card listeners.
            cardView.callOnClick();
        } else {
            requestUpdate();
        }
    }

    public final void requestUpdate() {
        // 512 is 0x200, the bit onUpdateSucceed checks. A returned mask of 0 means nothing to
        // update, so no listener is added and no update starts.
        int updateMask = weatherManager.beginUpdate(512);
        if (updateMask != 0) {
            // Reusing one instance lets onDestroy remove it with a single call. A non-null
            // listener also implies weatherManager was set.
            if (updateListener == null) updateListener = new UpdateListener();
            weatherManager.addUpdateListener(updateListener);
            weatherManager.update(updateMask, true);
        }
    }

    @SuppressLint("WrongConstant")
    public final void updateDatasourceUi() {
        // Reflects the stored source. Types other than 2, 3 and 4 leave the radios unchanged.
        if (WeatherDataSource.getDatasourceType() == 2) {
            binding.wwoRb.setChecked(true);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(false);
        } else if (WeatherDataSource.getDatasourceType() == 3) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(true);
            binding.owRb.setChecked(false);
        } else if (WeatherDataSource.getDatasourceType() == 4) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(true);
        }

        // A missing key or null current weather leaves that card's placeholder and failed flag as
        // they were.
        SparseArray<CacheResult> cacheResults = this.weatherManager.getCacheResults();
        //wwo
        CacheResult wwo = cacheResults.get(2);
        if (wwo != null) {
            CurrentWeather currentWeather = wwo.getCurrentWeather();
            if (currentWeather != null) {
                wwoFailed = false;
                binding.wwoTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                binding.wwoDescTv.setText(currentWeather.description);
                // Clears the underline that the failure path puts on the same text.
                binding.wwoDescTv.getPaint().setUnderlineText(false);
                Object iconRes = getIconRes(currentWeather.iconCode);
                if (iconRes instanceof String[]) {
                    WeatherIconLoader.load(binding.wwoIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                } else {
                    binding.wwoIcon.setImageResource((int) iconRes);
                }
            }
        }
        //wb
        CacheResult wb = cacheResults.get(3);
        if (wb != null) {
            CurrentWeather currentWeather = wb.getCurrentWeather();
            if (currentWeather != null) {
                wbFailed = false;
                binding.wbTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                binding.wbDescTv.setText(currentWeather.description);
                binding.wbDescTv.getPaint().setUnderlineText(false);
                Object iconRes = getIconRes(currentWeather.iconCode);
                if (iconRes instanceof String[]) {
                    WeatherIconLoader.load(binding.wbIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                } else {
                    binding.wbIcon.setImageResource((int) iconRes);
                }
            }
        }
        //ow
        CacheResult ow = cacheResults.get(4);
        if (ow != null) {
            CurrentWeather currentWeather = ow.getCurrentWeather();
            if (currentWeather != null) {
                owFailed = false;
                binding.owTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                binding.owDescTv.setText(currentWeather.description);
                binding.owDescTv.getPaint().setUnderlineText(false);
                Object iconRes = getIconRes(currentWeather.iconCode);
                if (iconRes instanceof String[]) {
                    WeatherIconLoader.load(binding.owIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                } else {
                    binding.owIcon.setImageResource((int) iconRes);
                }
            }
        }

        // Listeners are set only once data has arrived. Cards and radios only change
        // selectedDatasource and the radios; nothing here stores the choice.
        binding.wwoCard.setOnClickListener(v -> {
            selectedDatasource = 2;
            updateRadioChecked();
        });
        binding.wbCard.setOnClickListener(v -> {
            selectedDatasource = 3;
            updateRadioChecked();
        });
        binding.owCard.setOnClickListener(v -> {
            selectedDatasource = 4;
            updateRadioChecked();
        });

        binding.wwoRb.setOnClickListener(v -> {
            selectedDatasource = 2;
            updateRadioChecked();
        });
        binding.wbRb.setOnClickListener(v -> {
            selectedDatasource = 3;
            updateRadioChecked();
        });
        binding.owRb.setOnClickListener(v -> {
            selectedDatasource = 4;
            updateRadioChecked();
        });

        // Confirm behaves like back.
        binding.btnConfirm.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    public UpdateListener updateListener;

    public final class UpdateListener implements WeatherData.UpdateCallback {

        @Override
        public final void onUpdateSucceed(int updateMask) {
            // Ignores updates that lack the 0x200 bit requested in requestUpdate.
            if ((updateMask & 0x200) != 0) {
                updateDatasourceUi();
            }
        }

        @Override
        public final void onUpdateFailed(int source, boolean radar) {
            // One failure text is shared by all three cards.
            String failed = getString(R.string.weather_pull_to_) + ", " + getString(2131953652);
            SparseArray<CacheResult> cacheResults = weatherManager.getCacheResults();
            //wwo
            CacheResult wwo = cacheResults.get(2);
            if (wwo != null) {
                CurrentWeather currentWeather = wwo.getCurrentWeather();
                // Returning here also skips the wb and ow cards for this failure.
                if (currentWeather == null) {
                    return;
                }
                binding.wwoCard.setVisibility(View.VISIBLE);
                binding.wwoTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                binding.wwoDescTv.setText(currentWeather.description);
                binding.wwoDescTv.getPaint().setUnderlineText(false);
                Object iconRes = getIconRes(currentWeather.iconCode);
                if (iconRes instanceof String[]) {
                    WeatherIconLoader.load(binding.wwoIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                } else {
                    binding.wwoIcon.setImageResource((int) iconRes);
                }
            } else {
                wwoFailed = true; // 当前接口更新失败，需要获取新的值
                binding.wwoDescTv.setText(failed);
                binding.wwoDescTv.getPaint().setUnderlineText(true);
            }

            //wb
            CacheResult wb = cacheResults.get(3);
            if (wb != null) {
                CurrentWeather currentWeather = wb.getCurrentWeather();
                // Returning here also skips the ow card.
                if (currentWeather == null) {
                    return;
                }
                binding.wbCard.setVisibility(View.VISIBLE);
                binding.wbTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                binding.wbDescTv.setText(currentWeather.description);
                binding.wbDescTv.getPaint().setUnderlineText(false);
                Object iconRes = getIconRes(currentWeather.iconCode);
                if (iconRes instanceof String[]) {
                    WeatherIconLoader.load(binding.wbIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                } else {
                    binding.wbIcon.setImageResource((int) iconRes);
                }
            } else {
                wbFailed = true; // 当前接口更新失败，需要获取新的值
                binding.wbDescTv.setText(failed);
                binding.wbDescTv.getPaint().setUnderlineText(true);
            }

            //ow
            CacheResult ow = cacheResults.get(4);
            if (ow != null) {
                CurrentWeather currentWeather = ow.getCurrentWeather();
                if (currentWeather != null) {
                    binding.owCard.setVisibility(View.VISIBLE);
                    binding.owTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                    binding.owDescTv.setText(currentWeather.description);
                    binding.owDescTv.getPaint().setUnderlineText(false);
                    Object iconRes = getIconRes(currentWeather.iconCode);
                    if (iconRes instanceof String[]) {
                        WeatherIconLoader.load(binding.owIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                    } else {
                        binding.owIcon.setImageResource((int) iconRes);
                    }
                }
            } else {
                owFailed = true; // 当前接口更新失败，需要获取新的值
                binding.owDescTv.setText(failed);
                binding.owDescTv.getPaint().setUnderlineText(true);
            }
        }
    }

    public final void updateRadioChecked() {
        if (selectedDatasource == 2) {
            binding.wwoRb.setChecked(true);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(false);
        } else if (selectedDatasource == 3) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(true);
            binding.owRb.setChecked(false);
        } else if (selectedDatasource == 4) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in requestUpdate once the screen is destroyed.
        if (updateListener != null) weatherManager.removeUpdateListener(updateListener);
    }

    public abstract Integer getIconRes(int iconCode);
}
