/*
 * Lets the user compare and pick one of three weather data sources, keyed 2, 3 and 4 both in the
 * weather manager's cache results and in WeatherDataSource's type. initViews fills each source row
 * with placeholder text, and initData routes taps on each description to handleCardClick.
 * requestUpdate starts a fetch that reports back through one shared UpdateListener. On a
 * successful update carrying bit 0x200, updateDatasourceUi redraws the cards and installs the
 * listeners that set selectedDatasource. On a failed update, sources with no cache entry are
 * marked failed, so the next tap retries the fetch.
 */
package com.fenvaro.weather.base.ui.datasource;

import ads.UnitFormatter;
import ads.UnitPreferences;

import app.weather.detail.WeatherDataObserver;
import app.weather.detail.WindowBackgroundObserver;

import common.WeatherIconLoader;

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

public abstract class ActivitySwitchDatasourceBase<T extends ActivityDatasourceSwitchBaseBinding> extends BaseActivity<T> {
    public static final int initialFlag = 0;

    /**
     * Read once when the activity is constructed; updateDatasourceUi queries
     * WeatherDataSource.getDatasourceType() again rather than using this value.
     */
    public final int datasourceType = WeatherDataSource.getDatasourceType();
    /**
     * ARGB color: alpha 0x22 (34 of 255, about 13% opacity) over light grey 0xeeeeee, applied to
     * all three source rows.
     */
    public final int backgroundColor = 0x22eeeeee;

    /**
     * Must be non-null before requestUpdate or updateDatasourceUi runs, since both dereference it
     * without a check.
     */
    public WeatherData weatherManager;

    /**
     * Each flag is set in onUpdateFailed when its source has no cache entry and cleared in
     * updateDatasourceUi once that source has current weather; while any is true, description taps
     * retry instead of selecting.
     */
    public boolean wwoFailed = false;
    public boolean wbFailed = false;
    public boolean owFailed = false;
    /**
     * -1 means nothing picked yet; updateRadioChecked only reacts to 2, 3 or 4, so -1 leaves the
     * radios unchanged.
     */
    public int selectedDatasource = -1;

    @Override
    public final void initViews() {
        AdHelper.Companion.getFactory(ApplicationWeatherBase.getInstance()).attach(this);

        viewBinding.titleView.tvTitle.setText(getString(R.string.fenvaro_datasource));

        RadarSettingsObserver.liveData.observe(this, new WindowBackgroundObserver(this, 0));

        String wwoEt = getString(R.string.fenvaro_datasource_promote) + " World Weather Online";
        viewBinding.worldWeatherOnline.setText(wwoEt);

        String wbEt = getString(R.string.fenvaro_datasource_promote) + " Weather Bit";
        viewBinding.weatherBit.setText(wbEt);

        String owEt = getString(R.string.fenvaro_datasource_promote) + " Open Weather";
        viewBinding.openWeather.setText(owEt);

        // Placeholder until data arrives, e.g. "-- ℃" when the unit preference is 0 and "-- ℉" for
        // any other value.
        String tempTv = "-- ";
        if (UnitPreferences.getTemperatureUnit() == 0) {
            tempTv += "℃";
        } else {
            tempTv += "℉";
        }
        viewBinding.wwoTempTv.setText(tempTv);
        viewBinding.wbTempTv.setText(tempTv);
        viewBinding.owTempTv.setText(tempTv);
        String desc = getString(R.string.fenvaro_tap_re_fetch);
        viewBinding.wwoDescTv.setText(desc);
        viewBinding.wbDescTv.setText(desc);
        viewBinding.owDescTv.setText(desc);

        viewBinding.wwoLayout.setBackgroundColor(backgroundColor);
        viewBinding.wbLayout.setBackgroundColor(backgroundColor);
        viewBinding.owLayout.setBackgroundColor(backgroundColor);

        RadarLayerObserver.liveData.observe(this, new WeatherDataObserver(this));

        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(v -> finish());
        // Only the description texts are wired here; the cards get their own click listeners later
        // in updateDatasourceUi.
        viewBinding.wwoDescTv.setOnClickListener(v -> {

            handleCardClick(viewBinding.wwoCard);
        });
        viewBinding.wbDescTv.setOnClickListener(v -> {

            handleCardClick(viewBinding.wbCard);
        });
        viewBinding.owDescTv.setOnClickListener(v -> {

            handleCardClick(viewBinding.owCard);
        });
    }

    // Retries the fetch if any source failed, otherwise selects the tapped source
    public final void handleCardClick(CardView cardView) {
        // A failed source's text is switched from the underlined failure prompt back to the
        // re-fetch prompt before the retry starts.
        if (wwoFailed) {
            String desc = getString(R.string.fenvaro_tap_re_fetch);
            viewBinding.wwoDescTv.setText(desc);
        }
        if (wbFailed) {
            String desc = getString(R.string.fenvaro_tap_re_fetch);
            viewBinding.wbDescTv.setText(desc);
        }
        if (owFailed) {
            String desc = getString(R.string.fenvaro_tap_re_fetch);
            viewBinding.owDescTv.setText(desc);
        }

        // Example: with wbFailed true, tapping the wwo description resets wb's text and calls
        // requestUpdate instead of selecting wwo. Until updateDatasourceUi has set the card
        // listeners, callOnClick has no listener from this class to run.
        if (!wwoFailed && !wbFailed && !owFailed) {
            cardView.callOnClick();
        } else {
            requestUpdate();
        }
    }

