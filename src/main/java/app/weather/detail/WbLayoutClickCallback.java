/*
 * Retry callback for the dailies fragment. It replays a click on its wbLayout view, so the retry
 * goes through that view's own click handler.
 */
package app.weather.detail;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DailiesFragment;

public final class WbLayoutClickCallback implements ActivitySwitchDatasourceDetailBase.DetailCallback {
    public final DailiesFragment host;


    public WbLayoutClickCallback(DailiesFragment host) {
        this.host = host;
    }

    @Override
    public final void onRetry() {
        this.host.binding.wbLayout.callOnClick();
    }
}
