/*
 * Runs the screen that lists the saved locations in a RecyclerView backed by LocationAdapter,
 * where the user can reorder them by dragging, pick a temperature unit and open search or map
 * pickers. A drag goes from the ItemTouchHelper callback to itemDragListener, which writes each
 * row's position into its order index, re-sorts WeatherDataSource.locations under that list's
 * lock, posts a data event and sets MANAGER_CHANGE_RESULT_CODE. When started with the shared-view
 * extra, the enter transition is postponed until ReloadCallback hands over a root view, and
 * finishAfterTransition hides the content before the exit runs. initData dereferences the adapter,
 * so it relies on initViews having run first.
 */
package com.fenvaro.weather.ui.activity;

import ads.PreferenceAccessor;
import ads.UnitPreferences;
import com.fenvaro.promotion.ads.helper.AdHelper;

import app.aqi.ActionClickListener;
import app.aqi.DispatchClickListener;
import app.aqi.LocationClickListener;
import app.aqi.TempUnitClickListener;
import app.aqi.WeatherClickListener;

import app.ui.guide.GuideClickHandler;

import app.weather.adapters.ItemLongClickListener;
import app.weather.adapters.LocationAdapter;

import app.weather.callbacks.ActivityLiveDataObserver;
import app.weather.callbacks.HealthBackgroundObserver;

import app.weather.callbacks2.DelayedScrollTask;
import app.weather.callbacks2.GradientFadeAnimator;
import app.weather.callbacks2.LocationCancelClickListener;
import app.weather.callbacks2.LocationConfirmClickListener;
import app.weather.callbacks2.LocationDismissListener;
import app.weather.callbacks2.LocationListObserver;

import config.WeatherDataConfig;

import tracking.EventTracker;

