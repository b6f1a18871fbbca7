/*
 * Routes view clicks to one of six screen actions, chosen by the kind given at construction, with
 * payload cast to the screen or holder that kind expects. The actions are recentring the AQI map,
 * opening the constellation picker, adding a city or refusing past the limit, forwarding a
 * data-source click, clearing search focus with a delayed follow-up, and resetting a chart scroll.
 * Any kind above 4 falls to the default branch, so the payload must then be an
 * ActivityWeatherTrend.
 */
package app.aqi;

import com.fenvaro.weather.R;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.datasource.DailiesFragment;
import com.fenvaro.weather.databinding.ActivitySearchBinding;
import com.fenvaro.weather.ui.activity.ActivitySearchLocation;
import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.weather.callbacks.ActionRunnable;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import dialogs.ConstellationPickerDialog;

// Click listener that runs the action selected by `kind` on its `payload`.
public final class DialogClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object payload;

    public DialogClickDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: { // AqiMapHolder map-centre button
                AqiMapHolder h = (AqiMapHolder) payload;

                // The map may not be set yet, and a click at that point does nothing. Zoom 12 is
                // applied whatever the current zoom is.
                if (h.map != null) {
                    h.map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(h.cameraLatitude, h.cameraLongitude), 12.0f));
                }

                break;
            }
            case 1: { // ActivityConstellationBase change-constellation button
                ActivityConstellationBase a = (ActivityConstellationBase) payload;
                ((ActivityConstellationBaseBinding) a.viewBinding).itemChangeBtn.setClickable(false);
                Reference<AppCompatActivity> weakReference = new WeakReference<>(a);
                ActivityConstellationBase.ConstellationSelectionListener listener =
                        new ActivityConstellationBase.ConstellationSelectionListener(a);
                ConstellationPickerDialog dialog = new ConstellationPickerDialog();
                AppCompatActivity activity = weakReference.get();
                // A fragment dialog cannot be committed on a destroyed activity's FragmentManager,
                // so the picker is shown only while the activity is alive.
                if (!activity.isDestroyed()) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    // The listener is attached before show, so items picked in the dialog reach
                    // the activity.
                    dialog.onItemClickListener = listener;
                    dialog.show(transaction, "DialogConstellationType");
                }
                break;
            }
            case 2: { // ActivityWeatherManageBase add-city button
                ActivityWeatherManageBase a = (ActivityWeatherManageBase) payload;
                // Ten cities is the limit. With 10 or more saved, a long toast is shown instead of
                // opening the add screen. With 9, the add screen opens.
                if (WeatherDataSource.getCityList().size() >= 10) {
                    // Any failure while building or showing the toast is only logged.
                    try {
                        Toast.makeText(a, a.getString(R.string.toast_city_limit),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(a, a.getTargetActivity());
                    // Request code 16 identifies this result when it comes back to the activity's
                    // onActivityResult.
                    a.startActivityForResult(intent, 16);
                }
                break;
            }
            case 3: { // DailiesFragment OW source
                DailiesFragment c = (DailiesFragment) payload;
                // Simulates a tap on the OW row, so the row's own listener does the selection.
                c.binding.owLayout.callOnClick();
                break;
            }
            case 4: { // ActivitySearchLocation clear focus, then delayed action
                ActivitySearchLocation a = (ActivitySearchLocation) payload;
                ((ActivitySearchBinding) a.viewBinding).viewSearchTv.clearFocus();
                ((ActivitySearchBinding) a.viewBinding).viewSearchTv.postDelayed(
                        new ActionRunnable(1, a), 300L);
                break;
            }
            default: { // ActivityWeatherTrend horizontal scroll reset
                ActivityWeatherTrend a = (ActivityWeatherTrend) payload;
                // Animates the rainfall chart back to its left edge.
                a.rainfallScroll.smoothScrollTo(0, 0);
                break;
            }
        }
    }
}
