/*
 * Click handler whose action and target type depend on kind. Kind 0 treats the target as an
 * ActivityWeatherHourlyBase and acts like the back key. Any other kind treats the target as a
 * HoroscopeHolder and opens the horoscope detail screen from the row's context. When preferences
 * are available, the first such click also turns the setting_horoscope flag on and records
 * setting_horoscope_default, so later clicks skip that step.
 */
package app.weather.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;

import app.weather.ActivityStarter;
import app.weather.holder.HoroscopeHolder;
import prefs.PrefsHelper;

import quavitia.moon.common_ui.horoscope.main.ConstellationHoroscopeDetailActivity;

public final class ClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view)
    {
        switch (kind)
        {
            case 0:
                {
                    int DEFAULT_INDEX = ActivityWeatherHourlyBase.DEFAULT_INDEX;
                    ActivityWeatherHourlyBase taskActivity = (ActivityWeatherHourlyBase) this.target;
                    taskActivity.onBackPressed();
                }
                break;
            default:
                {
                    HoroscopeHolder taskActivity = (HoroscopeHolder) this.target;
                    Context context = taskActivity.itemView.getContext();
                    Intent intent = new Intent(context, ConstellationHoroscopeDetailActivity.class);
                    ActivityStarter.start(context, intent);

                    SharedPreferences localSharedPreferences = PrefsHelper.prefs;
                    // Nothing is written when PrefsHelper.prefs is null or the marker is already
                    // true. The marker is saved with apply(), which writes asynchronously.
                    if ((localSharedPreferences != null) && (!localSharedPreferences.getBoolean("setting_horoscope_default", false))) {
                        PrefsHelper.setFlag("setting_horoscope", true);
                        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
                        if (localEditor != null) {
                            localEditor.putBoolean("setting_horoscope_default", true).apply();
                        }
                    }
                }
        }
    }
}
