/*
 * Shows the saved cities in a draggable vertical list, where the user opens a city, makes it the
 * default, deletes it or reorders it, and can also add a city, search, or refresh the located
 * city. initData2 binds the views and builds the adapter and drag helper. initViews then attaches
 * the click and drag listeners, and afterViewsReady passes every city list emitted by AppViewModel
 * into the adapter. Row actions arrive through actionListener and write to SettingsUtils,
 * CityWeather storage and CityDataManager, while the navigating and deleting flags drop repeated
 * taps. Leaving with no city stored opens a dialog, and dismissing it without confirming calls
 * ActivityStack's finishAll.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.CityEntity;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fenvaro.app.base.ui.activity.BaseLocationActivity;
import com.fenvaro.weather.adapter.ManageAdapter;

import c.a.a.a.d.CityWeather;
import weatherkit.core.data.repository.CityDataManager;
import d.d.b.a.AppViewModel;
import weatherkit.core.base.app.drag.ManageDragCallback;
import cleanup.ResourceCleaner;
import stack.ActivityStack;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.main.event.PageTracker;
import weatherkit.core.feature.ui.dialog.AddLocationDialog;
import weatherkit.core.feature.ui.location.LocationOrder;

import widgets.WidgetUpdater;

import java.util.ArrayList;
import java.util.List;

import weather.forecast.channel.R;

/**
 * ManageActivity, contains all cities weather you added
 */
public class ManageActivity extends BaseLocationActivity {
    /**
     * Location button; it spins with rotateAnimation while a location request started from this
     * screen runs.
     */
    public AppCompatImageView locationButton;
    /**
     * Add-city button, made visible in onCitiesLoaded once a non-empty list arrives.
     */
    public AppCompatImageView styleButton;
    public View searchView;
    public ManageAdapter adapter;
    /**
     * Set when a row tap or a search tap starts leaving the screen, so further taps are ignored;
     * onSearchClick clears it after 500 ms, and onBackPressed clears it when no city remains.
     */
    public boolean navigating = false;
    /**
     * Records whether the no-cities dialog was closed with OK; its dismiss listener reads it and
     * then resets it.
     */
    public boolean confirmed;
    /**
     * True only while onDelete removes a row, so a second delete arriving meanwhile is dropped.
     */
    public boolean deleting = false;
    /**
     * Created on the first add click and reused for every later click.
     */
    public AddLocationDialog dialogFragment;
    /**
     * Loaded on first use and reused for each later locating spin.
     */
    public Animation rotateAnimation;
    /**
     * Adapter position where the current drag began; it is compared with the end position to tell
     * whether a row really moved.
     */
    public int dragPosition;
    public ManageDragCallback dragHelper;

