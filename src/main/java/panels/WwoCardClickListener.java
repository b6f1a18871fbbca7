package panels;

import android.view.View;

import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;

/**
 * The WWO card of HourlyDetailFragment (target): picks source 2 on the host, then checks its radio.
 */
public final class WwoCardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WwoCardClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        HourlyDetailFragment fragment = (HourlyDetailFragment) target;
        fragment.host.newDataSource = 2;
        fragment.selectSourceRadio(2);
    }
}
