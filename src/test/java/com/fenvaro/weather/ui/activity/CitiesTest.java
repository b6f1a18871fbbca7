package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.WithWeatherStandIn;

import com.fenvaro.weather.Shots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.fenvaro.weather.R;
import com.fenvaro.weather.User;
import com.fenvaro.weather.base.ui.map_select_city.SelectCityFromGoogleMapActivity;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import app.weather.adapters.LocationAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import DataModels.DailyItem;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/** Cities: search and add, manage (reorder, delete), pick on a map, device location. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = User.SCREEN)
public class CitiesTest extends WithWeatherStandIn {

    /**
     * Runs before each test so that a failure status forced by one test and the cities it saved do
     * not leak into the next test.
     */
    @Before
    public void fresh() {
        server.forcedStatus = 0;
        WeatherDataSource.reset();
    }

    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Advances the main looper and sleeps on the real clock in 100 ms steps, so background work
     * can finish and what it posts then runs. The count rounds up: settle(250) runs three steps,
     * for t = 0, 100 and 200.
     */
    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /**
     * Order is the order getCities() gives, which is the saved order the manager shows. Tests
     * compare its toString, such as "[Oslo, Lyon]".
     */
    static ArrayList<String> savedNames() {
        ArrayList<String> names = new ArrayList<>();
        for (WeatherData d : WeatherDataSource.getCities()) names.add(d.locationInfo.name);
        return names;
    }

    static WeatherData save(String name) {
        return WeatherDataSource.addNow(WeatherDataSource.searchCities(name).get(0));
    }

    /**
     * Draws at 540x960 into target/screens/cities-NAME.png.
     */
    static void shot(Activity screen, String name) throws Exception {
        Shots.png(screen, "target/screens/cities-" + name + ".png");
    }

    /** Main screen -> Management -> the search bar -> a found city: it is saved, and a tap on its
     *  row in the manager shows it as a page of the main screen. */
    @Test
    public void searchBarAddsACityThatBecomesAMainPage() throws Exception {
        // Saved before launch, so the main screen starts with one page, Oslo, and the city added
        // later becomes page index 1.
        save("Oslo");
        User user = User.launch().idle(1500);
        assertEquals(ActivityWeatherMain.class, user.follow().getClass());
        assertEquals(ActivityManagerLocation17.class, user.tap(R.id.manage_btn).getClass());
        user.png("cities-manager");
        ActivitySearchLocation search = user.tap(R.id.layout_view_search);
        // A typed name keeps the listed cities that bear it, whatever its case and spaces.
        search.viewBinding.viewSearchTv.setText("new york");
        assertEquals(1, search.viewBinding.searchRecycler.getAdapter().getItemCount());
        search.viewBinding.viewSearchTv.setText("Lyon");
        user.tap("Search");
        user.idle(2000).png("cities-search");
        // A tap on the first result row saves that city, and the search screen closes back to the
        // manager, which follow() reaches after the idle.
        user.tap(search.viewBinding.searchRecycler.getChildAt(0));
        assertTrue(user.idle(3000).follow() instanceof ActivityManagerLocation17);
        assertEquals("[Oslo, Lyon]", savedNames().toString());
        user.idle(500);
        // A tap on Lyon's row in the manager leads back to the main screen with that city's page
        // selected; the checks below read two pages, current item 1.
        ActivityWeatherMain main = user.tap("Lyon");
        user.idle(1000).png("cities-main-added");
        assertEquals(2, main.pagerAdapter.getCount());
        assertEquals(1, main.viewBinding.weatherMainPager.getCurrentItem());
        assertEquals("Lyon", main.viewBinding.weatherCityNameTv2.getText().toString());
    }

    /** Empty input only asks for a name; a failed search shows the "no result" view. */
    @Test
    public void emptyAndFailedSearch() throws Exception {
        // A null intent opens the screen as if nothing were passed; Search with the field still
        // empty gives a toast instead of a search.
        ActivitySearchLocation screen = open(ActivitySearchLocation.class, null);
        screen.viewBinding.btnSearch.performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        server.forcedStatus = 500;
        screen.viewBinding.viewSearchTv.setText("Lyon");
        screen.viewBinding.btnSearch.performClick();
        settle(2000);
        assertEquals(View.VISIBLE, screen.viewBinding.viewSearchResultEmpty.getVisibility());
        assertTrue(savedNames().isEmpty());
    }

    /** The manager lists the saved places; a drag reorders them. */
    @Test
    public void manageReorder() throws Exception {
        save("Oslo");
        save("Rome");
        save("Kyiv");
        ActivityManagerLocation17 screen = open(ActivityManagerLocation17.class, null);
        settle(500);
        assertEquals(3, screen.adapter.getItemCount());

        // Plays a drag as the listener sees one: start at row 0, the adapter move from 0 to 2,
        // then end at 2. The end stores the new order, so Oslo goes from first to last, and it
        // sets the result code the caller reads.
        screen.itemDragListener.onItemDragStart(null, 0);
        screen.adapter.move(0, 2);
        screen.itemDragListener.onItemDragEnd(null, 2);
        settle(300);
        assertEquals("[Rome, Kyiv, Oslo]", savedNames().toString());
        assertEquals(ActivityManagerLocation17.MANAGER_CHANGE_RESULT_CODE, shadowOf(screen).getResultCode());
    }

    /** A row swiped open offers "Delete", which removes its city; the located city's row and the
     *  last city's row offer none. */
    @Test
    public void swipedRowDeletesItsCityButNotTheLocatedOrLastOne() throws Exception {
        // The located place is set and settled first, so it is saved as row 0 and Oslo as row 1.
        WeatherDataSource.onLocated(48.85, 2.35);
        settle(1000);
        save("Oslo");
        User user = User.launch().idle(1500);
        user.follow();
        ActivityManagerLocation17 manager = user.tap(R.id.manage_btn);
        user.idle(500);
        LocationAdapter.LocationHolder located = (LocationAdapter.LocationHolder) manager.viewBinding.locationRecycler.findViewHolderForAdapterPosition(0);
        LocationAdapter.LocationHolder oslo = (LocationAdapter.LocationHolder) manager.viewBinding.locationRecycler.findViewHolderForAdapterPosition(1);
        assertEquals("Oslo", oslo.cityNameView.getText().toString());
        // A delete icon of zero width means the row offers no Delete.
        assertEquals(0, located.deleteIcon.getWidth());
        // The row shows today's night icon while it is night there, and its day icon by day.
        WeatherData osloData = WeatherDataSource.getCities().get(1);
        DailyItem today = osloData.getDailyList().get(0);
        int icon = osloData.getCurrentList().get(0).isNight ? today.nightIconRes : today.dayIconRes;
        assertEquals(icon, shadowOf(oslo.iconView.getDrawable()).getCreatedFromResId());

        // Drags Oslo's card 200 px to the left, which uncovers its Delete.
        user.swipe(oslo.cardView, -200, 0);
        user.idle(1000).png("cities-manager-delete");
        user.tap(oslo.deleteIcon);
        user.idle(500);
        // Only the located place is left; its row and the last row still offer no Delete.
        assertEquals(1, WeatherDataSource.getCityCount());
        assertTrue(WeatherDataSource.getCities().get(0).locationInfo.isLocated);
        assertEquals(0, ((LocationAdapter.LocationHolder) manager.viewBinding.locationRecycler.findViewHolderForAdapterPosition(0)).deleteIcon.getWidth());
    }

    /** Map button of the manager -> map screen; a tap there adds the place at the tapped point. */
    @Test
    public void pickCityOnMap() throws Exception {
        ActivityManagerLocation17 manager = open(ActivityManagerLocation17.class, null);
        manager.viewBinding.titleView.ivSelectCityFromMap.performClick();
        // The manager only asks for the map screen, so the test builds that screen itself from the
        // intent it asked with.
        Intent next = shadowOf(manager).getNextStartedActivityForResult().intent;
        // Turned (the screen is made again from its saved state), the map keeps its place.
        ActivityController<SelectCityFromGoogleMapActivity> turned = Robolectric.buildActivity(SelectCityFromGoogleMapActivity.class, next).setup().recreate();
        SelectCityFromGoogleMapActivity map = turned.visible().get();
        assertNotNull(map.mapFragment.getView());
        settle(300);
        shot(map, "map");
        View mapView = map.mapFragment.getView();
        long now = SystemClock.uptimeMillis();
        // A tap at (200, 300) px in the map view picks the place there. The settle then gives the
        // lookup and the save time to finish.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 300, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 200, 300, 0));
        settle(3000);
        assertEquals(1, WeatherDataSource.getCityCount());
        assertEquals(17, shadowOf(map).getResultCode());
        turned.close();
    }

    /** Locate-me with the permission granted: the device's fix becomes the located place. */
    @Test
    public void locationFixBecomesLocatedCity() throws Exception {
        // The permission is granted and GPS has a last known fix before the tap, so locate-me
        // needs no prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActivityManagerLocation17 screen = open(ActivityManagerLocation17.class, null);
        screen.viewBinding.btnLocation.performClick();
        // Delivers the fix to any listener the tap registered, in case the app asks for updates
        // rather than the last known fix.
        shadowOf(lm).simulateLocation(here);
        settle(3000);
        ArrayList<WeatherData> cities = WeatherDataSource.getCities();
        assertEquals(1, cities.size());
        assertTrue(cities.get(0).locationInfo.isLocated);
        // The 0.01 tolerance allows for rounding of the stored latitude.
        assertEquals(48.85, cities.get(0).locationInfo.latitude, 0.01);
    }

    /** Locate-me without the permission asks for it; a refusal saves no place. */
    @Test
    public void locationPermissionDenied() throws Exception {
        ActivityManagerLocation17 screen = open(ActivityManagerLocation17.class, null);
        screen.viewBinding.btnLocation.performClick();
        // The tap requests the permission instead of locating, because none was granted. The
        // answer below gives -1, PackageManager.PERMISSION_DENIED, for each of two permissions.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(request);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{-1, -1});
        settle(500);
        assertEquals(0, WeatherDataSource.getCityCount());
    }
}
