package probes;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

/**
 * Passed when HourlyDetailFragment only asks whether the host has an adapter of its own; that
 * adapter is dropped, so a retry through it does nothing.
 */
public final class AdapterProbeCallback implements ActivitySwitchDatasourceDetailBase.DetailCallback {
    @Override
    public final void onRetry() {
    }
}
