package owhints;

import android.view.View;

import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;

/**
 * The OW hint of HourlyDetailFragment (target): while the OW source has not failed the click goes
 * to its layout, otherwise its card is retried.
 */
public final class OwDescClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OwDescClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        HourlyDetailFragment fragment = (HourlyDetailFragment) target;
        if (!fragment.host.isFailedOW) {
            fragment.binding.owLayout.callOnClick();
        } else {
            fragment.retryFailedSources(fragment.binding.owCard);
        }
    }
}
