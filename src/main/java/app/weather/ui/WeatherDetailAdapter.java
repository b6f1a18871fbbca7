/*
 * RecyclerView adapter for a detail list whose rows come from ItemModel objects. Each model's type
 * picks the layout: 0 an hourly value row, 2 a day header with a sun arc, 3 a night header with a
 * moon arc, and 4 a divider. Hourly views are taken from the shared ViewPool when available, and
 * each recycled hourly holder posts a DeferredTask to inflate one replacement view into that pool.
 * Day and night rows format their rise and set times with timeFormat, so it must be set before
 * those rows bind. Both header binds also read the theme setting and may write the is_light
 * preference.
 */
package app.weather.ui;

import concurrent.AppExecutors;
import ads.AppHolder;
import ads.PreferenceAccessor;
import ads.PreferenceStore;
import ads.UnitFormatter;

import density.DensityUtils;

import DataModels.AirIndexItem;
import DataModels.DailyItem;

import util.ListUtils;
import common.WeatherIconLoader;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.BaseLayoutDaliyHourlyDetailItem2Binding;
import com.fenvaro.weather.base.databinding.LayoutDailyPagerContentDividerBinding;
import com.fenvaro.weather.base.databinding.LayoutDailyPagerHeaderDayBaseBinding;
import com.fenvaro.weather.base.databinding.LayoutDailyPagerHeaderNightBaseBinding;
import com.fenvaro.weather.view.widget.view.SingleSunMoonView;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

