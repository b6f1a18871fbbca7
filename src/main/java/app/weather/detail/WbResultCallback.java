/*
 * Pairs a retry action on the hourly fragment's wbLayout with a result handler that forwards a
 * task result to a Listener. Target must be of the type that the called method casts it to.
 */
package app.weather.detail;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;

import tasks.Listener;
import tasks.Result;
import tasks.ResultHandler;

public final class WbResultCallback implements ActivitySwitchDatasourceDetailBase.DetailCallback, ResultHandler {

    public final Object target;

    public WbResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onRetry() {
        ((HourlyDetailFragment) target).binding.wbLayout.callOnClick();
    }

    @Override
    public Object onResult(Result result) {
        boolean isSuccess = result.isSuccess();
        Listener listener = (Listener) this.target;
        // A failed result whose error is null is dropped, so neither listener method runs.
        // onResult always returns null.
        if (isSuccess) {
            listener.onWbSuccess(result.getData());
        } else if (result.getError() != null) {
            listener.onWbError(result.getError());
        }

        return null;
    }
}
