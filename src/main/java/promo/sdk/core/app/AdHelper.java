package promo.sdk.core.app;

import android.app.Activity;

import java.util.ArrayList;

import app.weather.callbacks.GiftSwitchTask;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import android.content.Intent;

import gift.GiftItem;
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;
import promotion.AppInfo;
import rating.AppRater;

/**
 * Static ad and promotion calls of the screens on com.fenvaro.app.base.ui.activity.BaseActivity,
 * passed on to the app's ad helper and promotion list.
 */
public final class AdHelper {

    private static com.fenvaro.promotion.ads.helper.AdHelper helper() {
        return com.fenvaro.promotion.ads.helper.AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance());
    }

    /** Keeps the promoted apps that were loaded. */
    public static void applyAppInfo(ArrayList<AppInfo> appInfos) {
        AppRater.setAppInfos(appInfos);
    }

    /** Makes the screen the one full-screen ads are shown over. */
    public static void initAdSdk(Activity activity) {
        helper().registerActivity(activity);
    }

    /** Gives the gift icon the promoted apps and shows the first one. */
    public static void bindGiftSwitch(Activity activity, GiftSwitchView view) {
        if (AppRater.appInfoList == null || !view.gifts.isEmpty()) {
            return;
        }
        for (AppInfo info : AppRater.appInfoList) {
            GiftItem item = new GiftItem();
            item.packageName = info.packageName;
            item.iconUrl = info.iconUrl;
            view.gifts.add(item);
        }
        view.post(new GiftSwitchTask(2, view));
    }

    /** Opens the list of the maker's promoted apps. */
    public static void showPromotion(Activity activity) {
        activity.startActivity(new Intent(activity, GiftWithGameActivity.class));
    }

    public static boolean isAdEnabled() {
        return helper().hasAds();
    }

    /** Shows an interstitial over the screen; false when there is none. */
    public static boolean show(Activity activity) {
        return helper().show(activity);
    }
}