import pool.ViewPool;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class WeatherDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Also used by DeferredTask to inflate pooled hourly views off the main thread.
     */
    public final LayoutInflater inflater;

    public boolean compact = false;
    /**
     * Rows in display order; count and view type are read straight from it, so changes need the
     * usual RecyclerView notify calls.
     */
    public final ArrayList<ItemModel> items = new ArrayList<>();
    /**
     * Used unchecked by the day and night binds; a null value makes them throw
     * NullPointerException.
     */
    public SimpleDateFormat timeFormat;

    public WeatherDetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public WeatherDetailAdapter(Context context, boolean compact) {
        this(context);
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Returns the model's own type, which must be one of 0, 2, 3 or 4 for onCreateViewHolder
        // to build a holder.
        return items.get(i).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Dispatches by holder class; each holder's bind ignores a null model.
        if (holder instanceof HourlyViewHolder) {
            ((HourlyViewHolder) holder).bind(items.get(i));
        } else if (holder instanceof DayViewHolder) {
            ((DayViewHolder) holder).bind(items.get(i));
        } else if (holder instanceof NightViewHolder) {
            ((NightViewHolder) holder).bind(items.get(i));
        } else if (holder instanceof DividerViewHolder) {
            // Dividers have nothing to bind.
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any view type other than 0, 2, 3 or 4 leaves this null.
        RecyclerView.ViewHolder holder = null;
        if (i == 0) {
            // Reuse a pre-inflated item view when one is pooled.
            ArrayList pooled = ViewPool.hourlyDetailViews;
            View view;
            if (!ListUtils.isEmpty(pooled)) {
                view = (View) pooled.remove(0);
                // A pooled view may still have a parent, and Android refuses to add a view that
                // already has one, so it is detached first.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            } else {
                // Inflated with the RecyclerView's layout params but not attached, as RecyclerView
                // requires.
                view = this.inflater.inflate(R.layout.layout_weather_hourly_detail_item, viewGroup, false);
            }
            HourlyViewHolder hourlyHolder = new HourlyViewHolder(view);
            // The binding is set here rather than in the holder's constructor, so the holder's
            // bind must not run before this assignment.
            BaseLayoutDaliyHourlyDetailItem2Binding binding = hourlyHolder.binding = BaseLayoutDaliyHourlyDetailItem2Binding.bind(view);
            // Padding of 16 dp sideways and 10 dp vertically is applied on every creation, pooled
            // or fresh, since pooled views are inflated without it.
            int left = (int) DensityUtils.dpToPx(16.0F);
            int top = (int) DensityUtils.dpToPx(10.0F);
            int right = (int) DensityUtils.dpToPx(16.0F);
            int bottom = (int) DensityUtils.dpToPx(10.0F);
            binding.itemRoot.setPadding(left, top, right, bottom);
            holder = hourlyHolder;
        } else if (i == 2) {
            holder = new DayViewHolder(this.inflater.inflate(R.layout.layout_daily_pager_header_day_base, viewGroup, false));
        } else if (i == 3) {
            holder = new NightViewHolder(this.inflater.inflate(R.layout.layout_daily_pager_header_night_base, viewGroup, false));
        } else if (i == 4) {
            View view = this.inflater.inflate(R.layout.layout_daily_pager_content_divider, viewGroup, false);
            holder = new DividerViewHolder(view);
            // The binding is created only to check the layout; the result is not kept.
            LayoutDailyPagerContentDividerBinding.bind(view);
        }
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof HourlyViewHolder) {
            // One background inflation per recycled hourly holder, so the pool grows by one each
            // time; the recycled view itself is not returned to the pool.
            AppExecutors.getInstance().ioExecutor.execute(new DeferredTask(0, this));
        }
    }

    /**
     * One list row: type is fixed at construction, forecast feeds the day and night headers, and
     * hourly feeds the hourly row, which reads only its first element as an AirIndexItem.
     */
    public static final class ItemModel {
        public final int type;

        /**
         * When true the header loads its weather icon from a URL built from the icon id, otherwise
         * from a drawable resource.
         */
        public boolean useIconUrl;
        public DailyItem forecast;
        public ArrayList hourly;

        public ItemModel(int i) {
            this.type = i;
        }
    }

    public final class NightViewHolder extends RecyclerView.ViewHolder {

        public final LayoutDailyPagerHeaderNightBaseBinding binding;

        public NightViewHolder(View view) {
            super(view);
            this.binding = LayoutDailyPagerHeaderNightBaseBinding.bind(view);
            // The root layout must have a LayoutTransition, since the result is used without a
            // null check; disabling parent hierarchy animation keeps layout changes from animating
            // the RecyclerView.
            this.binding.viewRoot.getLayoutTransition().setAnimateParentHierarchy(false);
        }

        @SuppressLint("NewApi")
        public void bind(ItemModel itemModel) {
            // A null model or forecast leaves the view as it was, including content from a
            // previous bind.
            if (itemModel != null) {
                DailyItem dailyItem = itemModel.forecast;
                if (dailyItem != null) {
                    this.binding.viewRoot.setVisibility(View.VISIBLE);
                    long riseTime;
                    Date rise = new Date(riseTime = dailyItem.moonriseTime);
                    long setTime;
                    Date set = new Date(setTime = dailyItem.moonsetTime);
                    SingleSunMoonView moonView = this.binding.moonView;
                    ApplicationWeatherBase application = AppHolder.application;
                    // Store the light flag when the theme setting is neither 1 nor 2.
                    if (PreferenceAccessor.Holder.INSTANCE.getInt(application, 0, "setting_theme") != 1) {
                        ApplicationWeatherBase application2 = AppHolder.application;
                        if (PreferenceAccessor.Holder.INSTANCE.getInt(application2, 0, "setting_theme") != 2) {
                            PreferenceStore.putBoolean(AppHolder.application, "is_light", true);
                        }
                    }
                    DateFormat format = timeFormat;
                    // The placeholder is shown only when both moon times are 0; if just one is 0,
                    // it is formatted as the epoch instant.
                    boolean noTimes = riseTime == 0L && setTime == 0L;
                    moonView.hasData = true;
                    long now = System.currentTimeMillis();
                    if (!noTimes) {
                        // Inside the rise to set window, progress is the elapsed share; e.g. rise
                        // 1,000,000, set 4,600,000 and now 2,800,000 give 1,800,000 / 3,600,000 =
                        // 0.5, and the 0.0F forces float division.
                        if (now > rise.getTime() && now < set.getTime()) {
                            moonView.startTime = format.format(rise);
                            moonView.endTime = format.format(set);
                            moonView.progress = (now - rise.getTime() + 0.0F) / (set.getTime() - rise.getTime());
                            moonView.iconBitmap = moonView.loadBitmap(R.mipmap.detail_moon_icon);
                        } else {
                            moonView.startTime = format.format(rise);
                            moonView.endTime = format.format(set);
                            // Outside the window, progress is 0 before rise and 1 otherwise,
                            // including when now equals rise or when set is not after rise.
                            moonView.progress = now < rise.getTime() ? 0.0F : 1.0F;
                            moonView.iconBitmap = moonView.loadBitmap(R.mipmap.detail_moon_icon);
                        }
                    } else {
                        moonView.startTime = "--:--";
                        moonView.endTime = "--:--";
                        moonView.progress = 0.0F;
                        moonView.iconBitmap = moonView.loadBitmap(R.mipmap.detail_moon_icon);
                    }
                    // Alpha 200 out of 255 draws the arc partly transparent.
                    moonView.paint.setAlpha(200);
                    moonView.invalidate();
                    this.binding.moonView.initAnimator();
                    SingleSunMoonView animatedView = this.binding.moonView;
                    ValueAnimator animator = animatedView.animator;
                    // Starting only a non-running animator keeps a rebind from restarting an
                    // animation already in progress.
                    if (animator != null && !animator.isRunning()) {
                        animatedView.animator.start();
                    }
                    if (itemModel.useIconUrl) {
                        WeatherIconLoader.load(this.binding.iconImage, WeatherIconLoader.getIconUrl(dailyItem.nightIconId));
                    } else {
                        this.binding.iconImage.setImageResource(dailyItem.nightIconRes);
                    }
                    // Temperature mode 3 shows max/min and auto-sizes the text from 8 to 22 sp in
                    // 1 sp steps; otherwise the night row shows only the minimum.
                    if (WeatherDataSource.getTemperatureMode() == 3) {
                        this.binding.tempTv.setText(UnitFormatter.formatTemperatureDegrees(dailyItem.maxTemperature) + "/" + UnitFormatter.formatTemperatureDegrees(dailyItem.minTemperature));
                        this.binding.tempTv.setAutoSizeTextTypeUniformWithConfiguration(8, 22, 1, 1);
                    } else {
                        this.binding.tempTv.setText(UnitFormatter.formatTemperatureDegrees(dailyItem.minTemperature));
                    }
                    this.binding.descTv.setText(dailyItem.nightDescription);
                    String str = dailyItem.nightLongDescription;
                    // The long text is hidden when empty or identical to the short one; when it is
                    // non-empty, nightDescription must be non-null or equals throws.
                    if (TextUtils.isEmpty(str) || dailyItem.nightDescription.equals(str)) {
                        this.binding.longDescTv.setVisibility(View.GONE);
                    } else {
                        this.binding.longDescTv.setVisibility(View.VISIBLE);
                        this.binding.longDescTv.setText(str);
                    }
                }
            }
        }
    }

    public final class HourlyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Assigned by onCreateViewHolder right after construction.
         */
        public BaseLayoutDaliyHourlyDetailItem2Binding binding;

        public HourlyViewHolder(View view) {
            super(view);
        }

        public void bind(ItemModel itemModel) {
            // A null model or a null or empty hourly list leaves the row unchanged.
            if (itemModel != null && !ListUtils.isEmpty(itemModel.hourly)) {
                final AirIndexItem airIndexItem = (AirIndexItem) itemModel.hourly.get(0);
                this.binding.ivIcon.setImageResource(airIndexItem.iconRes);
                this.binding.tvTitle.setText(airIndexItem.title);
                final String formattedValue = UnitFormatter.formatValue(airIndexItem);
                // An empty formatted value shows as "--".
                if (TextUtils.isEmpty(formattedValue)) {
                    this.binding.tvValue.setText("--");
                } else {
                    this.binding.tvValue.setText(formattedValue);
                }

                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to
                // content; the params are replaced on every bind.
                this.binding.itemRoot.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            }
        }
    }

    public final class DayViewHolder extends RecyclerView.ViewHolder {

        public final LayoutDailyPagerHeaderDayBaseBinding binding;

        public DayViewHolder(View view) {
            super(view);
            this.binding = LayoutDailyPagerHeaderDayBaseBinding.bind(view);
            // Same requirement as the night header: the root must carry a LayoutTransition.
            this.binding.viewRoot.getLayoutTransition().setAnimateParentHierarchy(false);
        }

        @SuppressLint("NewApi")
        public void bind(ItemModel itemModel) {
            if (itemModel != null) {
                DailyItem dailyItem = itemModel.forecast;
                if (dailyItem != null) {
                    this.binding.viewRoot.setVisibility(View.VISIBLE);
                    // Unlike the night header there is no check for missing times, so a 0 sunrise
                    // or sunset is formatted as the epoch instant.
                    Date rise = new Date(dailyItem.sunriseTime);
                    Date set = new Date(dailyItem.sunsetTime);
                    SingleSunMoonView sunView = this.binding.sunView;
                    ApplicationWeatherBase application = AppHolder.application;
                    // Store the light flag when the theme setting is neither 1 nor 2.
                    if (PreferenceAccessor.Holder.INSTANCE.getInt(application, 0, "setting_theme") != 1) {
                        ApplicationWeatherBase application2 = AppHolder.application;
                        if (PreferenceAccessor.Holder.INSTANCE.getInt(application2, 0, "setting_theme") != 2) {
                            PreferenceStore.putBoolean(AppHolder.application, "is_light", true);
                        }
                    }
                    DateFormat format = timeFormat;
                    sunView.hasData = true;
                    long now = System.currentTimeMillis();
                    // Same progress rule as the moon arc; e.g. rise 1,000,000, set 4,600,000 and
                    // now 1,900,000 give 0.25.
                    if (now > rise.getTime() && now < set.getTime()) {
                        sunView.startTime = format.format(rise);
                        sunView.endTime = format.format(set);
                        sunView.progress = (now - rise.getTime() + 0.0F) / (set.getTime() - rise.getTime());
                        sunView.iconBitmap = sunView.loadBitmap(R.mipmap.detail_sun_icon);
                    } else {
                        sunView.startTime = format.format(rise);
                        sunView.endTime = format.format(set);
                        sunView.progress = now < rise.getTime() ? 0.0F : 1.0F;
                        sunView.iconBitmap = sunView.loadBitmap(R.mipmap.detail_sun_icon);
                    }
                    sunView.paint.setAlpha(200);
                    sunView.invalidate();
                    this.binding.sunView.initAnimator();
                    SingleSunMoonView animatedView = this.binding.sunView;
                    ValueAnimator animator = animatedView.animator;
                    if (animator != null && !animator.isRunning()) {
                        animatedView.animator.start();
                    }
                    if (itemModel.useIconUrl) {
                        WeatherIconLoader.load(this.binding.iconImage, WeatherIconLoader.getIconUrl(dailyItem.dayIconId));
                    } else {
                        this.binding.iconImage.setImageResource(dailyItem.dayIconRes);
                    }
                    // In mode 3 both temperatures are shown; otherwise the day row shows only the
                    // maximum.
                    if (WeatherDataSource.getTemperatureMode() == 3) {
                        this.binding.tempTv.setText(UnitFormatter.formatTemperatureDegrees(dailyItem.maxTemperature) + "/" + UnitFormatter.formatTemperatureDegrees(dailyItem.minTemperature));
                        this.binding.tempTv.setAutoSizeTextTypeUniformWithConfiguration(8, 22, 1, 1);
                    } else {
                        this.binding.tempTv.setText(UnitFormatter.formatTemperatureDegrees(dailyItem.maxTemperature));
                    }
                    this.binding.descTv.setText(dailyItem.dayDescription);
                    String str = dailyItem.dayLongDescription;
                    // dayDescription must be non-null whenever the long text is non-empty, or
                    // equals throws.
                    if (TextUtils.isEmpty(str) || dailyItem.dayDescription.equals(str)) {
                        this.binding.longDescTv.setVisibility(View.GONE);
                    } else {
                        this.binding.longDescTv.setVisibility(View.VISIBLE);
                        this.binding.longDescTv.setText(str);
                    }
                }
            }
        }
    }

}