    /**
     * Starts this screen with FLAG_ACTIVITY_NEW_TASK, so the caller may be a non-activity context.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ManageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Receives row taps, default-city taps and deletes from ManageAdapter, each with the row
     * position and its CityWeather.
     */
    public final ManageAdapter.OnItemActionListener actionListener = new ManageAdapter.OnItemActionListener() {
        // Opening a city stores its position as the current index and its id as the located city,
        // then leaves through onBackPressed; navigating stays set, so a double tap does nothing.
        @Override
        public void onItemClick(int i, CityWeather c) {
            if (navigating) {
                return;
            }

            if (c == null) {
                return;
            }
            CityEntity data = c.getCity();
            if (data == null) {
                return;
            }
            navigating = true;
            SettingsUtils.setCurrentIndex(i);
            SettingsUtils.setLocatedCityId(data.getCityId());
            PageTracker.recordRemove(i);
            onBackPressed();
        }

        // Makes the tapped city the default; a tap on the city that is already current returns
        // early, so the toast and the shortcut rebuild follow only a real change.
        @Override
        public void onRemind(int i, CityWeather c) {
            if (c == null) {
                return;
            }

            CityEntity data = c.getCity();
            if (data == null) {
                return;
            }
            if (data.getCityId() == SettingsUtils.getCurrentCityId()) {
                return;
            }
            SettingsUtils.setCurrentCityId(data.getCityId());
            PageTracker.recordChange();
            // Every row is redrawn because the old default row must lose its marker and the new
            // one must gain it.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            Toast.makeText(ManageActivity.this, R.string.co_apply_success, Toast.LENGTH_SHORT).show();
            createShortcuts(ActivityIntentStation.class);
        }

        // Removes the city from the list, from CityWeather storage and from CityDataManager, then
        // refreshes the title, tracking and widgets.
        @Override
        public void onDelete(int i, CityWeather c) {
            if (deleting) {
                return;
            }

            if (c == null) {
                return;
            }
            try {
                CityEntity data = c.getCity();
                if (data == null) {
                    return;
                }
                // The boxed argument removes the value i from LocationOrder.order, not the element
                // at index i.
                LocationOrder.order.remove(Integer.valueOf(i));
                // Set only after the null checks, so an early return never leaves the flag set;
                // the catch clears it on failure.
                deleting = true;
                adapter.remove(i);
                CityWeather.deleteById(data.getCityId());
                CityDataManager.getInstance().deleteCity(data.getCityId());
                updateTitle();
                // Compares against the default city id before that id may be reset to -1 further
                // down.
                boolean deletingCurrent = SettingsUtils.getCurrentCityId() == data.getCityId();
                if (deletingCurrent) {
                    // Removing the default city saves the shortened list and redraws all rows one
                    // second later.
                    viewModel.saveCities(adapter.getData());
                    PageTracker.recordChange();
                    pageContainer.postDelayed(() -> refreshAdapter(), 1000);
                }
                PageTracker.recordCities(adapter.getData());
                deleting = false;
                WidgetUpdater.refreshAll();
                // Once storage holds no city, the current city id is set to -1.
                boolean isEmpty = NetworkUtils.isEmpty(CityWeather.getAll());
                if (isEmpty) {
                    SettingsUtils.setCurrentCityId(-1);
                }
            } catch (Exception e) {
                // Any exception is logged and the flag is cleared so later deletes still run;
                // changes made before the failure are kept.
                e.printStackTrace();
                deleting = false;
            }
        }

        // Posted from onDelete with a one-second delay after the default city is removed.
        private void refreshAdapter() {
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage;
    }

    /**
     * Relies on initData2 having run first, because headerView, styleButton, searchView,
     * locationButton and adapter are assigned there.
     */
    @Override
    public void initViews() {
        headerView.setOnClickListener(this::onBackClick);
        styleButton.setOnClickListener(this::onAddClick);
        searchView.setOnClickListener(this::onSearchClick);
        locationButton.setOnClickListener(this::onLocateClick);
        adapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                // A start position past the end is ignored, and dragPosition keeps the value from
                // the previous drag.
                if (position >= adapter.getItemCount()) {
                    return;
                }
                dragPosition = position;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            // Ends a drag by saving the new order; it skips drops where nothing moved, where the
            // position is -1, or where either index lies outside the list.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                if (adapter == null) {
                    return;
                }
                List<CityWeather> weatherList = adapter.getData();
                if (dragPosition == position || position == -1) {
                    return;
                }
                if (weatherList.size() <= position) {
                    return;
                }
                if (weatherList.size() <= dragPosition) {
                    return;
                }
                // Store the new order of every city after the drag
                for (int i = 0; i < weatherList.size(); i++) {
                    // Each entry's order becomes its list index. For example, after dragging the
                    // third of three cities to the top, that city gets 0 and the other two get 1
                    // and 2. When the moved entry is the located city, its new index is also
                    // stored as the current index.
                    if (weatherList.get(i) != null) {
                        CityEntity cityEntity = weatherList.get(i).getCity();
                        cityEntity.setOrder(i);
                        if (SettingsUtils.getLocatedCityId() == cityEntity.getCityId()) {
                            SettingsUtils.setCurrentIndex(i);
                        }
                    }
                }
                // Persists the orders just written, then asks AppViewModel to reload so observers
                // see the new sequence.
                CityWeather.saveOrder();
                AppViewModel.refreshCities();
            }
        });
    }

    /**
     * Binds the views and sets up the list: a vertical LinearLayoutManager, an empty ManageAdapter
     * that onCitiesLoaded fills later, and an ItemTouchHelper driven by ManageDragCallback.
     */
    @Override
    public void initData2() {
        topBanner = findViewById(R.id.view_title);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.manage_location));
        headerView = findViewById(R.id.btn_back);
        searchView = findViewById(R.id.view_search);
        locationButton = findViewById(R.id.btn_location);
        styleButton = findViewById(R.id.btn_style);
        RecyclerView recyclerView = findViewById(R.id.location_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ManageAdapter(R.layout.item_location_manage, new ArrayList<>(), actionListener);
        recyclerView.setAdapter(adapter);
        dragHelper = new ManageDragCallback(adapter);
        // The selection is -1 when no current index is stored and 0 otherwise; onCitiesLoaded
        // applies the same rule on each update.
        dragHelper.setSelectedPosition(SettingsUtils.getCurrentIndex() == -1 ? -1 : 0);
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragHelper);
        touchHelper.attachToRecyclerView(recyclerView);
        // The draggable module gets the same ItemTouchHelper, and a drag starts from a row's
        // view_content area.
        adapter.getDraggableModule().setItemTouchHelper(touchHelper);
        adapter.getDraggableModule().setToggleViewId(R.id.view_content);
        adapter.getDraggableModule().setDragEnabled(true);
        pageContainer = findViewById(R.id.activity_root);
        adPlaceholder = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        updateGiftViews();
    }

    @Override
    public void afterViewsReady() {
        // Every emitted city list, including the first, goes through onCitiesLoaded.
        AppViewModel.getCities().observe(this, cityWeathers -> {
            onCitiesLoaded(cityWeathers);
        });
        PageTracker.recordPageView();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the add-city dialog; its change listener redraws the list whenever the dialog reports
     * a change.
     */
    private void onAddClick(View view) {
        if (dialogFragment == null) {
            dialogFragment = new AddLocationDialog();
            dialogFragment.setOnChangeListener(this::notifyAdapter);
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        dialogFragment.show(beginTransaction, AddLocationDialog.TAG);
    }

    private void resetNavigating() {
        navigating = false;
    }

    private void onSearchClick(View view) {
        if (navigating) {
            return;
        }
        navigating = true;
        SearchActivity.actionStart(this);
        // Clears the flag after 500 ms, so quick repeated taps open the search screen once.
        getHandler().postDelayed(this::resetNavigating, 500);
    }

    /**
     * Acts only when a location helper exists; handleToLocation marks the request as started here,
     * so the location callbacks react to it.
     */
    private void onLocateClick(View view) {
        if (null != locationHelper) {
            setHandleToLocation(true);
            locationHelper.startLocation();
        }
    }

    @Override
    public void onLocatingStarted() {
        if (handleToLocation) {
            startLocatingAnimation();
        }
    }

    @Override
    public void onLocationUpdated() {
        // When row 0 holds no item yet, that row is redrawn before the city list reloads.
        if (handleToLocation) {
            if (adapter != null) {
                CityWeather cityWeather = adapter.getItem(0);
                if (cityWeather == null) {
                    adapter.notifyItemChanged(0);
                }
            }
            AppViewModel.refreshCities();
            setHandleToLocation(false);
            Toast.makeText(this, getString(R.string.co_locating_success), Toast.LENGTH_SHORT).show();
            createShortcuts(ActivityIntentStation.class);
        }
        // The spin stops whether or not the request started on this screen.
        stopLocating();
    }

    @Override
    public void onLocationCancelled() {
    }

    @Override
    public void onLocationFailed() {
        // The failure toast shows for requests started here, or whenever locating is not allowed.
        if (handleToLocation || !SettingsUtils.isLocatingAllowed()) {
            Toast.makeText(this, getString(R.string.co_locating_failure), Toast.LENGTH_SHORT).show();
            ResourceCleaner.clean();
        }
        setHandleToLocation(false);
        stopLocating();
    }

    public final void stopLocating() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        locationButton.clearAnimation();
        ResourceCleaner.clean();
    }

    /**
     * Cancels a running spin before restarting it; the animation is loaded from resources only on
     * the first call.
     */
    public final void startLocatingAnimation() {
        if (null != rotateAnimation) {
            rotateAnimation.cancel();
        }
        if (null == rotateAnimation) {
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_swing_anim);
        }
        locationButton.startAnimation(rotateAnimation);
    }

    /**
     * Shows a cancelable dialog saying there are no cities. OK keeps the user here, while Cancel,
     * back or a tap outside reaches onNoCitiesDismissed without confirmation.
     */
    public final void showNoCitiesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setMessage(getString(R.string.co_no_cities))
                .setCancelable(true);
        // The button handlers set confirmed before dismissing, so the dismiss listener sees the
        // choice.
        builder.setPositiveButton(R.string.co_ok,
                (dialog, which) -> onNoCitiesConfirm(dialog, which))
                .setNegativeButton(R.string.co_cancel,
                        (dialog, which) -> onNoCitiesCancel(dialog, which))
                .setOnDismissListener(dialog -> onNoCitiesDismissed(dialog));
        builder.show();
    }

    private void onNoCitiesConfirm(DialogInterface dialogInterface, int i) {
        confirmed = true;
        dialogInterface.dismiss();
    }

    private void onNoCitiesCancel(DialogInterface dialogInterface, int i) {
        confirmed = false;
        dialogInterface.dismiss();
    }

    /**
     * Without confirmation, every activity on ActivityStack is finished; the flag is then reset
     * for the next time the dialog opens.
     */
    private void onNoCitiesDismissed(DialogInterface dialogInterface) {
        if (!confirmed) {
            ActivityStack.getInstance().finishAll();
        }
        confirmed = false;
    }

    /**
     * A list that NetworkUtils.isEmpty reports as empty only clears the has-cities setting and
     * leaves the adapter as it is; a non-empty list is saved, shown and counted in the title.
     */
    private void onCitiesLoaded(List<CityWeather> data) {
        if (NetworkUtils.isEmpty(data)) {
            SettingsUtils.setHasCities(false);
        } else {
            styleButton.setVisibility(View.VISIBLE);
            SettingsUtils.setHasCities(true);
            viewModel.saveCities(data);
            dragHelper.setSelectedPosition(SettingsUtils.getCurrentIndex() == -1 ? -1 : 0);
            adapter.setNewData(data);
            PageTracker.recordChange();
            // Widgets are refreshed here only when exactly one city exists.
            if (data.size() == 1) {
                WidgetUpdater.refreshAll();
            }
            updateTitle();
        }
    }

    /**
     * With exactly one city the plain title shows; otherwise the count is appended against a limit
     * of 10, so three cities give (3/10) and zero give (0/10).
     */
    public final void updateTitle() {
        if (adapter.getItemCount() == 1) {
            titleView.setText(getString(R.string.Accu_LocationManagement));
        } else {
            String title = getString(R.string.Accu_LocationManagement) + " (" + adapter.getData().size() + "/" + 10 + ")";
            titleView.setText(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Leaving is blocked while storage holds no city: navigating is cleared so rows respond again,
     * and the no-cities dialog opens instead.
     */
    @Override
    public void onBackPressed() {
        if (NetworkUtils.isEmpty(CityWeather.getAll())) {
            navigating = false;
            showNoCitiesDialog();
        } else {
            PageTracker.recordBack();
            super.onBackPressed();
        }
    }
}