    public final void requestUpdate() {
        // Passes 512 (0x200, the same bit onUpdateSucceed checks) and gets back a mask; 0 means no
        // listener is added and no update starts.
        int updateMask = weatherManager.beginUpdate(512);
        if (updateMask != 0) {
            if (updateListener == null) updateListener = new UpdateListener();
            weatherManager.addUpdateListener(updateListener);
            weatherManager.update(updateMask, true);
        }
    }

    @SuppressLint("WrongConstant")
    public final void updateDatasourceUi() {
        // The radios follow WeatherDataSource.getDatasourceType(); a value other than 2, 3 or 4
        // leaves all three as they are.
        if (WeatherDataSource.getDatasourceType() == 2) {
            viewBinding.wwoRb.setChecked(true);
            viewBinding.wbRb.setChecked(false);
            viewBinding.owRb.setChecked(false);
        } else if (WeatherDataSource.getDatasourceType() == 3) {
            viewBinding.wwoRb.setChecked(false);
            viewBinding.wbRb.setChecked(true);
            viewBinding.owRb.setChecked(false);
        } else if (WeatherDataSource.getDatasourceType() == 4) {
            viewBinding.wwoRb.setChecked(false);
            viewBinding.wbRb.setChecked(false);
            viewBinding.owRb.setChecked(true);
        }

        SparseArray<CacheResult> cacheResults = this.weatherManager.getCacheResults();
        //wwo
        CacheResult wwo = cacheResults.get(2);
        if (wwo != null) {
            CurrentWeather currentWeather = wwo.getCurrentWeather();
            if (currentWeather != null) {
                // Clearing the flag here is what lets handleCardClick go back to selecting instead
                // of retrying.
                wwoFailed = false;
                viewBinding.wwoTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                viewBinding.wwoDescTv.setText(currentWeather.description);
                // Removes the underline that onUpdateFailed adds to mark a tappable retry.
                viewBinding.wwoDescTv.getPaint().setUnderlineText(false);
                // getIconRes returns an Integer that the int cast below unboxes, so a null return
                // would throw NullPointerException.
                Object iconRes = getIconRes(currentWeather.iconCode);
                if (iconRes instanceof String[]) {
                    WeatherIconLoader.load(viewBinding.wwoIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                } else {
                    viewBinding.wwoIcon.setImageResource((int) iconRes);
                }
            }
        }
        //wb
        CacheResult wb = cacheResults.get(3);
        if (wb != null) {
            CurrentWeather currentWeather = wb.getCurrentWeather();
            if (currentWeather != null) {
                wbFailed = false;
                viewBinding.wbTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                viewBinding.wbDescTv.setText(currentWeather.description);
                viewBinding.wbDescTv.getPaint().setUnderlineText(false);
                Object iconRes = getIconRes(currentWeather.iconCode);
                if (iconRes instanceof String[]) {
                    WeatherIconLoader.load(viewBinding.wbIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                } else {
                    viewBinding.wbIcon.setImageResource((int) iconRes);
                }
            }
        }
        //ow
        CacheResult ow = cacheResults.get(4);
        if (ow != null) {
            CurrentWeather currentWeather = ow.getCurrentWeather();
            if (currentWeather != null) {
                owFailed = false;
                viewBinding.owTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                viewBinding.owDescTv.setText(currentWeather.description);
                viewBinding.owDescTv.getPaint().setUnderlineText(false);
                Object iconRes = getIconRes(currentWeather.iconCode);
                if (iconRes instanceof String[]) {
                    WeatherIconLoader.load(viewBinding.owIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                } else {
                    viewBinding.owIcon.setImageResource((int) iconRes);
                }
            }
        }

        // The listeners are only installed here, so selecting becomes possible after
        // updateDatasourceUi has run; each later call replaces the previous listeners.
        viewBinding.wwoCard.setOnClickListener(v -> {
            selectedDatasource = 2;
            updateRadioChecked();
        });
        viewBinding.wbCard.setOnClickListener(v -> {
            selectedDatasource = 3;
            updateRadioChecked();
        });
        viewBinding.owCard.setOnClickListener(v -> {
            selectedDatasource = 4;
            updateRadioChecked();
        });

        viewBinding.wwoRb.setOnClickListener(v -> {
            selectedDatasource = 2;
            updateRadioChecked();
        });
        viewBinding.wbRb.setOnClickListener(v -> {
            selectedDatasource = 3;
            updateRadioChecked();
        });
        viewBinding.owRb.setOnClickListener(v -> {
            selectedDatasource = 4;
            updateRadioChecked();
        });

        // Confirm goes through the back-press dispatcher, so any registered back callbacks run
        // before the default handling.
        viewBinding.btnConfirm.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    /**
     * Null until requestUpdate first needs it; onDestroy uses the null check to skip removal when
     * nothing was registered.
     */
    public UpdateListener updateListener;

    /**
     * Receives results for updates started in requestUpdate and writes to the outer activity's
     * views and failed flags.
     */
    public final class UpdateListener implements WeatherData.UpdateCallback {

        @Override
        public final void onUpdateSucceed(int updateMask) {
            // 0x200 is 512, the bit passed to beginUpdate; updates without it leave the cards
            // untouched.
            if ((updateMask & 0x200) != 0) {
                updateDatasourceUi();
            }
        }

        @Override
        public final void onUpdateFailed(int source, boolean radar) {
            // One combined prompt, shown underlined on every source that has no cache entry.
            String failed = getString(R.string.weather_pull_to_) + ", " + getString(R.string.tap_to_retry);
            SparseArray<CacheResult> cacheResults = weatherManager.getCacheResults();
            //wwo
            CacheResult wwo = cacheResults.get(2);
            // A source with cached weather is redrawn and its card made visible, but its failed
            // flag is left as it was.
            if (wwo != null) {
                CurrentWeather currentWeather = wwo.getCurrentWeather();
                // A null current weather leaves this card as it is; wb and ow are still handled.
                if (currentWeather != null) {
                    viewBinding.wwoCard.setVisibility(View.VISIBLE);
                    viewBinding.wwoTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                    viewBinding.wwoDescTv.setText(currentWeather.description);
                    viewBinding.wwoDescTv.getPaint().setUnderlineText(false);
                    Object iconRes = getIconRes(currentWeather.iconCode);
                    if (iconRes instanceof String[]) {
                        WeatherIconLoader.load(viewBinding.wwoIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                    } else {
                        viewBinding.wwoIcon.setImageResource((int) iconRes);
                    }
                }
            } else {
                wwoFailed = true; // 当前接口更新失败，需要获取新的值
                viewBinding.wwoDescTv.setText(failed);
                viewBinding.wwoDescTv.getPaint().setUnderlineText(true);
            }

            //wb
            CacheResult wb = cacheResults.get(3);
            if (wb != null) {
                CurrentWeather currentWeather = wb.getCurrentWeather();
                // A null current weather leaves this card as it is; ow is still handled.
                if (currentWeather != null) {
                    viewBinding.wbCard.setVisibility(View.VISIBLE);
                    viewBinding.wbTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                    viewBinding.wbDescTv.setText(currentWeather.description);
                    viewBinding.wbDescTv.getPaint().setUnderlineText(false);
                    Object iconRes = getIconRes(currentWeather.iconCode);
                    if (iconRes instanceof String[]) {
                        WeatherIconLoader.load(viewBinding.wbIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                    } else {
                        viewBinding.wbIcon.setImageResource((int) iconRes);
                    }
                }
            } else {
                wbFailed = true; // 当前接口更新失败，需要获取新的值
                viewBinding.wbDescTv.setText(failed);
                viewBinding.wbDescTv.getPaint().setUnderlineText(true);
            }

            //ow
            CacheResult ow = cacheResults.get(4);
            if (ow != null) {
                CurrentWeather currentWeather = ow.getCurrentWeather();
                if (currentWeather != null) {
                    viewBinding.owCard.setVisibility(View.VISIBLE);
                    viewBinding.owTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                    viewBinding.owDescTv.setText(currentWeather.description);
                    viewBinding.owDescTv.getPaint().setUnderlineText(false);
                    Object iconRes = getIconRes(currentWeather.iconCode);
                    if (iconRes instanceof String[]) {
                        WeatherIconLoader.load(viewBinding.owIcon, ((String[]) iconRes)[0], ((String[]) iconRes)[1]);
                    } else {
                        viewBinding.owIcon.setImageResource((int) iconRes);
                    }
                }
            } else {
                owFailed = true; // 当前接口更新失败，需要获取新的值
                viewBinding.owDescTv.setText(failed);
                viewBinding.owDescTv.getPaint().setUnderlineText(true);
            }
        }
    }

    /**
     * For 2, 3 or 4, exactly one of the three radios ends up checked; any other value changes
     * nothing.
     */
    public final void updateRadioChecked() {
        if (selectedDatasource == 2) {
            viewBinding.wwoRb.setChecked(true);
            viewBinding.wbRb.setChecked(false);
            viewBinding.owRb.setChecked(false);
        } else if (selectedDatasource == 3) {
            viewBinding.wwoRb.setChecked(false);
            viewBinding.wbRb.setChecked(true);
            viewBinding.owRb.setChecked(false);
        } else if (selectedDatasource == 4) {
            viewBinding.wwoRb.setChecked(false);
            viewBinding.wbRb.setChecked(false);
            viewBinding.owRb.setChecked(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // updateListener is only set after requestUpdate has already used weatherManager, and the
        // null check skips removal when no listener was ever added.
        if (updateListener != null) weatherManager.removeUpdateListener(updateListener);
    }

    /**
     * Maps a source's icon code to the drawable resource id that updateDatasourceUi and
     * onUpdateFailed pass to setImageResource.
     */
    public abstract Integer getIconRes(int iconCode);
}
