/*
 * Runs through rvListCity.post from CityLoader, so it touches the view on the UI thread. It builds
 * a fresh adapter with a copy of the list on every run.
 */
package app.weather.emptycity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.view.databinding.BaseCpEmptyCityTipsViewBinding;
import com.fenvaro.weather.view.widget.empty_city.EmptyCityOwner;
import com.fenvaro.weather.view.widget.empty_city.EmptyCityTipsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the city grid of the EmptyCityTipsView with at most 20 cities and
 * attaches the owner that handles clicks on them.
 */
public final class CityListPopulator implements Runnable {

    public final CityLoader loader;
    public final ArrayList cities;

    public CityListPopulator(CityLoader loader, ArrayList cities) {
        super();
        this.loader = loader;
        this.cities = cities;
    }

    @Override
    public void run() {
        var emptyCityTipsView = loader.view;
        BaseCpEmptyCityTipsViewBinding binding = emptyCityTipsView.binding;
        RecyclerView rvListCity = binding.rvListCity;
        var context = emptyCityTipsView.getContext();
        // Cities are laid out two per row.
        rvListCity.setLayoutManager(new GridLayoutManager(context, 2));
        ArrayList pinned = new ArrayList();
        List viewCityBookBean = cities;
        // Only the first 20 are copied, so 25 cities show indices 0 to 19. The copy keeps the
        // adapter independent of the loader's list.
        if (viewCityBookBean.size() > 20) {
            pinned.addAll(viewCityBookBean.subList(0, 20));
        } else {
            pinned.addAll(viewCityBookBean);
        }
        var adapter = new EmptyCityTipsView.HotCityAdapter();
        adapter.cities = pinned;
        binding.rvListCity.setAdapter(adapter);
        // The owner is set after setAdapter. Until then, a click sees a null owner and is ignored.
        var owner = new EmptyCityOwner(emptyCityTipsView);
        adapter.owner = owner;
    }
}
