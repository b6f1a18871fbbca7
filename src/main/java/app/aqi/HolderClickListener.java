package app.aqi;

import android.content.Context;
import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityJmaReport;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

import app.weather.holder.JmaReportHolder;
import app.weather.holder.MainHeaderHolder;
import util.ActivityNavigator;
import weather.ads.AdManager;

/**
 * Clicks on main-screen cards. 0: the JMA report card's "more" opens the report screen;
 * 4: the header's "10/15 days" button opens the daily forecast (after a possible ad, like the
 * daily rows).
 */
public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HolderClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context context = ((JmaReportHolder) target).itemView.getContext();
                ActivityNavigator.startActivity(context, ActivityJmaReport.class);
                break;
            }
            case 4: {
                final Context context = ((MainHeaderHolder) target).itemView.getContext();
                AdManager.showAdOrRun(context, () -> ActivityWeatherDaily.actionStart(context));
                break;
            }
            default:
                break;
        }
    }
}
