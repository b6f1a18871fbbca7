/*
 * Shows the list of saved cities as the city-management screen. From here the user can add a city
 * through the search screen, reorder cities by dragging, switch the temperature unit, and close
 * with a shared-element exit. initView builds the adapter from LocationManager.getCities() and
 * initListener wires the buttons, an ItemTouchHelper and LocationDragListener, so initListener
 * needs locationAdapter to exist first. The touch callback and the drag listener share
 * fixedTopCount and dragFromPosition. When a drag ends, each city's sortOrder is written back into
 * LocationManager.cities, that list is re-sorted, and a change event is posted. Changes are
 * reported to the caller with setResult(MANAGER_CHANGE_RESULT_CODE).
 */
package com.fenvaro.weather.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.LocationDragHelperCallback;
import adapters.LocationAdapter;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityManagerBinding;

import common.AppUtils;
import common.SettingManager;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import location.CityItem;
import location.CityOrderComparator;
import location.LocationManager;

import prefs.PrefUtils;

import query.CitySelector;

import theme.ThemeManager;

import ui.CityData;

import weather.forecast.channel.R;

import widget.WidgetUpdater;

public class ActivityManagerLocation extends BaseActivity<ActivityManagerBinding> {
    /**
     * Intent extra key read in initView; when true, the enter transition is postponed and
     * finishAfterTransition delays the real finish.
     */
    public static final String SHARED_VIEW_START = "sharedViewStart";

    public static final int MANAGER_SELECT_RESULT_CODE = 20;
    public static final int START_MANAGER_REQUEST_CODE = 19;
    public static final int MANAGER_CHANGE_RESULT_CODE = 21;
    public static final int MANAGER_NOTHING_RESULT_CODE = 22;
    public static final String IS_LOCATION_FAILED_COME = "IS_LOCATION_FAILED_COME";

    /**
     * Built in initView as an endless linear full turn about the view's centre, 3000 ms per turn.
     */
    public RotateAnimation loadingAnimation;
    public boolean sharedViewStart = false;

    public View transitionCardView;

    public static final int START_SEARCH = 16;

    public LocationAdapter locationAdapter;

    /**
     * Set to true after a successful search result and after a drag that changes the order.
     */
    public boolean dataChanged;

    public boolean hasCustomTransition;

    public boolean isLocating;

    public boolean isRefreshing;

    /**
     * Adapter positions at or below this value cannot be picked up or dropped on. A value of 0
     * pins row 0 and -1 leaves every valid position free.
     */
    public int fixedTopCount;

    /**
     * Appends the count against a fixed maximum of 10 only when there is more than one city. With
     * 3 cities the title reads "<manage_location> (3/10)"; with 0 or 1 it is the plain string.
     */
    public final void updateTitle() {
        final int cityCount = locationAdapter.getItemCount();
        if (cityCount > 1) {
            final String msg = getString(R.string.manage_location)
                    + " (" + cityCount + "/" + 10 + ")";
            mView.titleView.tvTitle.setText(msg);
        } else {
            mView.titleView.tvTitle.setText(getString(R.string.manage_location));
        }

    }

