package com.fenvaro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import app.weather.adapters.MainCardAdapter;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherRadar;
import com.fenvaro.weather.ui.activity.DetailScreensTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import ads.PreferenceStore;
import ads.UnitPreferences;
import billing.PlayBilling;
import fenvaro.iab.lib.vip.activity.QuavitiaVipBillingActivity;
import fenvaro.lib.weather.ui_helper.activity.PlatinumPromoteActivity;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import quavitia.moon.common_ui.horoscope.main.ConstellationHoroscopeDetailActivity;
import quavitia.moon.common_ui.horoscope.select.ConstellationSelectOrSettingActivity;
import rating.AppRater;
import store.PreferenceKeys;
import vipstatus.VipStatusChecker;
import weather.ads.AdManager;

/** Radar screen, horoscope sign, ads over the no-ad SDK and the VIP purchase check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = User.SCREEN)
public class RadarAdsVipTest extends WithWeatherStandIn {

    @Before
    public void fresh() {
        WeatherDataSource.reset(); // the list is static; this test's fresh storage holds no city
    }

    @After
    public void unpaid() {
        PlayBilling.setPaidForTesting(false);
        // AppRater keeps its preferences in a static, which outlives this test's app.
        AppRater.prefs(app()).edit().remove(AppRater.KEY_PURCHASED).apply();
    }

    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T startNext(Class<T> cls) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The radar card's title row opens the radar screen, centred on the current city. */
    @Test
    public void radarCardOpensTheRadarScreenForTheCity() throws Exception {
        User user = DetailScreensTest.mainScreenWith(place("Oslo", 59.91, 10.75, "Europe/Oslo"));
        View title = DetailScreensTest.onMainPage(user, MainCardAdapter.TYPE_WINDY, R.id.view_more);
        user.png("main_radar_card");
        ActivityWeatherRadar screen = user.tap(title);
        user.idle(500).png("radar");
        assertEquals(59.91, screen.radarLayout.latitude, 1e-9);
        assertEquals(10.75, screen.radarLayout.longitude, 1e-9);
        assertTrue(screen.titleView.getText().toString().endsWith("Oslo"));
        assertTrue(screen.radarHtml, screen.radarHtml.contains("59.9100, 10.7500"));
    }

    /** Picking a sign asks first; confirmed, it is saved and the horoscope page shows it. */
    @Test
    public void horoscopeSignChoiceIsSavedAndShown() throws Exception {
        ConstellationSelectOrSettingActivity select = open(ConstellationSelectOrSettingActivity.class, null);
        shot(select, "constellation_select");
        select.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        select.recyclerView.layout(0, 0, 540, 900);
        select.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(-1, PreferenceStore.getInt(app(), PreferenceKeys.constellationId, -1));
        assertFalse(select.isFinishing());

        select.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(5, PreferenceStore.getInt(app(), PreferenceKeys.constellationId, -1));
        assertTrue(select.isFinishing());

        ConstellationHoroscopeDetailActivity detail = open(ConstellationHoroscopeDetailActivity.class, null);
        shot(detail, "horoscope_detail");
        assertEquals("Leo", detail.nameView.getText().toString());
    }

    /** With the no-ad SDK no interstitial shows, and the navigation still runs. */
    @Test
    public void interstitialWithNoAdStillOpensTheTarget() throws Exception {
        ConstellationHoroscopeDetailActivity from = open(ConstellationHoroscopeDetailActivity.class, null);
        assertFalse(AdManager.showInterstitial(from, null));
        AdManager.showAdOrRun(from, () -> from.startActivity(new Intent(from, PlatinumPromoteActivity.class)));
        PlatinumPromoteActivity promote = startNext(PlatinumPromoteActivity.class);
        shot(promote, "platinum_promote");
    }

    /**
     * Unpaid: the offer page cannot complete a purchase; only the test's paid call lets the purchase
     * go through, and then the app is platinum, ad-free and sets up no ad.
     */
    @Test
    public void vipStaysUnpaidUntilTheTestPays() throws Exception {
        ApplicationWeather.turn2VipPage(open(Activity.class, null));
        QuavitiaVipBillingActivity offer = startNext(QuavitiaVipBillingActivity.class);
        shot(offer, "vip_offer");
        offer.offerList.getChildAt(0).performClick();
        assertFalse(offer.isFinishing());
        new VipStatusChecker(app()).checkVipStatus();
        idle();
        assertFalse(UnitPreferences.isVip());
        assertFalse(ApplicationWeatherBase.getInstance().isPlatinum());

        PlayBilling.setPaidForTesting(true);
        offer.offerList.getChildAt(0).performClick();
        assertTrue(offer.isFinishing());
        idle();
        assertTrue(ApplicationWeatherBase.getInstance().isPlatinum());
        assertTrue(UnitPreferences.isVip());
        // The ad sources the app hands the ad helper at start: none, so no ad loads.
        assertTrue(ApplicationWeatherBase.getInstance().adsSources().isEmpty());
        // The store's status check keeps the paid user VIP.
        new VipStatusChecker(app()).checkVipStatus();
        idle();
        assertTrue(UnitPreferences.isVip());
    }

    static void shot(Activity screen, String name) throws Exception {
        Shots.png(screen, "target/shots/" + name + ".png");
    }
}
