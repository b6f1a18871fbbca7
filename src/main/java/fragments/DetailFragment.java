/*
 * Builds the city detail screen in code: a vertical layout holding a row of three icon buttons
 * over an AqiDetailHolder, which is given the city id read from the arguments. ClickAction reads
 * detailHolder and cityId straight from the fragment, so it only has an effect after onCreateView
 * has run. It sends the same city id to the holder again, which makes the holder read that city's
 * values once more.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.fenvaro.air.ui.AqiDetailHolder;

import app.aqi.ActionClickListener;
import app.aqi.DialogClickListener;
import app.aqi.MapClickListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Pollutant detail page of one city (argument "CITY_ID"): back closes the screen
 * (MapClickListener kind 1), info opens the AQI description dialog (ActionClickListener kind 1),
 * refresh runs ClickAction in the fragment's lifecycle scope (DialogClickListener kind 1).
 */
public class DetailFragment extends Fragment {
    /**
     * Stays -1 when there are no arguments or no "CITY_ID" key, and is passed on to the holder
     * unchanged.
     */
    public int cityId = -1;
    public AqiDetailHolder detailHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The default -1 covers a bundle that lacks the key.
            cityId = getArguments().getInt("CITY_ID", -1);
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(inflater.getContext());
        ImageView backButton = new ImageView(inflater.getContext());
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Each of the three listeners is built with 1 and this fragment, as the class comment
        // lists.
        backButton.setOnClickListener(new MapClickListener(1, this));
        bar.addView(backButton);
        ImageView infoButton = new ImageView(inflater.getContext());
        infoButton.setImageResource(android.R.drawable.ic_menu_info_details);
        infoButton.setOnClickListener(new ActionClickListener(1, this));
        bar.addView(infoButton);
        ImageView refreshButton = new ImageView(inflater.getContext());
        refreshButton.setImageResource(android.R.drawable.ic_popup_sync);
        refreshButton.setOnClickListener(new DialogClickListener(1, this));
        bar.addView(refreshButton);
        root.addView(bar);
        // The holder is built with the inflater's context. setCityId has to come after
        // construction so that the holder shows the argument's city.
        detailHolder = new AqiDetailHolder(inflater.getContext());
        detailHolder.setCityId(cityId);
        root.addView(detailHolder);
        return root;
    }

    /** Reads the city's pollutant values again into the detail list. */
    public static final class ClickAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final DetailFragment fragment;

        /**
         * The completion is not stored; only the fragment is kept.
         */
        public ClickAction(DetailFragment fragment, Continuation<? super Unit> completion) {
            this.fragment = fragment;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            // detailHolder is null until onCreateView has run, and in that case the call is
            // skipped.
            if (fragment.detailHolder != null) {
                fragment.detailHolder.setCityId(fragment.cityId);
            }
            // Returns Unit.INSTANCE without suspending, so the coroutine finishes in a single
            // step.
            return Unit.INSTANCE;
        }
    }
}