    /**
     * With a shared-view start, hides the card's detail views and reshapes its gradient
     * background, then runs the real finish 280 ms later so these changes are drawn first.
     */
    @Override
    public void finishAfterTransition() {
        if (sharedViewStart) {
            if (transitionCardView != null) {
                transitionCardView.findViewById(R.id.item_time).setVisibility(View.GONE);
                transitionCardView.findViewById(R.id.item_weather_icon).setVisibility(View.GONE);
                transitionCardView.findViewById(R.id.iv_location).setVisibility(View.GONE);
                transitionCardView.findViewById(R.id.iv_notice).setVisibility(View.GONE);
                transitionCardView.findViewById(R.id.tv_daily_temp).setVisibility(View.GONE);
                Drawable drawable = transitionCardView.getBackground();
                if (drawable instanceof GradientDrawable) {
                    // Style 0 (the stored default is 1) sets the shape at once and fades the
                    // hourly temperature; any other style animates the corner radius over 600 ms.
                    if (PrefUtils.getInt(SettingManager.prefs, "manager_style", 1) == 0) {
                        GradientDrawable gd = (GradientDrawable) drawable;
                        gd.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                        gd.setCornerRadius(30f);
                        transitionCardView.setBackground(gd);
                        AppUtils.fadeOut(transitionCardView.findViewById(R.id.tv_hourly_temp));
                    } else {
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                        valueAnimator.setDuration(600L);
                        valueAnimator.addUpdateListener(animation -> {
                            // mutate() gives this drawable its own state, so the orientation and
                            // radius changes do not reach other drawables sharing it.
                            GradientDrawable gd = (GradientDrawable) ((GradientDrawable) drawable).mutate();
                            gd.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                            // The radius goes from 30 down to 15; at fraction 0.5 it is 22.5.
                            gd.setCornerRadius(30f - 15f * animation.getAnimatedFraction());
                        });
                        valueAnimator.start();
                    }
                }
            }
            new Handler().postDelayed(this::finishAfter, 280);
        } else {
            super.finishAfterTransition();
        }
    }

    /**
     * Calls the superclass directly, because calling the override would hide the views and
     * schedule the delay again.
     */
    private void finishAfter() {
        super.finishAfterTransition();
    }

    /**
     * Only a search request answered with result code 17 does anything. It reloads the list,
     * updates the title and empty view, and marks the result as changed.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case START_SEARCH:
                if (resultCode == 17) {
                    dataChanged = true;
                    locationAdapter.setCities(LocationManager.getCities());
                    updateTitle();
                    setResult(MANAGER_CHANGE_RESULT_CODE);
                    mView.locationEmptyView.setVisibility(locationAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    SettingManager.setHasCities(locationAdapter.getItemCount() > 0);
                    createShortcuts(ActivityIntentStation.class);
                    refreshLocationState();
                    // Delayed by 100 ms so the scroll runs after the new list has been handed to
                    // the recycler.
                    mView.locationRecycler.postDelayed(() -> mView.locationRecycler.scrollToPosition(0), 100);
                    WidgetUpdater.update();
                    if (SettingManager.hasCities()) {
                        mView.viewTempUnit.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * With no cities, back is swallowed and a dialog offers to open search. Its result returns to
     * onActivityResult under START_SEARCH, and cancel leaves the screen as it is.
     */
    @Override
    public void onBackPressed() {
        if (!SettingManager.hasCities()) {
            final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                    .setMessage(getString(R.string.co_no_cities))
                    .setCancelable(true)
                    .setPositiveButton(R.string.co_ok, (dialog, which) -> {
                        startActivityForResult(new Intent(ActivityManagerLocation.this,
                                ActivitySearchLocation.class), START_SEARCH);
                    })
                    .setNegativeButton(R.string.co_cancel, (dialog, which) -> {

                    }).setOnCancelListener(dialog -> {

            }).show();
            // Touches outside do not close the dialog, but the back key still can, since it is
            // cancelable.
            alertDialog.setCanceledOnTouchOutside(false);
            // The buttons only exist once show() has run, so they are coloured afterwards.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_2d2d2d));
            return;
        }

        if (hasCustomTransition) {
            WidgetUpdater.update();
        }

        // These names let the card and its name text pair with the main screen's shared elements
        // on the way back.
        if (transitionCardView != null) {
            transitionCardView.findViewById(R.id.item_tv_name).setTransitionName("city_name_tv");
            transitionCardView.setTransitionName("weather_main_root");
        }

        super.onBackPressed();
    }

    /**
     * Recorded by onItemDragStart and compared with the drop position in onItemDragEnd.
     */
    public int dragFromPosition;

