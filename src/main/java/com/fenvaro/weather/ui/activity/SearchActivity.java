/*
 * Lets the user pick a city to add. On start, stored cities load on a background executor, are
 * ordered with the device's country first, and fill the list; a keyword search also runs on the
 * executor, and its results replace the list. Background work always returns through
 * showCitiesOnUiThread, whose displayCities also dismisses the progress indicators. Tapping a
 * result checks network, a city-count limit and duplicates, then addCity creates the city's
 * weather object, sets the result with its id and waits for its update callbacks, which close the
 * screen. Emptying the text field restores the full list kept in cities.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.CityEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.app.base.widget.view.MeasuredLayout;
import com.fenvaro.weather.adapter.SearchCitiesAdapter;

import d.d.b.a.AppViewModel;
import cleanup.ResourceCleaner;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.ThreadPools;
import appcommon.view.decoration.DividerDecorations;
import weather.common.util.DensityUtil;
import weatherdata.city.CityRepository;
import c.a.a.a.d.CityWeather;

import weather.forecast.channel.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SearchActivity extends BaseActivity implements CityWeather.CityUpdateListener, MeasuredLayout.OnKeyboardHideListener {

    /**
     * Passed to setResult as the result code once a city has been created.
     */
    public static final int REQUEST_CODE = 1;

    public RecyclerView resultRecycler;
    public SearchCitiesAdapter searchAdapter;
    public AppCompatEditText searchEditText;
    public View progressView;
    public TextView progressText;
    public View clearButton;
    public View emptyResultView;
    /**
     * The sorted full list from loadLocalCities, shown again whenever the search text becomes
     * empty; stays null until loading finishes, and also when the repository returns an empty
     * list.
     */
    public List<CityEntity> cities;
    public List<CityEntity> searchResults;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onClearClick(View view) {
        // Clearing fires onTextChanged with length 0, which hides the empty view and reshows the
        // full list.
        if (searchEditText.getText() != null)
            searchEditText.getText().clear();
    }

    private void onSearchClick(View view) {
        if (null == searchEditText.getText())
            return;

        String keyword = searchEditText.getText().toString();
        if (!TextUtils.isEmpty(keyword))
            startSearch(keyword);
        else
            Toast.makeText(this, getString(R.string.co_city_no_found), Toast.LENGTH_SHORT).show();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // One slot fewer is available when there is no located city
        if (AppViewModel.getLocatedCity() != null && CityWeather.getAll().size() >= 10) {
            Toast.makeText(this, getString(R.string.location_limit), Toast.LENGTH_LONG).show();
            return;
        } else {
            // With no located city, 9 saved cities is already the limit, so a tenth is rejected
            // here; with one, the check above rejects at 10.
            if (AppViewModel.getLocatedCity() == null && CityWeather.getAll().size() >= 9) {
                Toast.makeText(this, getString(R.string.location_limit), Toast.LENGTH_LONG).show();
                return;
            }
        }
        CityEntity searchCity = (CityEntity) adapter.getData().get(position);
        // Duplicates are found by comparing keys, not object identity.
        for (CityWeather city : CityWeather.getAll()) {
            if (searchCity.getKey().equals(city.getCity().getKey())) {
                Toast.makeText(this, getString(R.string.city_exists), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // This progress indicator is dismissed by addCity on failure or by the update callbacks on
        // success or error.
        ResourceCleaner.show(new WeakReference<>(this), getString(R.string.updating));
        addCity(searchCity);
    }

    private boolean onEditorAction(TextView textView, int id, KeyEvent event) {
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = textView.getText().toString();
            // The keyboard is hidden even when the keyword is empty and only a toast follows.
            NetworkUtils.hideKeyboard(this);
            if (!TextUtils.isEmpty(keyword))
                startSearch(keyword);
            else
                Toast.makeText(this, getString(R.string.co_city_no_found), Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData2() {
        // titleView, headerView and pageContainer are fields inherited from BaseActivity.
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.add_location));
        headerView = findViewById(R.id.btn_back);
        clearButton = findViewById(R.id.iv_clear);
        searchEditText = findViewById(R.id.et_search);

        emptyResultView = findViewById(R.id.view_result_empty);
        progressView = findViewById(R.id.progress_circular_view);
        progressText = findViewById(R.id.progress_text);

        resultRecycler = findViewById(R.id.search_recycler);
        resultRecycler.setHasFixedSize(true);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchAdapter = new SearchCitiesAdapter(new ArrayList<>());
        resultRecycler.setAdapter(searchAdapter);
        searchAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        resultRecycler.addItemDecoration(DividerDecorations.create(this, getResources().getColor(R.color.color_divider_with_20_alpha), 1, ((int) DensityUtil.dpToPx(26F))));
        // The activity is registered here as the keyboard-hide listener.
        MeasuredLayout measuredLayout = new MeasuredLayout(this, null, R.layout.activity_search);
        measuredLayout.setOnKeyboardHideListener(this);
        pageContainer = findViewById(R.id.activity_root);
    }

    @Override
    public void initViews() {
        headerView.setOnClickListener(this::onBackClick);
        clearButton.setOnClickListener(this::onClearClick);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while there is text to clear.
                clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    emptyResultView.setVisibility(View.GONE);
                    showCitiesOnUiThread(cities);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEditText.setOnEditorActionListener(this::onEditorAction);
        findViewById(R.id.btn_search).setOnClickListener(this::onSearchClick);
        searchAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void afterViewsReady() {
        // Without network the loading spinner is never shown and no cities load, so the list stays
        // empty.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        progressText.setText(getString(R.string.loading));
        // Loading runs off the main thread; its result reaches the views only through
        // showCitiesOnUiThread.
        ThreadPools.getInstance().getExecutor().execute(this::loadLocalCities);
    }

    /**
     * Compares the touch point with the EditText's bounds in window coordinates: an EditText at
     * (40,100) sized 300x60 counts (200,130) as inside, refocusing it and returning false, while
     * (200,300) returns true. Points exactly on an edge count as outside because the comparisons
     * are strict. A focused view that is not an EditText, or no focused view, gives false.
     */
    public final boolean isTouchOutside(View view, MotionEvent motionEvent) {
        if (view instanceof EditText) {
            int[] edittextLocation = {0, 0};
            view.getLocationInWindow(edittextLocation);
            int x = edittextLocation[0];
            int y = edittextLocation[1];
            int bottom = y + view.getHeight();
            int right = x + view.getWidth();
            if (motionEvent.getX() > x && motionEvent.getX() < right && motionEvent.getY() > y && motionEvent.getY() < bottom) {
                searchEditText.clearFocus();
                searchEditText.requestFocus();
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only the start of a gesture is checked, so the keyboard is hidden at most once per
        // touch.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(getCurrentFocus(), motionEvent)) {
                NetworkUtils.hideKeyboard(this);
            }
        }
        // The event is always passed on, so taps outside still reach their targets after the
        // keyboard closes.
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void addCity(CityEntity city) {
        // helper is an inherited field; it is kept so onDestroy can unregister this listener.
        helper = CityWeather.create(city, false, 12);
        // A null result means the city was not created, so the progress started in onItemClick is
        // dismissed here.
        if (helper == null) {
            Toast.makeText(this, getString(R.string.updating_failed), Toast.LENGTH_LONG).show();
            ResourceCleaner.dismiss();
            return;
        }
        AppViewModel.notifyCityAdded();
        Intent intent = new Intent();
        // The caller receives the new city's id; the screen itself closes only when an update
        // callback arrives.
        intent.putExtra("city_id", helper.getCity().getId());
        setResult(REQUEST_CODE, intent);
        helper.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops a later update from calling back into a destroyed activity.
        if (helper != null) helper.removeListener(this);
        ResourceCleaner.dismiss();
    }

    @Override
    public void onKeyboardHide(boolean isVisible) {
        if (isVisible && searchEditText != null)
            searchEditText.clearFocus();
    }

    /**
     * Runs on an executor thread and must not touch views directly.
     */
    private void loadLocalCities() {
        List<CityEntity> loaded = CityRepository.loadAll();
        // An empty or absent list is posted to the UI as is, without sorting.
        if (NetworkUtils.isEmpty(loaded)) {
            showCitiesOnUiThread(loaded);
            return;
        }
        // Cities of the device's country come first
        Collections.sort(loaded, new Comparator<CityEntity>() {
            // Read once per sort rather than per comparison.
            private final String defaultCountry = Locale.getDefault().getCountry();

            @Override
            public int compare(CityEntity left, CityEntity right) {
                // Cities of the default country sort before all others, and any other pair
                // compares equal. Because Collections.sort is stable, with default US the list [FR
                // A, US B, FR C] becomes [US B, FR A, FR C].
                boolean isDefault4Left = defaultCountry.equals(left.getCountryCode());
                boolean isDefault4Right = defaultCountry.equals(right.getCountryCode());
                if (isDefault4Left && isDefault4Right) {
                    return 0;
                } else if (isDefault4Left) {
                    return -1;
                } else {
                    if (isDefault4Right) {
                        return 1;
                    }
                    return 0;
                }
            }
        });
        // Stored only after sorting, so the text watcher always restores the ordered list.
        cities = loaded;
        showCitiesOnUiThread(cities);
    }

    private void displayCities(List<CityEntity> cities) {
        if (NetworkUtils.isEmpty(cities)) {
            emptyResultView.setVisibility(View.VISIBLE);
        } else {
            emptyResultView.setVisibility(View.GONE);
        }
        // The whole list is replaced; the same path serves the initial list, search results and
        // the restore on empty text.
        searchAdapter.setNewData(cities);
        resultRecycler.setVisibility(View.VISIBLE);
        // Closes whichever progress indicator is open: the search one from startSearch or the
        // spinner from afterViewsReady.
        ResourceCleaner.dismiss();
        progressView.setVisibility(View.GONE);
        // The text is reset so the next time the spinner shows, it reads as loading.
        progressText.setText(getString(R.string.loading));
    }

    private void fetchSearchResults(String keyword) {
        // Runs on the executor thread; the result is kept in searchResults before being posted.
        searchResults = CityRepository.search(keyword);
        showCitiesOnUiThread(searchResults);
    }

    public final void showCitiesOnUiThread(List<CityEntity> cities) {
        // The list reference is captured now and displayed later on the main thread.
        runOnUiThread(() -> displayCities(cities));
    }

    public final void startSearch(String keyword) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // A weak reference is passed so the indicator does not keep this activity alive;
        // displayCities dismisses it.
        ResourceCleaner.show(new WeakReference<>(this), getString(R.string.co_searching));
        ThreadPools.getInstance().getExecutor().execute(() -> fetchSearchResults(keyword));
    }

    @Override
    public void updateDataSuccess(int code) {
        // Both callbacks dismiss the indicator opened in onItemClick and close the screen; the
        // result set in addCity stays in effect.
        ResourceCleaner.dismiss();
        finishAfterTransition();
    }

    @Override
    public void updateDataError(int code) {
        ResourceCleaner.dismiss();
        finish();
    }

}
