package rating;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.update.UpdateManager;
import net.fenvaro.android.xmlparser.widget.dialog.RateFragmentDialog;

import promotion.AppInfo;

/**
 * Rating prompts, the cross-promotion list and the purchase flag of the shared app library. State
 * lives in the default preferences ({@link #prefs}) and, for one main-screen session, in the statics.
 */
public final class AppRater {
    /** Set true once the user has rated (or chose feedback) in the rating dialog. */
    public static final String KEY_APP_RATE = "APP_RATE";
    /** Set true when the user asked not to be asked again. */
    public static final String KEY_RATE_NEVER = "RATE_NEVER";
    public static final String KEY_PURCHASED = "is_purchased";

    public static SharedPreferences prefs;
    public static boolean promotionLoaded;
    public static boolean rateDialogShown;
    public static boolean iconShown;
    public static boolean giftShown;
    public static boolean exitAdShown;
    public static int exitDialogShowedCount;
    public static int playIconIndex;
    public static ArrayList<AppInfo> appInfoList;
    public static ArrayList<AppInfo> giftList;
    public static UpdateManager updateManager;
    /** Folder (with trailing slash) where promoted apps' icons are kept. */
    public static String iconDir = "";

    private AppRater() {
    }

    public static SharedPreferences prefs(Context context) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            iconDir = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/promotion/";
        }
        return prefs;
    }

    /** True when the ad-free version has been bought. */
    public static boolean isPurchased(Context context) {
        return prefs(context).getBoolean(KEY_PURCHASED, false);
    }

    public static boolean isAdFree(Context context) {
        return isPurchased(context);
    }

    /** True when no rating or exit prompt should be shown: the user asked not to be asked again. */
    public static boolean shouldSkipRate(Context context) {
        return prefs(context).getBoolean(KEY_RATE_NEVER, false);
    }

    /** The rating dialog, unless the user has rated or asked not to be asked. */
    public static void showRate(Activity activity) {
        SharedPreferences p = prefs(activity);
        if (p.getBoolean(KEY_APP_RATE, false) || shouldSkipRate(activity)) {
            return;
        }
        showRateDialog(activity);
    }

    /** The rating dialog, as asked for from the settings. */
    public static void showRateDialog(Activity activity) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        String packageName = activity.getPackageName();
        String email = "";
        if (activity.getApplication() instanceof AbstractApplication) {
            androidx.core.util.Pair<String, String> params = ((AbstractApplication) activity.getApplication()).rateParams();
            packageName = params.first;
            email = params.second;
        }
        RateFragmentDialog.showDialog(((FragmentActivity) activity).getSupportFragmentManager(), email, packageName);
    }

    /** Keeps the promoted apps loaded for this session. */
    public static void setAppInfos(ArrayList<AppInfo> appInfos) {
        appInfoList = appInfos;
        promotionLoaded = appInfos != null;
    }

    /** How many promoted apps the user has not looked at yet. */
    public static int getBadgeCount() {
        if (appInfoList == null || prefs == null) {
            return 0;
        }
        int count = 0;
        for (AppInfo info : appInfoList) {
            if (!prefs.getBoolean("promotion_seen_" + info.packageName, false)) {
                count++;
            }
        }
        return count;
    }
}