    /**
     * Removes each listener the adapter registered on a city item, so those items stop holding and
     * notifying this screen's adapter after it is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (locationAdapter != null) {
            if (locationAdapter.cityListeners != null) {
                for (CityItem item : locationAdapter.cityListeners.keySet()) {
                    if (item != null) {
                        LocationAdapter.CityListener iCityListener = locationAdapter.cityListeners.get(item);
                        if (iCityListener != null) {
                            item.removeListener(iCityListener);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void initView() {
        loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(3000);
        loadingAnimation.setRepeatCount(-1);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setFillAfter(true);

        Intent intent = getIntent();
        // The adapter also receives this flag; the postponed enter transition waits until
        // startPostponedEnterTransition is called.
        sharedViewStart = intent.getBooleanExtra(SHARED_VIEW_START, false);
        if (sharedViewStart) {
            postponeEnterTransition();
        }

        // The selector carries the current city id so the adapter can mark that row.
        CitySelector selector = new CitySelector();
        selector.setSelectedCityId(SettingManager.getCurrentCityId());

        locationAdapter = new LocationAdapter(this, sharedViewStart, selector.build());
        mView.locationRecycler.setAdapter(locationAdapter);
        mView.locationRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLocationState();
        // With a located city the first row stays pinned and cannot be reordered
        fixedTopCount = (SettingManager.getLocationCityId() != -1 ? 0 : -1);
        locationAdapter.setCities(LocationManager.getCities());

        updateTitle();
        if (SettingManager.hasCities()) {
            mView.viewTempUnit.setVisibility(View.VISIBLE);
        }

        mView.locationEmptyView.setVisibility(locationAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        createShortcuts(ActivityIntentStation.class);

        // Unit 0 shows the C button at full size and dims F to 0.65 alpha and 0.85 scale.
        // Otherwise only C is dimmed and F keeps its layout state.
        if (SettingManager.getTempUnit() == 0) {
            mView.buttonTempC
                    .animate()
                    .alpha(1F)
                    .scaleX(1F)
                    .scaleY(1F)
                    .setDuration(200)
                    .start();
            mView.buttonTempF
                    .animate()
                    .alpha(0.65f)
                    .scaleX(0.85F)
                    .scaleY(0.85F)
                    .setDuration(200)
                    .start();
        } else {
            mView.buttonTempC.setAlpha(0.65f);
            mView.buttonTempC.animate()
                    .alpha(0.65f)
                    .scaleX(0.85F)
                    .scaleY(0.85F)
                    .setDuration(200)
                    .start();
        }
        // Mirrors the back arrow for right-to-left layouts.
        if (isRtl){
            mView.titleView.btnBack.setRotation(180);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void initListener() {
        // Every theme change rebinds all rows and swaps the screen, title and empty-view
        // backgrounds.
        ThemeManager.themeLiveData.observe(this, theme -> {
            locationAdapter.notifyDataSetChanged();
            mView.viewTempUnit.setAlpha(1F);
            mView.viewMainBg.setBackgroundResource(theme.getBackgroundResId());
            mView.titleView.clTitle.setBackgroundResource(theme.getTitleBackgroundResId());
            mView.locationEmptyView.setBackgroundResource(theme.getBackgroundResId());
            mView.viewTempUnit.setBackgroundResource(R.drawable.shape_rc_stroke_transprant_r35);
        });
        mView.titleView.btnBack.setOnClickListener(v -> onBackPressed());
        // Without location permission this requests it; with permission it only shows the
        // network-error toast.
        mView.btnLocation.setOnClickListener(v -> {
            if (!AppUtils.hasLocationPermission(getApplicationContext())){
                AppUtils.requestLocationPermission(ActivityManagerLocation.this);
            } else {
                Toast.makeText(ActivityManagerLocation.this, getString(R.string.toast_networkError), Toast.LENGTH_SHORT).show();
            }
        });

        // Tapping the unit that is already active does nothing. Switching saves the unit, swaps
        // the button emphasis, marks the result changed and posts ChangeEvent(7).
        mView.buttonTempC.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (SettingManager.getTempUnit() != 0) {
                SettingManager.setTempUnit(0);
                mView.buttonTempC.animate()
                        .alpha(1F)
                        .scaleX(1F)
                        .scaleY(1F)
                        .setDuration(200)
                        .start();
                mView.buttonTempF.animate()
                        .alpha(0.65f)
                        .scaleX(0.85F)
                        .scaleY(0.85F)
                        .setDuration(200)
                        .start();

                setResult(MANAGER_CHANGE_RESULT_CODE);
                LocationManager.eventBus.setValue(new LocationManager.ChangeEvent(7));
            }
        });
        mView.buttonTempF.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (SettingManager.getTempUnit() == 0) {
                SettingManager.setTempUnit(1);
                mView.buttonTempC.setAlpha(0.65f);
                mView.buttonTempC.animate()
                        .alpha(0.65f)
                        .scaleX(0.85F)
                        .scaleY(0.85F)
                        .setDuration(200)
                        .start();
                mView.buttonTempF.animate()
                        .alpha(1F)
                        .scaleX(1F)
                        .scaleY(1F)
                        .setDuration(200)
                        .start();
                setResult(MANAGER_CHANGE_RESULT_CODE);
                LocationManager.eventBus.setValue(new LocationManager.ChangeEvent(7));
            }
        });
        mView.titleView.ivSelectCityFromMap.setVisibility(View.VISIBLE);
        mView.titleView.adSwitchView.setVisibility(View.GONE);
        mView.titleView.ivSelectCityFromMap.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            Bundle bundle = new Bundle();
            bundle.putParcelable(Constants.CURRENT_APP_THEME,
                    SettingManager.getAppTheme(this));
            ActivityRouter.cityHuntRouterLocation(this, bundle);
        });

        mView.layoutViewSearch.setOnClickListener(view -> {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            startActivityForResult(new Intent(
                    ActivityManagerLocation.this,
                    ActivitySearchLocation.class), START_SEARCH);
        });

        locationAdapter.itemActionListener = new LocationAdapter.ItemActionListener() {};

        // Swiping is off: the swipe flags are 0 and onSwiped is empty.
        final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            // Runs when the held row is released and reports the drag end with the row's final
            // adapter position.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                LocationAdapter adapter = locationAdapter;
                OnItemDragListener dragListener = adapter.onItemDragListener;
                if (dragListener != null && adapter.itemDragEnabled) {
                    dragListener.onItemDragEnd(viewHolder, viewHolder.getAdapterPosition());
                }
            }

            // Besides returning flags, this notifies onItemDragStart, which is where
            // dragFromPosition gets recorded.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getAdapterPosition() <= fixedTopCount) {
                    return 0;
                }
                LocationAdapter adapter = locationAdapter;
                OnItemDragListener dragListener = adapter.onItemDragListener;
                if (dragListener != null && adapter.itemDragEnabled) {
                    dragListener.onItemDragStart(viewHolder, viewHolder.getAdapterPosition());
                }

                // All four directions are allowed; swipe directions are 0.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // A drop onto a pinned row is refused and returns false, so the held row stays
                // where it is.
                boolean canMove = target.getAdapterPosition() > fixedTopCount;
                if (canMove) {
                    int from = viewHolder.getAdapterPosition();
                    int to = target.getAdapterPosition();
                    LocationAdapter adapter = locationAdapter;
                    Objects.requireNonNull(adapter);
                    // Both positions must lie inside the list, which rules out -1 (NO_POSITION)
                    // while the layout is changing.
                    final boolean canSwap = (from >= 0 && from < adapter.cities.size()) && (to >= 0 && to < adapter.cities.size());
                    if (canSwap) {
                        // Adjacent swaps shift the row one step at a time. Moving 1 to 3 swaps
                        // (1,2) then (2,3): the old row 1 ends at 3 and rows 2 and 3 move up to 1
                        // and 2.
                        if (from < to) {
                            for (int i = from; i < to; i++) {
                                Collections.swap(adapter.cities, i, i + 1);
                            }
                        } else {
                            for (int i = from; i > to; i--) {
                                Collections.swap(adapter.cities, i, i - 1);
                            }
                        }
                        adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    }

                    OnItemDragListener dragListener = adapter.onItemDragListener;
                    if (dragListener != null && adapter.itemDragEnabled) {
                        dragListener.onItemDragMoving(viewHolder, from, target, to);
                    }
                }
                return canMove;
            }
        });

        mItemTouchHelper.attachToRecyclerView(mView.locationRecycler);

        // clearView and getMovementFlags only forward drag events when itemDragEnabled is set and
        // onItemDragListener is non-null. Setting both here turns those callbacks on, with long
        // press on view_city_content as the drag trigger.
        LocationAdapter adapter = locationAdapter;
        adapter.itemDragEnabled = true;
        adapter.itemTouchHelper = mItemTouchHelper;
        adapter.toggleViewId = R.id.view_city_content;
        adapter.dragOnLongPress = true;
        adapter.toggleViewTouchListener = null;
        adapter.toggleViewLongClickListener = new LocationDragHelperCallback(adapter);

        // The field is set by its initializer, so it is already non-null here.
        adapter.onItemDragListener = dragListener;

        // Each city-list event with a non-null list replaces the adapter's cities. Event -11 shows
        // the temperature-unit switch and any other event hides it.
        LocationManager.CityListChange.liveData.observe(this, event -> {
                    List<CityItem> nums = event.getNums();
                    if (nums != null) {
                        locationAdapter.setCities(nums);
                        if (event.getEvent() == -11) {
                            mView.viewTempUnit.setVisibility(View.VISIBLE);
                        } else {
                            mView.viewTempUnit.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    public final OnItemDragListener dragListener = new LocationDragListener();

    private class LocationDragListener implements OnItemDragListener {

        @Override
        public final void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            // Ignores a start position past the last row.
            if (pos >= locationAdapter.getItemCount()) {
                return;
            }
            dragFromPosition = pos;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public final void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int toPos) {
            LocationAdapter adapter = ActivityManagerLocation.this.locationAdapter;
            if (adapter == null) {
                return;
            }

            // No net move, or a drop with no position (-1), leaves the stored order untouched.
            if (dragFromPosition == toPos || toPos == -1) {
                return;
            }

            if (toPos >= adapter.getItemCount() || !(dragFromPosition <= locationAdapter.getItemCount())) {
                return;
            }

            // Update positions
            final List<CityItem> dragCities = locationAdapter.cities;
            int key = 0;
            // Finds the current city's new index so the saved index follows it; null entries are
            // skipped. If the current city moves from 2 to 0, the index becomes 0.
            for (int i = 0; i < dragCities.size(); i++) {
                if (dragCities.get(i) == null) {
                    continue;
                }
                final CityData source = dragCities.get(i).cityData;
                if (SettingManager.getCurrentCityId() == source.cityId) {
                    SettingManager.setCurrentCityIndex(i);
                }
            }

            dataChanged = true;
            // Each adapter city that is also in LocationManager.cities gets sortOrder equal to its
            // adapter index, and the shared list is then sorted with CityOrderComparator to match.
            // For adapter order [B, A, C], the values are B=0, A=1, C=2. Both steps lock the
            // shared list's monitor.
            synchronized (LocationManager.cities) {
                final int len = dragCities.size();
                for (; key < len; key++) {
                    CityItem city = dragCities.get(key);
                    if (LocationManager.cities.contains(city)) {
                        city.sortOrder.set(key);
                    }
                }
            }
            synchronized (LocationManager.cities) {
                Collections.sort(LocationManager.cities, new CityOrderComparator());
            }
            // ChangeEvent(5) tells eventBus observers that the order changed.
            LocationManager.eventBus.setValue(new LocationManager.ChangeEvent(5));

            setResult(MANAGER_CHANGE_RESULT_CODE);
        }
    }
}
