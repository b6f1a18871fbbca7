package app.weather.detail;

import ads.UnitFormatter;
import ads.UnitPreferences;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import common.WeatherIconLoader;

import DataModels.AirIndexItem;
import DataModels.CacheResult;
import DataModels.CurrentWeather;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.FragmentDatasourceSimpleDetailBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

/**
 * Shows one card per weather source, filled from the hosting activity's result SparseArray under
 * keys 2, 3 and 4, and lets the user choose one source with radio buttons. The fragment holds no
 * weather data of its own: it reads weatherData, currentDataSource, the isFailed flags and the
 * card colour from the activity, and writes back newDataSource and the flags. onCreateView fills
 * placeholders, onViewCreated calls bindWeatherData, and showWeatherCards can be called later to
 * reveal cards and mark sources that returned no result. Tapping a description goes through
 * reloadData, which either asks the activity for new data or clicks a refresh view.
 */
public class WeatherDetailFragment extends Fragment {

    /**
     * Kept so bindWeatherData can rebuild the binding from the inflated view if the binding is
     * null.
     */
    public View rootView;
    /**
     * Null until onCreateView runs, which is why bindWeatherData, selectDataSource and
     * showWeatherCards check it before touching views.
     */
    public FragmentDatasourceSimpleDetailBinding binding;
    /**
     * The cast throws ClassCastException if the fragment is attached to any other kind of context,
     * so the host must be an ActivitySwitchDatasourceDetailBase.
     */
    public ActivitySwitchDatasourceDetailBase<?> activity;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView in the fragment lifecycle, so activity is set by the
        // time onCreateView reads cardBackgroundColor.
        this.activity = (ActivitySwitchDatasourceDetailBase<?>) context;
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_datasource_simple_detail, container, false);
        binding = FragmentDatasourceSimpleDetailBinding.bind(rootView);

        // Each source label is the same string resource followed by a fixed source name, and the
        // one variable is reused for all three labels.
        String versionName = getString(R.string.uv_version_setting_name)+" World Weather Online";
        binding.worldWeatherOnline.setText(versionName);
        versionName = getString(R.string.uv_version_setting_name)+" Weather Bit";
        binding.weatherBit.setText(versionName);
        versionName = getString(R.string.uv_version_setting_name)+" Open Weather";
        binding.openWeather.setText(versionName);

        // The placeholder is "-- " plus a Celsius sign (U+2103) when UnitPreferences.lengthUnit()
        // returns 0, otherwise a Fahrenheit sign (U+2109). For example, a result of 0 gives "-- ℃"
        // on all three cards until data replaces it.
        String sTemp = "-- ";
        if (UnitPreferences.lengthUnit() == 0) {
            sTemp = sTemp + "\u2103";
        } else {
            sTemp = sTemp + "\u2109";
        }
        binding.wwoTempTv.setText(sTemp);
        binding.wbTempTv.setText(sTemp);
        binding.owTempTv.setText(sTemp);

        // Descriptions start as the no-data text and are replaced by bindWeatherData or
        // showWeatherCards once a source has current weather.
        String desc = getResources().getString(R.string.no_data);
        binding.wwoDescTv.setText(desc);
        binding.wbDescTv.setText(desc);
        binding.owDescTv.setText(desc);

        binding.wwoCard.setCardBackgroundColor(activity.cardBackgroundColor);
        binding.wbCard.setCardBackgroundColor(activity.cardBackgroundColor);
        binding.owCard.setCardBackgroundColor(activity.cardBackgroundColor);

        // Each description is tappable so that a card showing the tap-to-reload tip from
        // showWeatherCards can trigger reloadData.
        binding.wwoDescTv.setOnClickListener(view -> reloadData(binding.optionRefreshNow));
        binding.wbDescTv.setOnClickListener(view -> reloadData(binding.optionRefreshNow));
        binding.owDescTv.setOnClickListener(view -> reloadData(binding.optionRefreshNow));

        return rootView;
    }

    /**
     * Requests the data again when any source failed, otherwise clicks the given refresh view.
     */
    public final void reloadData(View refreshView) {
        // A failed card's tip is reset to the no-data text before the reload, so it no longer
        // invites a tap while the request runs.
        if (activity.isFailedWWO) {
            binding.wwoDescTv.setText(getString(R.string.no_data));
        }
        if (activity.isFailedWB) {
            binding.wbDescTv.setText(getString(R.string.no_data));
        }
        if (activity.isFailedOW) {
            binding.owDescTv.setText(getString(R.string.no_data));
        }
        // One failed source is enough to repeat the whole request through the activity. Only when
        // none failed is refreshView's OnClickListener run directly through callOnClick.
        if (activity.isFailedWWO || activity.isFailedWB || activity.isFailedOW) {
            activity.actionRequestData();
        } else {
            refreshView.callOnClick();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cards are filled from whatever data the activity already holds. If weatherData is still
        // null this does nothing, and the cards keep their placeholders.
        bindWeatherData();
    }

    /**
     * Writes each source's current weather into its card, clears that source's failure flag, syncs
     * the radios to activity.currentDataSource and installs the selection listeners. It never sets
     * a failure flag or the failure tip, and a source with no result keeps whatever its card
     * showed before.
     */
    public final void bindWeatherData() {
        // Rebuilds the binding from the kept root view when the binding is null but the view
        // exists.
        if (binding==null && rootView != null) {
            binding = FragmentDatasourceSimpleDetailBinding.bind(rootView);
        }
        if (binding==null) {
            return;
        }
        // Returning here also skips the listeners at the end, so rows and radios do nothing until
        // a call is made with data present.
        if (activity.weatherData == null) {
            return;
        }
        int currentDataSource = activity.currentDataSource;

        selectDataSource(currentDataSource);

        // SparseArray.get returns null for an absent key, so a missing source leaves its card
        // unchanged.
        SparseArray<CacheResult> sparseArray = activity.weatherData.getResultsByDataSource();
        CacheResult cacheResultWwo = sparseArray.get(2);
        if (cacheResultWwo != null) {
            CurrentWeather currentWeather = cacheResultWwo.getCurrentWeather();
            // A result without current weather is handled like a missing one: the card is not
            // touched and the flag stays as it was.
            if (currentWeather != null) {
                activity.isFailedWWO = false;
                binding.wwoTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                binding.wwoDescTv.setText(currentWeather.description);
                // Removes the underline that showWeatherCards puts on the tip of a failed card.
                binding.wwoDescTv.getPaint().setUnderlineText(false);
                String feelslike = UnitFormatter.formatTemperatureDegrees(currentWeather.feelsLike);
                binding.wwoFeellikeValue.setText(feelslike);
                binding.wwoFeellikeTitle.setVisibility(View.VISIBLE);
                binding.wwoFeellikeValue.setVisibility(View.VISIBLE);

                // 21 is the humidity entry
                AirIndexItem humidityIndexItem = currentWeather.getAirIndexItem(21);
                if (humidityIndexItem != null) {
                    // Appends a percent sign and strips ".0", so a value printed as 65.0 becomes
                    // "65.0%" and then "65%".
                    String hum = humidityIndexItem.value + "%";
                    binding.wwoHumValue.setText(hum.replace(".0", ""));
                    binding.wwoHumTitle.setVisibility(View.VISIBLE);
                    binding.wwoHumValue.setVisibility(View.VISIBLE);
                } else {
                    binding.wwoHumTitle.setVisibility(View.GONE);
                    binding.wwoHumValue.setVisibility(View.GONE);
                }

                // The result is either a String[] whose first two entries are passed to
                // WeatherIconLoader.load, or an Integer drawable id for setImageResource. Any
                // other type makes the cast throw.
                Object object = activity.getTitleResId(currentWeather.code);
                if (object instanceof String[]) {
                    String[] urlArray = (String[]) object;
                    WeatherIconLoader.load(binding.wwoIcon, urlArray[0], urlArray[1]);
                } else {
                    binding.wwoIcon.setImageResource((Integer) object);
                }
            }
        }

        // Same steps as the key 2 block, writing into the wb views and clearing isFailedWB.
        CacheResult cacheResultWb = sparseArray.get(3);
        if (cacheResultWb != null) {
            CurrentWeather currentWeather = cacheResultWb.getCurrentWeather();
            if (currentWeather != null) {
                activity.isFailedWB = false;
                binding.wbTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                binding.wbDescTv.setText(currentWeather.description);
                binding.wbDescTv.getPaint().setUnderlineText(false);
                binding.wbDescTv.getPaint().setUnderlineText(false);
                String feelslike = UnitFormatter.formatTemperatureDegrees(currentWeather.feelsLike);
                binding.wbFeellikeValue.setText(feelslike);
                binding.wbFeellikeTitle.setVisibility(View.VISIBLE);
                binding.wbFeellikeValue.setVisibility(View.VISIBLE);

                AirIndexItem humidityIndexItem = currentWeather.getAirIndexItem(21);
                if (humidityIndexItem != null) {
                    String hum = humidityIndexItem.value + "%";
                    binding.wbHumValue.setText(hum.replace(".0", ""));
                    binding.wbHumTitle.setVisibility(View.VISIBLE);
                    binding.wbHumValue.setVisibility(View.VISIBLE);
                } else {
                    binding.wbHumTitle.setVisibility(View.GONE);
                    binding.wbHumValue.setVisibility(View.GONE);
                }

                Object object = activity.getTitleResId(currentWeather.code);
                if (object instanceof String[]) {
                    String[] urlArray = (String[]) object;
                    WeatherIconLoader.load(binding.wbIcon, urlArray[0], urlArray[1]);
                } else {
                    binding.wbIcon.setImageResource((Integer) object);
                }
            }
        }

        // Same steps as the key 2 block, writing into the ow views and clearing isFailedOW.
        CacheResult cacheResultOw = sparseArray.get(4);
        if (cacheResultOw != null) {
            CurrentWeather currentWeather = cacheResultOw.getCurrentWeather();
            if (currentWeather != null) {
                activity.isFailedOW = false;
                binding.owTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                binding.owDescTv.setText(currentWeather.description);
                binding.owDescTv.getPaint().setUnderlineText(false);
                binding.owDescTv.getPaint().setUnderlineText(false);
                String feelslike = UnitFormatter.formatTemperatureDegrees(currentWeather.feelsLike);
                binding.owFeellikeValue.setText(feelslike);
                binding.owFeellikeTitle.setVisibility(View.VISIBLE);
                binding.owFeellikeValue.setVisibility(View.VISIBLE);
                AirIndexItem humidityIndexItem = currentWeather.getAirIndexItem(21);
                if (humidityIndexItem != null) {
                    String hum = humidityIndexItem.value + "%";
                    binding.owHumValue.setText(hum.replace(".0", ""));
                    binding.owHumTitle.setVisibility(View.VISIBLE);
                    binding.owHumValue.setVisibility(View.VISIBLE);
                } else {
                    binding.owHumTitle.setVisibility(View.GONE);
                    binding.owHumValue.setVisibility(View.GONE);
                }

                Object object = activity.getTitleResId(currentWeather.code);
                if (object instanceof String[]) {
                    String[] urlArray = (String[]) object;
                    WeatherIconLoader.load(binding.owIcon, urlArray[0], urlArray[1]);
                } else {
                    binding.owIcon.setImageResource((Integer) object);
                }
            }
        }

        // A row tap records the choice in activity.newDataSource and moves the radio check.
        // activity.currentDataSource is not changed here.
        binding.wwoLayout.setOnClickListener(view -> {
            activity.newDataSource = 2;
            selectDataSource(2);
        });
        binding.wbLayout.setOnClickListener(view -> {
            activity.newDataSource = 3;
            selectDataSource(3);
        });
        binding.owLayout.setOnClickListener(view -> {
            activity.newDataSource = 4;
            selectDataSource(4);
        });

        // Radio taps do the same as row taps but ignore the source that is already current. Row
        // taps have no such check.
        binding.wwoRb.setOnClickListener(view -> {
            if (activity.currentDataSource != 2) {
                activity.newDataSource = 2;
                selectDataSource(2);
            }
        });

        binding.wbRb.setOnClickListener(view -> {
            if (activity.currentDataSource != 3) {
                activity.newDataSource = 3;
                selectDataSource(3);
            }
        });

        binding.owRb.setOnClickListener(view -> {
            if (activity.currentDataSource != 4) {
                activity.newDataSource = 4;
                selectDataSource(4);
            }
        });
    }

    /**
     * Checks exactly one of the three radios for keys 2, 3 or 4. Any other value leaves all radios
     * as they are. Callers pass both the current source and a newly chosen one.
     */
    public final void selectDataSource(int currentDataSource) {
        if (binding == null) {
            return;
        }
        if (currentDataSource == 2) {
            binding.wwoRb.setChecked(true);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(false);
        } else if (currentDataSource == 3) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(true);
            binding.owRb.setChecked(false);
        } else if (currentDataSource == 4) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(true);
        }
    }

    /**
     * Fills the same card views as bindWeatherData and also makes each card with data visible.
     * When a source's key is absent, it sets that source's failure flag and shows an underlined
     * tap-to-reload tip instead. A key that is present but has no current weather neither shows
     * the card nor marks it failed. It installs no listeners and leaves the radios alone.
     */
    public final void showWeatherCards() {
        if (binding==null) {
            return;
        }
        try {
            // Built once and shared by all three cards, as the failed text, a comma and space,
            // then the tap text.
            String tryAgainTip = getString(R.string.failed_to_load) + ", " + getString(R.string.tap_to_reload);
            // weatherData is not null-checked here. A null value throws, the catch below swallows
            // it, and no card is changed.
            SparseArray<CacheResult> sparseArray = activity.weatherData.getResultsByDataSource();
            CacheResult cacheResultWWO = sparseArray.get(2);
            if (cacheResultWWO != null) {
                CurrentWeather currentWeather = cacheResultWWO.getCurrentWeather();
                if (currentWeather != null) {
                    // Cards are only ever made visible here. Nothing in this class hides a card
                    // again.
                    binding.wwoCard.setVisibility(View.VISIBLE);
                    binding.wwoTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                    binding.wwoDescTv.setText(currentWeather.description);
                    binding.wwoDescTv.getPaint().setUnderlineText(false);
                    binding.wwoDescTv.getPaint().setUnderlineText(false);
                    String feelslike = UnitFormatter.formatTemperatureDegrees(currentWeather.feelsLike);
                    binding.wwoFeellikeValue.setText(feelslike);
                    binding.wwoFeellikeTitle.setVisibility(View.VISIBLE);
                    binding.wwoFeellikeValue.setVisibility(View.VISIBLE);

                    AirIndexItem humidityIndexItem = currentWeather.getAirIndexItem(21);
                    if (humidityIndexItem != null) {
                        String hum = humidityIndexItem.value + "%";
                        binding.wwoHumValue.setText(hum.replace(".0", ""));
                        binding.wwoHumTitle.setVisibility(View.VISIBLE);
                        binding.wwoHumValue.setVisibility(View.VISIBLE);
                    } else {
                        binding.wwoHumTitle.setVisibility(View.GONE);
                        binding.wwoHumValue.setVisibility(View.GONE);
                    }

                    Object object = activity.getTitleResId(currentWeather.code);
                    if (object instanceof String[]) {
                        String[] urlArray = (String[]) object;
                        WeatherIconLoader.load(binding.wwoIcon, urlArray[0], urlArray[1]);
                    } else {
                        binding.wwoIcon.setImageResource((Integer) object);
                    }
                }
            } else {
                // reloadData reads this flag to choose between requesting new data and clicking
                // the refresh view. The underline marks the tip as tappable.
                activity.isFailedWWO = true;
                binding.wwoDescTv.setText(tryAgainTip);
                binding.wwoDescTv.getPaint().setUnderlineText(true);
            }

            // Same steps as the key 2 block for the wb views, setting isFailedWB when the key is
            // absent.
            CacheResult cacheResultWB = sparseArray.get(3);
            if (cacheResultWB != null) {
                CurrentWeather currentWeather = cacheResultWB.getCurrentWeather();
                if (currentWeather != null) {
                    binding.wbCard.setVisibility(View.VISIBLE);
                    binding.wbTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                    binding.wbDescTv.setText(currentWeather.description);
                    binding.wbDescTv.getPaint().setUnderlineText(false);
                    binding.wbDescTv.getPaint().setUnderlineText(false);
                    String feelslike = UnitFormatter.formatTemperatureDegrees(currentWeather.feelsLike);
                    binding.wbFeellikeValue.setText(feelslike);
                    binding.wbFeellikeTitle.setVisibility(View.VISIBLE);
                    binding.wbFeellikeValue.setVisibility(View.VISIBLE);

                    AirIndexItem humidityIndexItem = currentWeather.getAirIndexItem(21);
                    if (humidityIndexItem != null) {
                        String hum = humidityIndexItem.value + "%";
                        binding.wbHumValue.setText(hum.replace(".0", ""));
                        binding.wbHumTitle.setVisibility(View.VISIBLE);
                        binding.wbHumValue.setVisibility(View.VISIBLE);
                    } else {
                        binding.wbHumTitle.setVisibility(View.GONE);
                        binding.wbHumValue.setVisibility(View.GONE);
                    }

                    Object object = activity.getTitleResId(currentWeather.code);
                    if (object instanceof String[]) {
                        String[] urlArray = (String[]) object;
                        WeatherIconLoader.load(binding.wbIcon, urlArray[0], urlArray[1]);
                    } else {
                        binding.wbIcon.setImageResource((Integer) object);
                    }
                }
            } else {
                activity.isFailedWB = true;
                binding.wbDescTv.setText(tryAgainTip);
                binding.wbDescTv.getPaint().setUnderlineText(true);
            }

            // Same steps as the key 2 block for the ow views, setting isFailedOW when the key is
            // absent.
            CacheResult cacheResultOW = sparseArray.get(4);
            if (cacheResultOW != null) {
                CurrentWeather currentWeather = cacheResultOW.getCurrentWeather();
                if (currentWeather != null) {
                    binding.owCard.setVisibility(View.VISIBLE);
                    binding.owTempTv.setText(UnitFormatter.formatTemperature(currentWeather.temperature));
                    binding.owDescTv.setText(currentWeather.description);
                    binding.owDescTv.getPaint().setUnderlineText(false);
                    binding.owDescTv.getPaint().setUnderlineText(false);
                    String feelslike = UnitFormatter.formatTemperatureDegrees(currentWeather.feelsLike);
                    binding.owFeellikeValue.setText(feelslike);
                    binding.owFeellikeTitle.setVisibility(View.VISIBLE);
                    binding.owFeellikeValue.setVisibility(View.VISIBLE);
                    AirIndexItem humidityIndexItem = currentWeather.getAirIndexItem(21);
                    if (humidityIndexItem != null) {
                        String hum = humidityIndexItem.value + "%";
                        binding.owHumValue.setText(hum.replace(".0", ""));
                        binding.owHumTitle.setVisibility(View.VISIBLE);
                        binding.owHumValue.setVisibility(View.VISIBLE);
                    } else {
                        binding.owHumTitle.setVisibility(View.GONE);
                        binding.owHumValue.setVisibility(View.GONE);
                    }

                    Object object = activity.getTitleResId(currentWeather.code);
                    if (object instanceof String[]) {
                        String[] urlArray = (String[]) object;
                        WeatherIconLoader.load(binding.owIcon, urlArray[0], urlArray[1]);
                    } else {
                        binding.owIcon.setImageResource((Integer) object);
                    }
                }
            } else {
                activity.isFailedOW = true;
                binding.owDescTv.setText(tryAgainTip);
                binding.owDescTv.getPaint().setUnderlineText(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
