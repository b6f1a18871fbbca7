/*
 * Shows or hides a widget promotion row and fills its two preview images with randomly chosen
 * thumbnails loaded by Glide. Each preview falls back to a bundled drawable. The binding is
 * created in the constructor, so bind works even though bindViews does nothing. Every bind call
 * installs fresh click listeners and draws a new random pair of thumbnails.
 */
package app.weather.holder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvaro.weather.R;
import com.fenvaro.weather.databinding.LayoutHolderMainWidgetsBinding;

import java.util.Random;

import app.aqi.NavigationClickDispatcher;
import app.aqi.SearchClickDispatcher;
import model.WeatherData;
import util.ListUtils;

public final class WidgetHolder extends BaseWeatherHolder {
    public final LayoutHolderMainWidgetsBinding binding;

    public WidgetHolder(View v) {
        super(v);
        binding = LayoutHolderMainWidgetsBinding.bind(v);
    }

    @Override
    public void bindViews() {
        // do nothing
    }

    @Override
    public void bind(WeatherData widgets) {
        boolean enabled = widgets.isEnabled();
        ListUtils.setVisible(binding.getRoot(), enabled);
        // setOnClickListener replaces any earlier listener, so repeated binds do not stack
        // handlers.
        binding.divMore.setOnClickListener(new WidgetMoreClickListener());
        // Each preview gets its own dispatcher; both are built with the value 5 and this holder.
        binding.ivWidget1.setOnClickListener(new NavigationClickDispatcher(5, this));
        binding.ivWidget2.setOnClickListener(new SearchClickDispatcher(5, this));

        // Remote thumbnail names. Entry i pairs with placeholder i, so both arrays must keep the
        // same order and length.
        String[] strings = {
                "wrv_5x2_colorful_calendar_1",
                "wrv_5x2_illustration",
                "wrv_5x2_metal",
                "wrv_5x2_summer",
                "wrv_5x2_warm_cabin",
                "wrv_5x2_green_city",
                "wrv_5x2_tech",
                "wrv_5x2_wafu",
                "wrv_5x2_black_calendar",
                "wrv_5x2_stamp",
                "wrv_5x2_nature",
                "wrv_5x2_flat_landscape",
                "wrv_5x2_cute_3d",
                "wrv_5x2_colorful_calendar_2",
                "wrv_5x2_colorful_calendar_3",
                "wrv_5x2_realistic",
                "wrv_5x2_notebook",
                "wrv_5x2_illustration2",
                "wrv_5x2_tech2",
                "wrv_5x2_25d"
        };
        // Local drawables matched by index to the names above, shown while loading and again if
        // the load fails.
        int[] placeHolders = {
                R.drawable.ic_preview_calendar1, R.drawable.ic_preview_illustration1,
                R.drawable.ic_preview_metal, R.drawable.ic_preview_summer,
                R.drawable.ic_preview_warm_home, R.drawable.ic_preview_green_scene_2,
                R.drawable.ic_preview_technology, R.drawable.ic_preview_wafu,
                R.drawable.ic_preview_black_calendar, R.drawable.ic_preview_stamp,
                R.drawable.ic_preview_nature, R.drawable.ic_preview_flat_landscapr,
                R.drawable.ic_preview_cute3_d, R.drawable.ic_preview_calendar2,
                R.drawable.ic_preview_calendar3, R.drawable.ic_preview_realistic,
                R.drawable.ic_preview_notebook, R.drawable.ic_preview_illustration2,
                R.drawable.ic_preview_technology2, R.drawable.ic_preview_25d
        };

        Random rmdInt = new Random();
        ImageView iv1 = binding.ivWidget1;
        ImageView iv2 = binding.ivWidget2;
        // nextInt(n) returns 0 to n-1, so with 20 entries each index falls in 0..19.
        int rmd1 = rmdInt.nextInt(placeHolders.length);
        int rmd2 = rmdInt.nextInt(placeHolders.length);
        if (rmd1 >= placeHolders.length) rmd1 = 0;
        if (rmd2 >= placeHolders.length) rmd2 = 0;
        // pick a different second thumbnail, wrapping around at the end
        if (rmd1 == rmd2) rmd2 = rmd1 + 1;
        // Example: rmd1 = rmd2 = 19 gives rmd2 = 20, which wraps to 0. rmd1 = rmd2 = 4 gives rmd2
        // = 5. With at least two entries, the two previews therefore differ.
        if (rmd2 >= placeHolders.length) rmd2 = 0;
        // Each URL is the fixed thumbnail base path plus the chosen name plus a .png suffix.
        String url1 = "https://thumbs.example/weather_remote_views_api/widget_thumbs/" +
                strings[rmd1] + ".png";
        String url2 = "https://thumbs.example/weather_remote_views_api/widget_thumbs/" +
                strings[rmd2] + ".png";
        int placeHolder2 = placeHolders[rmd1];
        int placeHolder3 = placeHolders[rmd2];
        // Glide ties each request to its image view, so a later bind on the same view replaces any
        // load still pending.
        Glide.with(iv1).load(url1).placeholder(placeHolder2)
                .error(placeHolder2).into(iv1);
        Glide.with(iv2).load(url2).placeholder(placeHolder3)
                .error(placeHolder3).into(iv2);
    }
}
