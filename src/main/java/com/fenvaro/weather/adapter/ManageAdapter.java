/*
 * Binds saved cities to swipeable rows that show the name, a local clock, a weather preview, and
 * location, notice and alert marks. A horizontal swipe reveals a menu; the widths of the menu and
 * the content are recomputed from the scroll offset. Remind, delete and content clicks go to
 * OnItemActionListener with the row's position at click time. The adapter registers itself as the
 * update listener of any city with non-zero update flags, and a successful update rebinds every
 * row, which checks the flags again.
 */
package com.fenvaro.weather.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;

import c.a.a.a.d.CityWeather;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvaro.weather.widget.SwipeItemViewLayout;

import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.base.core.utils.WeatherFormatter;
import weather.common.util.DensityUtil;
import icons.WeatherIconMapper;

import java.util.List;

import weather.forecast.channel.R;

/**
 * @description: 管理页适配器
 */
public class ManageAdapter extends BaseQuickAdapter<CityWeather, BaseViewHolder> implements DraggableModule, CityWeather.CityUpdateListener {
    /**
     * Receives remind, delete and row clicks; fixed at construction.
     */
    public final OnItemActionListener listener;
    /**
     * Screen width minus 30 dp, recomputed on each bind and read by the swipe handler.
     */
    public int contentWidth;

    public ManageAdapter(int layoutResId, List<CityWeather> data, OnItemActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, CityWeather item) {
        contentWidth = (int) (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(30f));

        View menuView = holder.getView(R.id.view_menu);
        SwipeItemViewLayout layoutShowMenu = holder.getView(R.id.item_swipe);
        layoutShowMenu.setScrollEnable(true);

        ConstraintLayout layoutContent = holder.getView(R.id.view_content);
        // The content starts at full width, and the scroll listener then narrows it as the menu
        // opens.
        layoutContent.getLayoutParams().width = contentWidth;
        layoutShowMenu.setScrollViewListener((scrollView, x, y, oldx, oldy) ->
                applySwipeWidth(layoutContent, menuView, scrollView, x, y, oldx, oldy));

        TextView tvName = holder.getView(R.id.item_tv_name);
        tvName.setText(item.getCityEntity().getCityName());

        TextClock localTime = holder.getView(R.id.item_time);
        localTime.setTimeZone(item.getCityEntity().getTimeZone().getID());
        // The clock follows the city's own time zone and is shown only when the setting asks for
        // city times.
        localTime.setVisibility(SettingsUtils.isShowCityTime() ? View.VISIBLE : View.GONE);

        bindWeatherPreview(holder,item);

        AppCompatImageView remindBtn = holder.getView(R.id.btn_remind);
        remindBtn.setOnClickListener(v -> onRemindClicked(layoutShowMenu, holder, item, v));
        AppCompatImageView deleteBtn = holder.getView(R.id.btn_delete);
        deleteBtn.setOnClickListener(v -> onDeleteClicked(layoutShowMenu, holder, item, v));
        layoutContent.setOnClickListener(v -> onContentClicked(holder, item, v));

        // A city carries the reminder when it is the notification city, or when no notification
        // city is set (-1) and it is the location city.
        boolean isRemind =
                item.getCityEntity().getCityId() == SettingsUtils.getNotificationCityId() ||
                        (SettingsUtils.getNotificationCityId() == -1 &&
                                item.getCityEntity().getCityId() == SettingsUtils.getLocationCityId());

        // The delete option is turned off for the location city.
        layoutShowMenu.setShowDelete(!item.getCityEntity().isLocationCity());

        View ivLocation = holder.getView(R.id.iv_location);
        ivLocation.setVisibility(item.getCityEntity().isLocationCity()?View.VISIBLE:View.GONE);
        View ivRemind=holder.getView(R.id.iv_notice);
        ivRemind.setVisibility( (isRemind ? View.VISIBLE : View.GONE));
        // The remind button looks disabled for the city that already carries the reminder.
        remindBtn.setBackgroundResource(isRemind ?
                R.drawable.background_rect_round_disable :
                R.drawable.background_rect_round_orange);

        View nameView=holder.getView(R.id.item_name_view);
        // Runs after layout, when nameView has a width. It reserves 18 dp per visible mark plus 6
        // dp, so with both marks shown the name may use the view width minus 42 dp.
        nameView.post(()->{
            int width1 = (int) ((ivLocation.getVisibility() == View.VISIBLE ? DensityUtil.dp2px(18f) : 0f) +
                    (ivRemind.getVisibility() == View.VISIBLE ? DensityUtil.dp2px(18f) : 0f)+DensityUtil.dp2px(6f));
            tvName.setMaxWidth(nameView.getWidth()-width1);
        });
    }

