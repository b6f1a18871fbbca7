package com.fenvaro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * The screens within three taps of the launcher icon on a phone of 360 x 740 dp (540 x 1110 px):
 * each tap reaches its screen (a tap checks that its control shows, has a size and a word and lies
 * in the window), and every control a reached screen shows outside its scrolling lists has a size
 * and lies in the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
public class ScreenWalkTest extends WithWeatherStandIn {

    @Before
    public void fresh() {
        WeatherDataSource.reset();
    }

    @Test
    public void firstScreensShowTheirControlsWhereTapsReachThem() throws Exception {
        AppStartTest.deviceFix();
        User user = AppStartTest.toLocationRequest();
        AppStartTest.answer(user, true);
        assertEquals(AppStartTest.MAIN, shows(user.idle(3000).follow(), user, "walk-main"));
        assertEquals("com.fenvaro.weather.ui.activity.ActivityWeatherSettings", shows(user.tap("Settings"), user, "walk-settings"));
        user.back();
        assertEquals(AppStartTest.MANAGER, shows(user.tap("Management"), user, "walk-manager"));
        user.back();
        assertEquals("com.fenvaro.weather.ui.activity.ActivityWeatherAqi", shows(user.tap(R.id.div_header_aqi_v), user, "walk-aqi"));
        user.back();
        assertEquals("com.fenvaro.weather.ui.activity.ActivityWeatherDaily", shows(user.tap("Today"), user, "walk-daily"));
    }

    /** Checks the screen's controls and draws it into target/user/PNG.png; gives its class name. */
    static String shows(Activity screen, User user, String png) throws Exception {
        user.idle(1000).png(png);
        View root = screen.getWindow().getDecorView();
        controlsShow(root, root);
        return screen.getClass().getName();
    }

    static void controlsShow(View v, View root) {
        // What scrolls may lie beyond the window; the user scrolls to it.
        if (!v.isShown() || v instanceof ScrollingView || v instanceof ScrollView || v instanceof HorizontalScrollView
                || v instanceof AbsListView || v instanceof ViewPager) return;
        if (v.hasOnClickListeners()) {
            String name = User.name(v);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(name + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(name + " lies outside the window", at[0] + v.getWidth() / 2 < root.getWidth() && at[1] + v.getHeight() / 2 < root.getHeight()
                    && at[0] + v.getWidth() / 2 >= 0 && at[1] + v.getHeight() / 2 >= 0);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) controlsShow(((ViewGroup) v).getChildAt(i), root);
        }
    }
}
