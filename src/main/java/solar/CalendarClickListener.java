package solar;

import android.app.DatePickerDialog;
import android.view.View;

import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;

import java.util.Calendar;

/**
 * Calendar button of the sun screen: picks another day and shows that day's sun times at the
 * same local clock time.
 */
public final class CalendarClickListener implements View.OnClickListener {
    public final SunInfoActivity activity;

    public CalendarClickListener(SunInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Calendar calendar = Calendar.getInstance(activity.cityInfo.mTimeZone);
        calendar.setTimeInMillis(activity.cityInfo.localTime);
        new DatePickerDialog(activity, (picker, year, month, dayOfMonth) -> {
            calendar.set(year, month, dayOfMonth);
            activity.initCityInfo(calendar.getTimeInMillis());
            activity.updateSunInfo();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
