/*
 * Routes clicks to one of six actions by kind. These are showing the AQI legend dialog, going back
 * from the constellation or city-manage screen, forwarding a WB source click, switching the search
 * screen to the city-list view, and clicking the widget's more button. The payload is cast to the
 * type each kind expects, and any kind above 4 expects a WidgetHolder.
 */
package app.aqi;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.datasource.DailiesFragment;
import com.fenvaro.weather.databinding.ActivitySearchBinding;
import com.fenvaro.weather.ui.activity.ActivitySearchLocation;

import app.weather.holder.WidgetHolder;

// Click listener that runs the action selected by `kind` on its `payload`.
public final class SearchClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object payload;

    public SearchClickDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: { // AqiMapHolder legend info button
                AqiMapHolder h = (AqiMapHolder) payload;
                // Returns early when the holder has no context, leaving the dialog untouched.
                if (h.getContext() == null) return;
                // The dialog is built on the first click and refreshed on later ones. The second
                // null check covers creation leaving it null.
                if (h.legendDialog == null) {
                    h.createLegendDialog();
                } else {
                    h.refreshLegendDialog();
                }
                if (h.legendDialog != null) {
                    h.legendDialog.show();
                    // Lets a tap outside the dialog dismiss it.
                    h.legendDialog.setCanceledOnTouchOutside(true);
                }
                break;
            }
            case 1: { // ActivityConstellationBase back button
                ActivityConstellationBase a = (ActivityConstellationBase) payload;
                a.onBackPressed();
                break;
            }
            case 2: { // ActivityWeatherManageBase back button
                ActivityWeatherManageBase a = (ActivityWeatherManageBase) payload;
                a.onBackPressed();
                break;
            }
            case 3: { // DailiesFragment WB source
                DailiesFragment c = (DailiesFragment) payload;
                c.binding.wbLayout.callOnClick();
                break;
            }
            case 4: { // ActivitySearchLocation reveal + close search
                ActivitySearchLocation a = (ActivitySearchLocation) payload;
                ((ActivitySearchBinding) a.viewBinding).jpCitiesButton.setClickable(false);
                ((ActivitySearchBinding) a.viewBinding).jpCitiesButton.setCompoundDrawables(null, null, null, null);
                a.isJpCitiesVisible = true;
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) ((ActivitySearchBinding) a.viewBinding).jpCitiesButton.getLayoutParams();
                // The value -1 clears the start-to-start constraint and 0 is the parent id. This
                // re-anchors the button just after the search field, centred vertically on it,
                // with its end on the parent's end.
                layoutParams.startToStart = -1;
                layoutParams.startToEnd = R.id.view_search_tv;
                layoutParams.topToTop = R.id.view_search_tv;
                layoutParams.bottomToBottom = R.id.view_search_tv;
                layoutParams.endToEnd = 0;
                ((ActivitySearchBinding) a.viewBinding).jpCitiesButton.setLayoutParams(layoutParams);
                ((ActivitySearchBinding) a.viewBinding).layoutViewSearch.setVisibility(View.GONE);
                ((ActivitySearchBinding) a.viewBinding).searchRecycler.setVisibility(View.GONE);
                ((ActivitySearchBinding) a.viewBinding).jpCitySelectView.setVisibility(View.VISIBLE);
                break;
            }
            default: { // WidgetHolder more button
                WidgetHolder h = (WidgetHolder) payload;
                h.binding.divMore.callOnClick();
                break;
            }
        }
    }
}
