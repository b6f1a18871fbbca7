/*
 * Frame layout that shows tips when no city is chosen, with its layout inflated once in the
 * constructor. On each attach it wires the location-search and hot-city-more click handlers,
 * starts a CityLoader on a new thread, and observes the shared weather data source with the
 * hosting activity. On detach it cancels any pending request task and removes that same observer,
 * so attach and detach must pair. Outcomes reach the host through the EmptyCityClickListener kept
 * in clickListener, which CityLoadListener reads when its callbacks fire. A nested adapter binds
 * hot-city rows.
 */
package com.fenvaro.weather.view.widget.empty_city;

import app.weather.emptycity.CityItemClickListener;
import app.weather.emptycity.CityLoader;
import app.weather.emptycity.DispatchClickListener;
import app.weather.emptycity.LocationTipsObserver;
import listeners.ViewClickListener;
import forecast.ui.ViewInflater;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.view.R;
import com.fenvaro.weather.view.databinding.BaseCpEmptyCityHotItemBinding;
import com.fenvaro.weather.view.databinding.BaseCpEmptyCityTipsViewBinding;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

import DataModels.AlertItem;

import java.util.ArrayList;

public class EmptyCityTipsView extends FrameLayout {
    /**
     * Request in flight, if any; onDetachedFromWindow cancels it when it is non-null.
     */
    public WeatherDataSource.RequestTask pendingTask;
    /**
     * May stay null; every use shown checks it before calling.
     */
    public EmptyCityClickListener clickListener;
    public long lastRequestTime = 0;
    private LocationTipsObserver locationTipsObserver;

    public final BaseCpEmptyCityTipsViewBinding binding;

    public EmptyCityTipsView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated layout is already a child of this view and needs
        // no addView.
        binding = BaseCpEmptyCityTipsViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        binding.tvTipsLocationSearch.setOnClickListener(new DispatchClickListener(this, 0));
        binding.tvTipsHotCityMore.setOnClickListener(new ViewClickListener(this, 1));
        // A new thread is started on every attach, so a view attached again starts another load.
        new Thread(new CityLoader(this)).start();
        // Throws ClassCastException unless the view's context is a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) getContext();
        // The field keeps this exact instance so detach can remove it; a new one is made per
        // attach.
        locationTipsObserver = new LocationTipsObserver(this);
        WeatherDataSource.Holder.INSTANCE.observe(activity, locationTipsObserver);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingTask != null) pendingTask.cancel();
        if (locationTipsObserver != null) {
            WeatherDataSource.Holder.INSTANCE.removeObserver(locationTipsObserver);
            // Clearing the field stops a second detach from removing the observer again.
            locationTipsObserver = null;
        }
    }

    /**
     * Replacing or clearing the listener affects only results that arrive afterwards, because
     * CityLoadListener reads the field at callback time.
     */
    public void setEmptyCityClickListener(EmptyCityClickListener listener) {
        this.clickListener = listener;
    }

    public interface EmptyCityClickListener {
        void onCityLoadResult(boolean succeed);

        void onCityClose();

        void onLocationSearchClick();

        void onHotCityMoreClick();
    }

    /**
     * Raw adapter over an untyped list whose elements are cast to AlertItem at bind time, so any
     * other element type throws there.
     */
    public static final class HotCityAdapter extends RecyclerView.Adapter {
        public EmptyCityOwner owner;
        public ArrayList cities;

        @Override
        public final int getItemCount() {
            // A null list counts as empty instead of failing.
            return cities == null ? 0 : cities.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HotCityViewHolder viewHolder = (HotCityViewHolder) holder;
            BaseCpEmptyCityHotItemBinding binding = viewHolder.binding;
            AlertItem alertItem = (AlertItem) (cities.get(position));
            binding.tvCityName.setText(alertItem.name);
            // Example: state "X" with country "X" shows "X", while state "X" with country "Y"
            // shows "X/Y". TextUtils.equals also treats two nulls as equal.
            if (TextUtils.equals(alertItem.state, alertItem.country)) {
                binding.tvCityMoreInfo.setText(alertItem.state);
            } else {
                binding.tvCityMoreInfo.setText(alertItem.state + "/" + alertItem.country);
            }
            // A fresh listener per bind keeps a recycled row pointing at the item it now shows.
            binding.getRoot().setOnClickListener(new CityItemClickListener(this, alertItem));
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself.
            View itemView = ViewInflater.inflate(parent, R.layout.base_cp_empty_city_hot_item, parent, false);
            return new HotCityViewHolder(itemView);
        }

        public static final class HotCityViewHolder extends RecyclerView.ViewHolder {
            public final BaseCpEmptyCityHotItemBinding binding;

            public HotCityViewHolder(View itemView) {
                super(itemView);
                binding = BaseCpEmptyCityHotItemBinding.bind(itemView);
            }
        }
    }
}
