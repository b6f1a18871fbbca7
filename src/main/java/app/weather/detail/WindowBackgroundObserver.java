/*
 * Sets an observed drawable resource id as a window background. drawableResId picks the screen and
 * does not hold a drawable: 0 targets a datasource switch activity, and any other value targets a
 * cloth recommendation activity. The activity passed in must match that choice, because each
 * branch casts it.
 */
package app.weather.detail;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.ui.activity.ActivityClothRecommendLocal;

public final class WindowBackgroundObserver implements Observer {

    public final int drawableResId;
    public final BaseActivity activity;


    public WindowBackgroundObserver(BaseActivity activity, int drawableResId) {
        this.drawableResId = drawableResId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (drawableResId) {
            case 0: {
                int vc = ((Integer) value).intValue();
                int i = ActivitySwitchDatasourceBase.initialFlag;
                ActivitySwitchDatasourceBase host = (ActivitySwitchDatasourceBase) activity;
                host.getClass();
                // -1 means no background resource to apply
                if (vc != -1) {
                    host.getWindow().setBackgroundDrawableResource(vc);
                }
                break;
            }
            default: {
                // This branch has no -1 check, so every observed value is applied as a drawable
                // resource id.
                int vc = ((Integer) value).intValue();
                int i = ActivityClothRecommendLocal.CLOTH_RECOMMEND_INDEX;
                ActivityClothRecommendLocal base = (ActivityClothRecommendLocal) activity;
                base.getWindow().setBackgroundDrawableResource(vc);
            }

            break;
        }
    }
}
