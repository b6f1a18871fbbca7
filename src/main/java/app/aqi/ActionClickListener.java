/*
 * Runs one of six unrelated click actions, chosen by the integer kind fixed at construction, and
 * casts the stored owner to the type that action needs. Kind 0 recentres the air-quality map, kind
 * 1 shows an alarm-permission dialog, kind 2 starts a city search from the typed query, kind 3
 * opens or rechecks a data source card, and kind 4 goes back. Any other kind opens the smart-info
 * settings screen. Kind and owner must be created as a matching pair, because a mismatched owner
 * fails with a ClassCastException only when the view is clicked.
 */
package app.aqi;

import com.fenvaro.weather.R;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.datasource.DailiesFragment;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;
import com.fenvaro.weather.ui.activity.ActivitySmartInfoSetting;
import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import fragments.DetailFragment;
import helper.ActivityHelper;
import app.weather.ActivityStarter;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Picks the branch in onClick: 0 to 4 each have their own case, and every other value falls
     * through to the default branch.
     */
    public final int kind;
    /**
     * Target of the chosen action, held as Object and cast inside each branch, so its runtime type
     * must be the one that branch expects.
     */
    public final Object owner;

    public ActionClickListener(int kind, Object owner)
    {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        int i;
        switch (this.kind)
        {
            case 0:
                AqiFullMapHolder holder = (AqiFullMapHolder)this.owner;
                // A click that arrives before the map has loaded does nothing.
                if (holder.map != null) {
                    // Zoom 12 is applied together with the holder's stored latitude and longitude
                    // in a single camera move.
                    holder.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(holder.latitude, holder.longitude), 12.0f));
                }
                break;
            case 1:
                // Only a title and a message are set on the dialog; this branch adds no buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(((DetailFragment)this.owner).requireActivity());
                builder.setTitle(R.string.title_set_alarm_permission);
                builder.setMessage(R.string.msg_set_alarm_permission);
                builder.show();
                break;
            case 2:
                i = ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION;
                final ActivityCitiesSearchBase searchBase = (ActivityCitiesSearchBase)this.owner;
                final Editable text = ((ActivityCitiesSearchBaseBinding)searchBase.viewBinding).viewSearchTv.getText();
                // Throws NullPointerException instead of searching when the field returns no
                // Editable.
                Objects.requireNonNull(text);
                // Trimming makes a query of only spaces count as empty. For example, "  " becomes
                // "" and shows the toast instead of running a search.
                final String string = text.toString().trim();
                if (TextUtils.isEmpty(string)) {
                    // A failure while showing the toast is caught and printed, so it does not
                    // propagate out of the click.
                    try {
                        Toast.makeText(searchBase, searchBase.getString(R.string.empty_search_query), Toast.LENGTH_SHORT).show();
                    } catch (final Exception ex) {
                        ex.printStackTrace();
                    }
                }
                else {
                    ActivityHelper.prepare(searchBase);
                    searchBase.searchCities(string);
                }
                break;
            case 3:
                final DailiesFragment fragment = (DailiesFragment)this.owner;
                // While isFailedWB is false, the click is forwarded to wbLayout's own listener.
                // Otherwise checkFailedSources runs on wbCard.
                if (!fragment.datasourceActivity.isFailedWB) {
                    fragment.binding.wbLayout.callOnClick();
                }
                else {
                    fragment.checkFailedSources(fragment.binding.wbCard);
                }
                break;
            case 4:
                String s = ActivityManagerLocation17.SHARED_VIEW_START;
                ((ActivityManagerLocation17)this.owner).onBackPressed();
                break;
            // Every kind other than 0 to 4 lands here, so its owner must be an
            // ActivityWeatherSettings.
            default:
                i = ActivityWeatherSettings.lastScrollY;
                final ActivityWeatherSettings settings = (ActivityWeatherSettings) this.owner;
                ActivityStarter.start(settings, new Intent(settings, ActivitySmartInfoSetting.class));
        }
    }
}
