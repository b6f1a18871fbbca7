/*
 * Shared click listener whose type picks both the action and the class the target object must
 * have. Type 0 shows the feels-like info on a trend activity, and 1 opens ActivityUvIndexInfo from
 * a TempChartBinder with its marker under the key wind_dialog. Any other value hands a
 * FeelsLikeTrendAction for a BoxViewFeellikeTemp to AdManager.showAdOrRun.
 */
package app.weather.callbacks;

import util.DialogKeyPair;
import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.ui.activity.ActivityUvIndexInfo;
import com.fenvaro.weather.ui.main_box.BoxViewFeellikeTemp;
import weather.ads.AdManager;
import app.weather.callbacks2.TempChartBinder;

public final class TrendCardClickListener implements View.OnClickListener {
    private final int type;
    private final Object target;

    /**
     * A target of a different class than the type expects makes onClick throw ClassCastException.
     */
    public TrendCardClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ActivityWeatherTrendBase act = (ActivityWeatherTrendBase) target;
                int i = ActivityWeatherTrendBase.POSITION_FEEL_LIKE;
                act.showFeelLikeInfo();
                break;
            case 1:
                TempChartBinder binder = (TempChartBinder) target;
                // The activity is read from binder.activityRef.get() at click time, not taken from
                // the clicked view.
                ActivityUvIndexInfo.actionStart(binder.activityRef.get(),
                        new DialogKeyPair<>(binder.marker, "wind_dialog"));
                break;
            default:
                BoxViewFeellikeTemp boxView = (BoxViewFeellikeTemp) target;
                int i2 = BoxViewFeellikeTemp.DEFAULT_VALUE;
                com.fenvaro.weather.ui.main_box.FeelsLikeTrendAction feelslikeAction =
                        new com.fenvaro.weather.ui.main_box.FeelsLikeTrendAction(boxView);
                AdManager.showAdOrRun(boxView.getContext(), feelslikeAction);
                break;
        }
    }
}
