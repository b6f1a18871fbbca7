/*
 * Shows the stored city list in a RecyclerView and keeps its rows current. A listener registered
 * while the fragment is attached redraws the row whose cityId matches a change notice.
 * onCreateView fills the adapter from AppGlobals.helper, applies the "IS_DARK_THEME" argument, and
 * pops the fragment off its parent's back stack when there are no cities. onResume installs a
 * BackKeyListener on the root view so the back key closes the list.
 */
package app.aqi;

import com.fenvaro.weather.R;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import forecast.ui.CityAdapter;
import app.events.CityDataListener;
import app.events.CityDataNotifier;
import app.core.AppGlobals;
import DataModels.LocationInfo;

public class AqiCitiesFragment extends Fragment {
    public RecyclerView recyclerView;
    public CityAdapter adapter;
    /**
     * Held in a final field so the instance passed to register in onAttach is the same one that
     * unregister removes in onDestroy.
     */
    public final CityDataListener cityDataListener = new CityDataListener() {
        @Override
        public final void onCityChanged(int cityId) {
            // adapter stays null until onCreateView runs, but the listener is live from onAttach,
            // so notices that arrive earlier are dropped. The break means only the first match is
            // redrawn: with cities 7, 9, 7, a change for 7 refreshes position 0 only.
            if (adapter != null) {
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (((LocationInfo) adapter.items.get(i)).cityId == cityId) {
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    };

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        CityDataNotifier.register(cityDataListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aqi_list, container, false);

        recyclerView = view.findViewById(R.id.aqi_cities_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new CityAdapter(new CityItemListener(this));
        recyclerView.setAdapter(adapter);
        List<LocationInfo> locationInfos = AppGlobals.helper.getCitiesList();
        // An empty list is handled like null: there is nothing to show, so the fragment removes
        // itself instead of showing an empty list.
        if (locationInfos != null && locationInfos.size() != 0) {
            ArrayList items = adapter.items;
            items.clear();
            items.addAll(locationInfos);
            adapter.notifyDataSetChanged();
            // The theme flag is checked after the first notifyDataSetChanged, so a dark theme
            // costs a second full redraw.
            if (getArguments() != null) {
                if (getArguments().getBoolean("IS_DARK_THEME", false)) {
                    adapter.darkTheme = true;
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            Log.d("BaseAqiCitiesFragment", "citiesList is null");
            getParentFragmentManager().popBackStack();
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CityDataNotifier.unregister(cityDataListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focus in touch mode lets the root view receive key events. The key listener is set again
        // on every resume.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new BackKeyListener(this));
        }
    }
}
