/*
 * Click handler that routes a tap to the wwoCard of the datasource switch screen.
 */
package app.weather.detail;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;

public final class WwoCardClickListener implements View.OnClickListener {
    public final ActivitySwitchDatasourceBase activity;


    public WwoCardClickListener(ActivitySwitchDatasourceBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivitySwitchDatasourceBase activity = this.activity;
        // While wwoFailed is false, the card's own click handler runs. Once it is true, the tap
        // goes to handleCardClick with the card view instead.
        if (!activity.wwoFailed) {
            ((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).wwoCard.callOnClick();
        } else {
            activity.handleCardClick(((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).wwoCard);
        }
    }
}