import weather.anim.ThunderIconListener;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityManagerBinding;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import fenvaro.lib.weather.weather_data.WeatherDataComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ActivityManagerLocation17 extends BaseActivity<ActivityManagerBinding> {

    /**
     * Assigned only by ReloadCallback during a shared-view start, so it stays null otherwise;
     * finishAfterTransition and onBackPressed both check for that.
     */
    public View rootView;

    public static final String SHARED_VIEW_START = "sharedViewStart";

    /**
     * Read from the launching intent in initViews; it gates the postponed enter transition and the
     * custom exit path, and is passed on to the adapter.
     */
    public boolean isSharedViewStart = false;

    @Override
    public void finishAfterTransition() {
        // Without a shared-view start nothing is hidden or animated and the exit runs at once.
        if (!isSharedViewStart) {
            super.finishAfterTransition();
            return;
        }
        if (this.rootView != null) {
            // Five content sections of the root are hidden before the exit transition starts.
            this.rootView.findViewById(com.fenvaro.weather.R.id.ll_content).setVisibility(View.GONE);
            this.rootView.findViewById(com.fenvaro.weather.R.id.column2).setVisibility(View.GONE);
            this.rootView.findViewById(com.fenvaro.weather.R.id.rv_weather_indices).setVisibility(View.GONE);
            this.rootView.findViewById(com.fenvaro.weather.R.id.hour_forecast_container).setVisibility(View.GONE);
            this.rootView.findViewById(com.fenvaro.weather.R.id.day_forecast_container).setVisibility(View.GONE);
            final Drawable background = this.rootView.getBackground();
            if (background instanceof GradientDrawable) {
                // The style pref defaults to 1, so only an explicit 0 takes the immediate branch:
                // top-to-bottom gradient, 30-pixel corners and the ad view attached; any other
                // value fades the gradient through GradientFadeAnimator over 600 ms.
                if (PreferenceAccessor.Holder.INSTANCE.getInt(UnitPreferences.application, 1, "manager_style") == 0) {
                    ((GradientDrawable) background).setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    ((GradientDrawable) background).setCornerRadius(30.0F);
                    this.rootView.setBackground(background);
                    AdHelper.attach(this.rootView.findViewById(com.fenvaro.weather.R.id.adView));
                } else {
                    final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                    valueAnimator.setDuration(600);
                    valueAnimator.addUpdateListener(new GradientFadeAnimator((GradientDrawable) background));
                    valueAnimator.start();
                }

            }
        }
        // The real finish waits 280 ms so the hiding and styling above are applied first; the 600
        // ms fade is still running when it fires.
        new Handler().postDelayed(super::finishAfterTransition, 280);
    }


    /**
     * Result codes sent back to the caller; MANAGER_CHANGE_RESULT_CODE is set when a search result
     * arrives or a drag changes the order.
     */
    public static final int MANAGER_NOTHING_RESULT_CODE = 22;
    public static final int MANAGER_SELECT_RESULT_CODE = 20;
    public static final int MANAGER_CHANGE_RESULT_CODE = 21;
    /**
     * Request code for starting this screen, separate from START_SEARCH used for the search screen
     * below.
     */
    public static final int START_MANAGER_REQUEST_CODE = 19;
    public static final String IS_LOCATION_FAILED_COME = "IS_LOCATION_FAILED_COME";
    /**
     * When true, going back fires a tracking event.
     */
    public boolean needsRefresh;
    public LocationAdapter adapter;
    /**
     * Rows at adapter positions up to and including this value cannot be dragged or dropped onto;
     * with 0, row 0 is locked and rows 1 and up can move.
     */
    public int fixedItemCount;
    public boolean isOrderChanged;
    public boolean isWaitingLocation;

    public static final int START_SEARCH = 16;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search result that returns request code 16 with result code 17 is handled; any
        // other result is ignored.
        if (requestCode == START_SEARCH && resultCode == START_SEARCH + 1) {
            isOrderChanged = true;
            setResult(MANAGER_CHANGE_RESULT_CODE);
            // The has-locations flag follows the adapter's current row count, so an empty list
            // stores false.
            boolean hasLocations = adapter.getItemCount() > 0;
            UnitPreferences.setHasLocations(hasLocations);
            createShortcuts(ActivityIntentStation.class);
            setCityNotification(WeatherDataSource.getNotificationCity());
            // The scroll task is posted to the list 100 ms later instead of running here.
            viewBinding.locationRecycler.postDelayed(new DelayedScrollTask(this, 0), 100);
            EventTracker.trackEvent();
            // The temperature-unit row is shown once a location is set; this method never hides
            // it.
            if (UnitPreferences.isLocationSet()) {
                viewBinding.viewTempUnit.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // With no location set, back opens a dialog and returns without calling super; its button
        // and dismiss listeners decide what happens next. The back key may cancel it, but touches
        // outside it may not.
        if (!UnitPreferences.isLocationSet()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, com.fenvaro.weather.R.style.AlertDialogTheme);
            builder.setMessage(getString(com.fenvaro.weather.R.string.place_failed_back));
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.sure, new LocationConfirmClickListener(this));
            builder.setNegativeButton(R.string.cancel, new LocationCancelClickListener(this));
            builder.setOnDismissListener(new LocationDismissListener(this));
            final AlertDialog dialog = builder.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.base_dialog_positive));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.base_dialog_negative));
            return;
        }
        if (needsRefresh) {
            EventTracker.trackEvent();
        }
        // Transition names are set on the row root and its city label before super runs, so the
        // return transition can match "city_name_tv" and "weather_main_root".
        if (rootView != null) {
            this.rootView.findViewById(com.fenvaro.weather.R.id.city_name_tv).setTransitionName("city_name_tv");
            this.rootView.setTransitionName("weather_main_root");
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes every update callback held in the adapter's updateListeners from its
        // WeatherData, skipping null keys and values, so the data stops calling into this adapter
        // after destroy.
        if (adapter != null) {
            HashMap<WeatherData, LocationAdapter.WeatherUpdateCallback> listeners = adapter.updateListeners;
            if (listeners != null) {
                for (WeatherData data : listeners.keySet()) {
                    if (data != null) {
                        LocationAdapter.WeatherUpdateCallback l = listeners.get(data);
                        if (l != null) {
                            data.removeUpdateCallback(l);
                        }
                    }
                }
            }
        }
    }

    /**
     * Built in initViews: a full 0 to 360 degree turn around the view centre, 3 seconds per turn,
     * linear speed, repeating without end.
     */
    public RotateAnimation locateAnimation;
    public boolean isLocating;

    @Override
    public final void initViews() {
        locateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        locateAnimation.setDuration(3000);
        locateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        locateAnimation.setInterpolator(new LinearInterpolator());
        locateAnimation.setFillAfter(true);
        // Read before the adapter is built because the value is passed to its constructor.
        isSharedViewStart = getIntent().getBooleanExtra(SHARED_VIEW_START, false);
        if (isSharedViewStart) {
            // Resumed in ReloadCallback.onReloadSharedElement once the adapter reports the row.
            postponeEnterTransition();
        }
        WeatherDataConfig weatherDataConfig = new WeatherDataConfig();
        weatherDataConfig.setLocationId(UnitPreferences.getCurrentLocationId());
        adapter = new LocationAdapter(this, isSharedViewStart, weatherDataConfig.build());
        viewBinding.locationRecycler.setAdapter(adapter);
        viewBinding.locationRecycler.setLayoutManager(new LinearLayoutManager(this));
        updateTitle();
        createShortcuts(ActivityIntentStation.class);
        // Unit 0 shows the C button at full alpha and size and dims the F button to 0.65 alpha and
        // 0.85 scale; any other value dims only the C button.
        if (UnitPreferences.getTempUnit() == 0) {
            viewBinding.buttonTempC.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
            viewBinding.buttonTempF.animate().alpha(0.65f).scaleX(0.85f).scaleY(0.85f).setDuration(200).start();
        } else {
            viewBinding.buttonTempC.setAlpha(0.65f);
            viewBinding.buttonTempC.animate().alpha(0.65f).scaleX(0.85f).scaleY(0.85f).setDuration(200).start();
        }
        // rtl comes from BaseActivity; in right-to-left layouts the back arrow is turned 180
        // degrees.
        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180f);
        }

        // Observation is tied to this activity's lifecycle, so events stop arriving after destroy.
        WeatherDataSource.events.observe(this, new LocationListObserver(this));
    }

    @Override
    public final void initData() {
        ThunderIconListener.weatherIconLive.observe(this, new HealthBackgroundObserver(this, 1));
        viewBinding.titleView.btnBack.setOnClickListener(new ActionClickListener(4, this));
        viewBinding.btnLocation.setOnClickListener(new LocationClickListener(3, this));
        viewBinding.buttonTempC.setOnClickListener(new TempUnitClickListener(this, 1));
        viewBinding.buttonTempF.setOnClickListener(new GuideClickHandler(4, this));
        viewBinding.titleView.ivSelectCityFromMap.setVisibility(View.VISIBLE);
        viewBinding.titleView.adSwitchView.setVisibility(View.GONE);
        viewBinding.titleView.ivSelectCityFromMap.setOnClickListener(new DispatchClickListener(5, this));

        viewBinding.layoutViewSearch.setOnClickListener(new WeatherClickListener(4, this));
        // The adapter calls onReloadSharedElement on this instance to hand over the shared-element
        // row.
        adapter.activityListener = new ReloadCallback(this) {
        };
        // Rows can be dragged in all four directions but never swiped, since the swipe flags
        // passed below are 0.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // the leading fixed items cannot be dragged
                if (viewHolder.getAdapterPosition() <= fixedItemCount) {
                    return 0;
                }

                Log.i("kwb-17", "getMovementFlags");
                // Drag start is reported from here, where ItemTouchHelper asks for flags, and only
                // when the adapter has drag turned on.
                if (adapter.cityListener != null && adapter.dragEnabled) {
                    adapter.cityListener.onItemDragStart(viewHolder, viewHolder.getAdapterPosition());
                }
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // The drop target must also lie past the fixed rows; returning false leaves both
                // rows where they are, and adapter.move shifts the data only on success.
                boolean canMove = target.getAdapterPosition() > fixedItemCount;
                if (canMove) {
                    adapter.move(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                }
                return canMove;
            }

            // Left empty because swipe flags are 0, so ItemTouchHelper never swipes a row.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // clearView runs when the drag is released, so the final position is reported as
                // the drag end.
                super.clearView(recyclerView, viewHolder);
                if (adapter.cityListener != null && adapter.dragEnabled) {
                    adapter.cityListener.onItemDragEnd(viewHolder, viewHolder.getAdapterPosition());
                }
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(viewBinding.locationRecycler);
        adapter.dragEnabled = true;
        adapter.dragHelper = itemTouchHelper;
        // Drags start from the view with id drag_icon in each row, and drag start and end events
        // go to itemDragListener.
        adapter.dragHandleId = com.fenvaro.weather.R.id.drag_icon;
        adapter.longPressEnabled = true;
        adapter.longClickListener = new ItemLongClickListener(adapter);
        adapter.cityListener = itemDragListener;
        WeatherDataSource.UpdateBus.liveData.observe(this, new ActivityLiveDataObserver(this, 1));
    }

    /**
     * Position where the current drag began, written at drag start and compared when the drag
     * ends.
     */
    public int dragFromPosition;

    public final OnItemDragListener itemDragListener = new OnItemDragListener() {

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
            // Start positions past the last row are ignored and leave the previous value in place.
            if (i < adapter.getItemCount()) {
                dragFromPosition = i;
            }
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int to) {
            if (adapter == null) {
                return;

            }
            // Work is done only when the row actually moved and the end position is a real row;
            // for example, with 5 rows a drag from 2 to 4 passes, while dropping back at 2 or
            // ending at -1 is skipped.
            if (dragFromPosition != to && to != -1 && to < adapter.getItemCount() && dragFromPosition <= adapter.getItemCount()) {
                ArrayList<WeatherData> list = adapter.items;
                // Stores the current location's new index; the loop does not stop at a match, so
                // the last matching row wins.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null && UnitPreferences.getCurrentLocationId() == list.get(i).locationInfo.locationId) {
                        UnitPreferences.setCurrentIndex(i);
                    }
                }
                isOrderChanged = true;
                synchronized (WeatherDataSource.locations) {
                    int size = list.size();

                    // Each location's order index becomes its row position, but only for rows also
                    // present in WeatherDataSource.locations.
                    for (int index = 0; index < size; index++) {
                        WeatherData weatherModel = list.get(index);
                        if (WeatherDataSource.locations.contains(weatherModel)) {
                            weatherModel.order.setIndex(index);
                        }
                    }
                }

                synchronized (WeatherDataSource.locations) {
                    // The shared list is then re-sorted with WeatherDataComparator under the same
                    // lock.
                    Collections.sort(WeatherDataSource.locations, new WeatherDataComparator());
                }
                // Event code 5 goes to every observer of the events LiveData, including this
                // activity's LocationListObserver.
                WeatherDataSource.events.setValue(new WeatherDataSource.DataEvent(5));
                setResult(MANAGER_CHANGE_RESULT_CODE);
            }

        }
    };

    /** Set when the "no location" back dialog was confirmed; LocationDismissListener reads it. */
    public boolean isDirty;

    /**
     * Told by the adapter once the last row is bound: the row at the saved index becomes the
     * shared-element root and the postponed enter transition starts.
     */
    public static class ReloadCallback {
        /**
         * Activity whose transition state this callback updates.
         */
        public final ActivityManagerLocation17 activity;

        public ReloadCallback(ActivityManagerLocation17 activity) {
            this.activity = activity;
        }

        /**
         * Does nothing unless the screen was opened with the shared-view extra, so rootView stays
         * null in that case.
         */
        public void onReloadSharedElement(View root) {
            if (activity.isSharedViewStart) {
                activity.rootView = root;
                activity.startPostponedEnterTransition();
            }
        }
    }

    /**
     * Shows a count only with two or more rows; for example, 3 rows give the management title
     * followed by " (3/10)", while 0 or 1 row shows the bare title.
     */
    public final void updateTitle() {
        int itemCount = adapter.getItemCount();
        if (adapter.getItemCount() > 1) {
            String title = getString(R.string.management) + " (" + itemCount + "/10)";
            viewBinding.titleView.tvTitle.setText(title);
        } else {
            viewBinding.titleView.tvTitle.setText(getString(R.string.management));
        }
    }


}