    /**
     * Fills the temperature and icon preview, then re-evaluates the refresh listener. An empty
     * forecast list leaves the text and icon blank.
     */
    public final void bindWeatherPreview(BaseViewHolder holder, CityWeather item) {
        TextView tvTemp = holder.getView(R.id.tv_daily_temp);
        AppCompatImageView weatherIcon = holder.getView(R.id.item_icon);
        View alarm=holder.getView(R.id.iv_alarm);
        // Cleared first so a recycled row never keeps another city's values when no forecast is
        // valid.
        tvTemp.setText("");
        weatherIcon.setImageDrawable(null);
        // The alert mark shows only when alerts are enabled and the city has at least one alert.
        if (SettingsUtils.isAlertEnabled()){
            if (NetworkUtils.isEmpty(item.getAlerts())){
                alarm.setVisibility(View.GONE);
            }else {
                alarm.setVisibility(View.VISIBLE);
            }
        }else {
            alarm.setVisibility(View.GONE);
        }
        // Daily mode shows the first valid day's high and low with its day or night icon;
        // otherwise the row shows the first valid hour's temperature and icon.
        if (SettingsUtils.isShowDailyTemperature()) {
            List<DailyWeatherEntity> items = WeatherFormatter.getValidDailyWeathers(item.getDailyWeathers());
            if (!NetworkUtils.isEmpty(items)) {
                DailyWeatherEntity dailyWeatherEntity = items.get(0);
                tvTemp.setText(WeatherFormatter.formatTemperature(dailyWeatherEntity.getMaxTemperature()) + " / " +
                        WeatherFormatter.formatTemperature(dailyWeatherEntity.getMinTemperature()));
                if (WeatherFormatter.isDaytime(dailyWeatherEntity)) {
                    weatherIcon.setImageResource(WeatherIconMapper.getWeatherIcon(dailyWeatherEntity.getDayWeatherCode()));
                } else {
                    weatherIcon.setImageResource(WeatherIconMapper.getWeatherIcon(dailyWeatherEntity.getNightWeatherCode()));
                }
            }
        } else {
            List<HourlyWeatherEntity> items = WeatherFormatter.getValidHourlyWeathers(item.getHourlyWeathers());
            if (!NetworkUtils.isEmpty(items)) {
                HourlyWeatherEntity hourlyWeatherEntity = items.get(0);
                tvTemp.setText(WeatherFormatter.formatTemperature(hourlyWeatherEntity.getTemperature()));
                weatherIcon.setImageResource(WeatherIconMapper.getWeatherIcon(hourlyWeatherEntity.getWeatherCode()));
            }
        }
        bindRefreshListener(item);
    }

    /**
     * 绑定刷新监听器，用以发出刷新完成通知。
     *
     * @param item 城市实例
     */
    public final void bindRefreshListener(CityWeather item) {
        // A non-zero flag registers this adapter and asks the city to update. A zero flag detaches
        // the adapter, so settled cities stop calling back.
        int weatherFlag = item.getUpdateFlags(76);
        if (weatherFlag != 0) {
            item.addUpdateListener(this);
            item.requestUpdate(weatherFlag);
        } else {
            item.removeUpdateListener(this);
        }
    }

    // 删除项视图宽度改变时更改相应项宽度
    private void applySwipeWidth(ConstraintLayout layoutContent, View menuView,
                                 SwipeItemViewLayout scrollView, int x, int y, int oldx, int oldy) {
        // Both views shift by the offset while the content shrinks by it and the menu grows to it.
        // With contentWidth 1000 and x 200, the content is 800 px wide and the menu 200 px.
        layoutContent.setTranslationX(x);
        int deleteViewWidth = (contentWidth - x);
        ViewGroup.LayoutParams layoutParams = layoutContent.getLayoutParams();
        layoutParams.width = deleteViewWidth;
        layoutContent.setLayoutParams(layoutParams);
        menuView.setTranslationX(x);
        ViewGroup.LayoutParams deleteLayoutParams = menuView.getLayoutParams();
        deleteLayoutParams.width = (x);
        menuView.setLayoutParams(deleteLayoutParams);
    }

    private void remindAfterDelay(BaseViewHolder holder, CityWeather item) {
        // The position is read when the delayed call runs, so it can be RecyclerView.NO_POSITION
        // if the row is gone by then.
        listener.onRemind(holder.getAdapterPosition(), item);
    }

    private void onRemindClicked(SwipeItemViewLayout scrollView, BaseViewHolder holder, CityWeather item, View v) {
        // Closes the swipe menu before the listener runs, 300 ms later.
        scrollView.close();
        // 延迟处理点击反馈
        holder.itemView.postDelayed(() -> remindAfterDelay(holder, item), 300);
    }

    private void onDeleteClicked(SwipeItemViewLayout scrollView, BaseViewHolder holder, CityWeather item, View v) {
        // The menu closes before the listener hears of the delete.
        scrollView.close();
        listener.onDelete(holder.getAdapterPosition(), item);
    }

    private void onContentClicked(BaseViewHolder holder, CityWeather item, View v) {
        listener.onItemClick(holder.getAdapterPosition(), item);
    }

    @Override
    public void updateDataSuccess(int errorState) {
        // Rebinds every row, which repaints the preview and re-evaluates each city's flags through
        // bindRefreshListener.
        notifyDataSetChanged();
    }

    @Override
    public void updateDataError(int errorState) {

    }

    /**
     * Callbacks get the adapter position at click time along with the city.
     */
    public interface OnItemActionListener {
        void onDelete(int position, CityWeather weather);

        void onRemind(int position, CityWeather weather);

        void onItemClick(int position, CityWeather weather);
    }
}
