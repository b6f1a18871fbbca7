package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.WithWeatherStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/** First-run guide: four pages, then the location panel; its outcome decides the next screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest extends WithWeatherStandIn {

    @Before
    public void fresh() {
        WeatherDataSource.reset();
        // Not the very first launch: the guide ends with its location panel.
        UnitPreferences.setLaunchState(0);
    }

    @After
    public void closeScreens() {
        CitiesTest.closeAll();
    }

    static ActivityLocalGuide toLocationPanel() throws Exception {
        ActivityLocalGuide guide = CitiesTest.open(ActivityLocalGuide.class, null);
        CitiesTest.shot(guide, "guide");
        for (int i = 0; i < 4; i++) guide.viewBinding.tvNext.performClick();
        assertEquals(View.VISIBLE, guide.viewBinding.divLocationView.getVisibility());
        CitiesTest.shot(guide, "guide-location");
        return guide;
    }

    /** Allow with a device fix: the place is saved as the located city and the main screen opens. */
    @Test
    public void guideSavesLocatedCityAndOpensMain() throws Exception {
        shadowOf(CitiesTest.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) CitiesTest.app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.68);
        here.setLongitude(139.76);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActivityLocalGuide guide = toLocationPanel();
        guide.viewBinding.divLocationView.getBinding().allowLocationBtn.performClick();
        CitiesTest.settle(3000);
        assertEquals(1, WeatherDataSource.getCityCount());
        assertTrue(WeatherDataSource.getCities().get(0).locationInfo.isLocated);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(ActivityWeatherMain.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("ACTION_NEXT", -1));
        assertTrue(guide.isFinishing());
    }

    /** Location refused: no place is saved and the main screen opens with "location failed" (1). */
    @Test
    public void guidePermissionDeniedGoesOnWithoutCity() throws Exception {
        ActivityLocalGuide guide = toLocationPanel();
        guide.viewBinding.divLocationView.getBinding().allowLocationBtn.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(guide).getLastRequestedPermission();
        assertNotNull(request);
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        CitiesTest.settle(300);
        assertEquals(0, WeatherDataSource.getCityCount());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(ActivityWeatherMain.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("ACTION_NEXT", -1));
    }
}
