/*
 * Drives the city-management list, where each row is a swipeable card for one WeatherData with
 * name, local clock, icon, today's high/low, current temperature, and favorite and delete actions.
 * Full binds restyle the row's constraints through applyStyle and attach fresh click listeners.
 * Partial binds keyed by the payloads REMIND, STYLE and REFRESH_TEMP update only the selection
 * indicator, the style or the temperature. The adapter also holds the shared-element transition
 * state for the activity, the drag settings read by ItemLongClickListener, and the per-city update
 * callbacks that DeleteCityClickListener unregisters. Reordering goes through move, and
 * LocationDiffCallback compares lists by location id.
 */
package app.weather.adapters;

import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17.ReloadCallback;
import com.fenvaro.weather.view.widget.swipe.SwipeItemViewLayout;
import com.facebook.rebound.Spring;

import density.DensityUtils;
import ads.PreferenceAccessor;
import ads.SpringFactory;
import ads.UnitFormatter;
import ads.UnitPreferences;
import lib.weather.base.core.utils.WeatherFormatter;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import util.DailyBinder;
import util.IconCache;
import util.ListUtils;
import fenvaro.lib.weather.weather_data.WeatherData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

// Adapter for the list of managed cities
public final class LocationAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    /**
     * Root of the row bound at the current city index while a transition is pending. It is handed
     * to the activity as the shared element.
     */
    public View rootView;
    /**
     * Must be set before the last row binds, because binding that row calls onReloadSharedElement
     * on it directly.
     */
    public ReloadCallback activityListener;

    /**
     * Holds one WeatherData per row. DeleteCityClickListener and move edit it directly and notify
     * the adapter themselves.
     */
    public final ArrayList items; // WeatherData
    /**
     * Keyed by WeatherData, so lookups depend on that class's equals and hashCode.
     */
    public final HashMap<WeatherData, WeatherUpdateCallback> updateListeners;
    /**
     * transitionPending stays true until the last row binds. longPressEnabled chooses between
     * long-press dragging and clearing the handle's touch listener.
     */
    public boolean transitionPending, longPressEnabled = true;
    public boolean dragEnabled = false;
    /**
     * Id of the view inside each row that starts a drag. A value of 0 skips handle wiring.
     */
    public int dragHandleId = 0;
    public final boolean rtl;
    public final int cardWidth;
    public final boolean swipeEnabled;
    public ItemTouchHelper dragHelper;
    public OnItemDragListener cityListener;
    public ItemLongClickListener longClickListener;

    public LocationAdapter(ActivityManagerLocation17 context, boolean transition, boolean swipeEnabled) {
        // Card width is the screen width minus dpToPx(20). Example: with a 1080 px screen and
        // dpToPx(20) giving 60, every card is 1020 px wide.
        this.cardWidth = (int)((float)context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(20.0F));
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList();
        this.transitionPending = transition;
        // getLayoutDirectionFromLocale returns 1, which is View.LAYOUT_DIRECTION_RTL, for
        // right-to-left locales.
        this.rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        this.updateListeners = new HashMap<>();

        DensityUtils.dpToPx(50.0F);
        DensityUtils.dpToPx(68.0F);
        DensityUtils.dpToPx(14.0F);
        DensityUtils.dpToPx(15.0F);
        // Stable ids let RecyclerView match rows across data changes. The ids come from getItemId.
        this.setHasStableIds(true);
        this.swipeEnabled = swipeEnabled;
    }

    @Override public long getItemId(int position) {
        WeatherData city = (WeatherData) items.get(position);
        // A null entry gets -1. Otherwise the id is the absolute hash of the WeatherData, so two
        // entries with equal hashes share an id.
        return city == null ? -1L : Math.abs(city.hashCode());
    }

    @Override public int getItemCount() { return items == null ? 0 : items.size(); }

    /** Moves the dragged row one slot at a time to its drop position. */
    public void move(int from, int to) {
        // Example: move(1, 3) swaps 1 with 2, then 2 with 3, so the item at 1 ends at 3 and the
        // old items 2 and 3 shift up one. move(3, 1) does the reverse, and from == to swaps
        // nothing but still notifies.
        if (from < to) {
            for (int i = from; i < to; i++) java.util.Collections.swap(items, i, i + 1);
        } else {
            for (int i = from; i > to; i--) java.util.Collections.swap(items, i, i - 1);
        }
        notifyItemMoved(from, to);
    }

    /**
     * Puts a row into its list layout. The name block and clock form a packed vertical chain to
     * the right of the icon, the name block ends at the temperature, and the temperature is pinned
     * to the parent's end and centered vertically. In ConstraintLayout.LayoutParams, -1 is UNSET,
     * 0 is PARENT_ID and chain style 2 is CHAIN_PACKED. With animate set, any previous spring's
     * listeners are removed before a new spring is made for the icon. Without it, the icon is
     * simply made visible.
     */
    public static void applyStyle(LocationHolder vh, boolean animate) {
        ViewGroup.LayoutParams contentViewLayoutParams = vh.contentView.getLayoutParams();
        ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams)contentViewLayoutParams;
        contentParams.verticalChainStyle = 2;
        contentParams.bottomToTop = vh.clockView.getId();
        contentParams.bottomToBottom = -1;
        contentParams.startToEnd = vh.iconView.getId();
        contentParams.startToStart = -1;
        contentParams.endToStart = R.id.temperatureView;
        contentParams.topToTop = 0;
        contentParams.topToBottom = -1;
        // Each params object is edited in place, then set back so the view requests a new layout.
        vh.contentView.setLayoutParams(contentViewLayoutParams);
        ViewGroup.LayoutParams clockViewLayoutParams = vh.clockView.getLayoutParams();
        ConstraintLayout.LayoutParams clockParams = (ConstraintLayout.LayoutParams)clockViewLayoutParams;
        clockParams.verticalChainStyle = 2;
        clockParams.topToTop = -1;
        clockParams.topToBottom = vh.contentView.getId();
        clockParams.startToEnd = vh.iconView.getId();
        clockParams.startToStart = -1;
        clockParams.bottomToBottom = 0;
        clockParams.bottomToTop = -1;
        vh.clockView.setLayoutParams(clockViewLayoutParams);
        ViewGroup.LayoutParams temperatureViewLayoutParams = vh.temperatureView.getLayoutParams();
        ConstraintLayout.LayoutParams temperatureParams = (ConstraintLayout.LayoutParams)temperatureViewLayoutParams;
        temperatureParams.endToEnd = 0;
        temperatureParams.topToTop = 0;
        temperatureParams.bottomToBottom = 0;
        temperatureParams.startToStart = -1;
        temperatureParams.startToEnd = -1;
        vh.temperatureView.setLayoutParams(temperatureViewLayoutParams);
        vh.temperatureView.setTextSize(17.0F);
        if (animate) {
            Spring spring = vh.springAnimation;
            if (spring != null) {
                spring.removeAllListeners();
            }

            vh.springAnimation = SpringFactory.create(vh.iconView);
        } else {
            vh.iconView.setVisibility(View.VISIBLE);
        }
        vh.fadeView.setVisibility(View.GONE);
        // The typeface is loaded from assets on every call.
        vh.temperatureView.setTypeface(Typeface.createFromAsset(ApplicationWeatherBase.getInstance().getAssets(), "fonts/OPPOSans_M.ttf"));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LocationHolder vh = (LocationHolder)holder;
        Log.i("kwb-17", "update = " + position);
        WeatherData city = (WeatherData) items.get(position);
        if (city != null) {
            applyStyle(vh, false);
            // Only the row at the current city index becomes the shared-element target, under the
            // names weather_main_root and city_name_tv.
            if ((transitionPending) && position == UnitPreferences.currentIndex()) {
                rootView = vh.rootView;
                rootView.setTransitionName("weather_main_root");
                vh.cityNameView.setTransitionName("city_name_tv");
                vh.fadeView.setVisibility(View.GONE);
            }

            vh.cityNameView.setText(city.locationInfo.name);
            vh.clockView.setTimeZone(city.locationInfo.timeZone.getID());
            // Both TextClock formats get the same pattern, so the clock follows the app's 24-hour
            // preference whatever the system setting is.
            vh.clockView.setFormat12Hour(UnitPreferences.use24HourFormat() ? "HH:mm" : "h:mm a");
            vh.clockView.setFormat24Hour(UnitPreferences.use24HourFormat() ? "HH:mm" : "h:mm a");
            vh.locationIconView.setVisibility(city.locationInfo.isCurrent ? View.VISIBLE:View.GONE);
            // Delete is offered only for a city that is not the current location, and only when
            // more than one city is listed.
            vh.swipeLayout.setShowDelete(!city.locationInfo.isCurrent && getItemCount() > 1);

            // A row counts as selected when its id is the stored selection. When no selection is
            // stored (-1), the default city counts as selected instead. The REMIND payload repeats
            // this same test.
            boolean selected = city.locationInfo.id == UnitPreferences.getSelectedCityId()
                    || UnitPreferences.getSelectedCityId() == -1 && city.locationInfo.id == UnitPreferences.getDefaultCityId();
            vh.indicatorView.setVisibility(selected ? View.VISIBLE : View.GONE);
            vh.favoriteIcon.setBackgroundResource(selected ? R.drawable.bg_corner_30_1affffff : R.drawable.btn_favorite_normal_17);

            // The task is posted with a delay so the row has been laid out and its view widths are
            // real when the name width is capped.
            vh.contentView.postDelayed(new DelayedTask(0,vh), 50);

            List dailyItems = WeatherFormatter.filterDailyWeathers(
                city.getDailyList()
            );
            // Today is the first filtered daily entry. The icon is its night or day variant,
            // chosen by the first current entry's isNight, and the day icon is used when there is
            // no current entry. With no daily data, the row shows the clear-day icon and --.
            if (!ListUtils.isEmpty(dailyItems)) {
                DailyItem today = (DailyItem) dailyItems.get(0);
                vh.temperatureView.setText(
                    Html.fromHtml(UnitFormatter.formatTemperatureDegrees(today.high) + " / " + UnitFormatter.formatTemperatureDegrees(today.low))
                );

                List currentNowItems = WeatherFormatter.filterHourlyWeathers(
                    city.getCurrentList()
                );
                if (!ListUtils.isEmpty(currentNowItems)) {
                    CurrentWeather currentNow = (CurrentWeather) currentNowItems.get(0);

                    if(currentNow.isNight)
                        vh.iconView.setImageResource(today.nightIconRes);
                    else
                        vh.iconView.setImageResource(today.dayIconRes);
                } else
                    vh.iconView.setImageResource(today.dayIconRes);
            } else {
                vh.iconView.setImageResource(R.drawable.ic_forecast_clear_day);
                vh.temperatureView.setText("--");
            }

            List currentItems = WeatherFormatter.filterHourlyWeathers(
                city.getCurrentList()
            );
            if (!ListUtils.isEmpty(currentItems)) {
                // When there is no current entry, fadeView keeps its old text, though applyStyle
                // has already hidden it.
                vh.fadeView.setText(UnitFormatter.formatTemperatureDegrees(((CurrentWeather) currentItems.get(0)).temperature));
            }

            // Listeners are rebuilt on every bind so they capture this row's city and position.
            vh.favoriteIcon.setOnClickListener(new SwipeResetClickListener(vh,city,position));
            vh.deleteIcon.setOnClickListener(new DeleteCityClickListener(vh, city, position));
            vh.rootView.setOnClickListener(new CityClickListener(vh,city,position));
            // manager_style defaults to 1. Only style 0 binds today's daily data for the location.
            if (PreferenceAccessor.Holder.INSTANCE.getInt(UnitPreferences.context, 1, "manager_style") == 0) {
                if (!ListUtils.isEmpty(dailyItems) && !ListUtils.isEmpty(currentItems)) {
                    DailyItem today = (DailyItem) dailyItems.get(0);
                    CurrentWeather currentNow = (CurrentWeather) currentItems.get(0);
                    DailyBinder.bind(city.locationInfo, today);

                    int weatherCode = currentNow.code;
                    SparseIntArray icons = IconCache.icons;
                }
            } else {
                ListUtils.setViewVisible(vh.rootView, true);
            }

            // This runs on every bind of the last row, not only while a transition is pending. It
            // ends the pending transition and hands the recorded root to the activity; that root
            // is null if the current row was never bound.
            if (position == getItemCount() - 1) {
                transitionPending = false;
                activityListener.onReloadSharedElement(rootView);
            }
        }

        // This runs after the branch above, so the root's final visibility follows swipeEnabled,
        // for null entries too.
        ListUtils.setViewVisible(vh.rootView, swipeEnabled);
        if (dragHelper != null && dragEnabled && dragHandleId != 0) {

            View handle = vh.itemView.findViewById(dragHandleId);

            if (handle != null) {
                // The holder is stored on the handle so ItemLongClickListener can recover it for
                // startDrag.
                handle.setTag(R.id.tag_glide_holder, vh);
                if (longPressEnabled) {
                    handle.setOnLongClickListener(longClickListener);
                } else {
                    handle.setOnTouchListener(null);
                }
            }
        }

    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationHolder(inflater.inflate(R.layout.item_location_17, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        final LocationHolder vh = (LocationHolder)holder;

        // Only the first payload is examined. An empty list falls through to the full bind.
        if (!ListUtils.isEmpty(payloads)) {
            if ("REMIND".equals(payloads.get(0))) {
                // R.id.item_indicator_view is the same id LocationHolder uses for indicatorView.
                View deleteIcon = vh.itemView.findViewById(R.id.item_indicator_view);
                WeatherData city = (WeatherData) items.get(position);
                if(city != null){
                    deleteIcon.setVisibility(city.locationInfo.id == UnitPreferences.getSelectedCityId()
                            || UnitPreferences.getSelectedCityId() == -1 && city.locationInfo.id == UnitPreferences.getDefaultCityId() ? View.VISIBLE : View.GONE);
                }
            } else if ("STYLE".equals(payloads.get(0))) {
                applyStyle(vh, true);
                ListUtils.setViewVisible(vh.rootView, true);
            } else if("REFRESH_TEMP".equals(payloads.get(0))) {
                WeatherData city = null;
                try {
                    // The city is reached through the holder's adapter. An out-of-range position
                    // or missing data is printed and ignored. The high/low here is joined by /
                    // with no spaces, unlike the full bind.
                    city = (WeatherData) vh.getAdapter().items.get(position);
                    List items = WeatherFormatter.filterDailyWeathers(
                            city.getDailyList()
                    );
                    if(!ListUtils.isEmpty(items)) {
                        DailyItem today = (DailyItem) items.get(0);
                        String value = UnitFormatter.formatTemperatureDegrees(today.high) + "/" + UnitFormatter.formatTemperatureDegrees(today.low);
                        vh.temperatureView.setText(Html.fromHtml(value));
                    }
                } catch (Exception ex) { ex.printStackTrace(); }
            }
        } else super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Looks up a row's views once and fixes its card to cardWidth. It is an inner class so
     * listeners can reach the adapter through getAdapter.
     */
    public final class LocationHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final SwipeItemViewLayout swipeLayout;
        public final ImageView iconView;

        public final View contentView;
        public final TextView cityNameView;
        public final TextView fadeView, temperatureView;
        public final ImageView locationIconView;
        public final ImageView indicatorView;
        public final AppCompatImageView favoriteIcon, deleteIcon;

        public final View extraView;
        public final CardView cardView;
        public final TextClock clockView;
        public Spring springAnimation;

        public LocationHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconView);
            contentView = itemView.findViewById(R.id.rl_content);
            cityNameView = itemView.findViewById(R.id.cityNameView);
            fadeView = itemView.findViewById(R.id.fadeView);
            temperatureView = itemView.findViewById(R.id.temperatureView);
            locationIconView = itemView.findViewById(R.id.locationIconView);
            indicatorView = itemView.findViewById(R.id.item_indicator_view);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            extraView = itemView.findViewById(R.id.swipe_extra_view);
            cardView = itemView.findViewById(R.id.cardView);
            clockView = itemView.findViewById(R.id.item_clock_view);
            rootView = itemView.findViewById(R.id.weather_main_root);
            favoriteIcon = itemView.findViewById(R.id.iv_favorite);
            deleteIcon = itemView.findViewById(R.id.deleteIcon);

            swipeLayout.setScrollEnable(true);
            cardView.getLayoutParams().width = cardWidth;
            swipeLayout.setScrollViewListener(new RefreshCallback(this));

        }

        // The adapter this holder belongs to
        LocationAdapter getAdapter() { return LocationAdapter.this; }

    }

    /**
     * Diff rules for replacing the list. Rows are the same item when their location ids match.
     * Their contents are the same only when both names are equal and non-null, so a null old name
     * always counts as changed. Null lists count as size 0.
     */
    public static final class LocationDiffCallback extends DiffUtil.Callback {

        public final ArrayList oldItems;
        public final ArrayList newItems;

        public LocationDiffCallback(ArrayList oldItems, ArrayList newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public final boolean areContentsTheSame(int oldPos, int newPos) {
            WeatherData oldItem = (WeatherData) oldItems.get(oldPos);
            WeatherData newItem = (WeatherData)newItems.get(newPos);
            String oldStr = oldItem.locationInfo.name;
            String newStr = newItem.locationInfo.name;
            return oldStr != null && oldStr.equals(newStr);
        }

        @Override
        public final boolean areItemsTheSame(int oldPos, int newPos) {
            WeatherData oldItem = (WeatherData) oldItems.get(oldPos);
            WeatherData newItem = (WeatherData) newItems.get(newPos);
            return oldItem.locationInfo.id == newItem.locationInfo.id;
        }

        @Override
        public final int getNewListSize() { return newItems == null ? 0 : newItems.size(); }

        @Override
        public final int getOldListSize() { return oldItems == null ? 0 : oldItems.size(); }
    }

    /**
     * These are the values kept in updateListeners, one per city. DeleteCityClickListener
     * unregisters a city's callback from its WeatherData before removing the city. Failed updates
     * are ignored.
     */
    public final class WeatherUpdateCallback implements WeatherData.UpdateListener {

        @Override
        public final void onUpdateFailed(int code, boolean isCurrentWeaher) {
        }

        @Override
        public final void onUpdateSucceed(int code) {
            throw null;
        }
    }

}
