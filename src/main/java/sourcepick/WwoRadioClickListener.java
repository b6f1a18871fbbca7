package sourcepick;

import android.view.View;

import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;

/**
 * The WWO radio of HourlyDetailFragment (target): forwards the click to the WWO layout.
 */
public final class WwoRadioClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WwoRadioClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((HourlyDetailFragment) target).binding.wwoLayout.callOnClick();
    }
}
