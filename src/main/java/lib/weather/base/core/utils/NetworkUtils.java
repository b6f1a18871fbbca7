package lib.weather.base.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;

import util.ListUtils;

/** Network state, list, keyboard, screen and bitmap helpers. */
public final class NetworkUtils {

    /** {@link #getNetworkStatus()}: no network, mobile data, Wi-Fi. */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_WIFI = 2;

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return ListUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(ApplicationWeatherBase.getInstance());
    }

    /** The kind of the active network: {@link #NETWORK_NONE}, {@link #NETWORK_MOBILE} or {@link #NETWORK_WIFI}. */
    public static int getNetworkStatus() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationWeatherBase.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return NETWORK_NONE;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return NETWORK_NONE;
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** A city without weather data counts as stale. */
    public static boolean isCityStale(Object cityWeather) {
        return cityWeather == null;
    }

    public static void hideKeyboard(Activity activity) {
        ListUtils.hideKeyboard(activity);
    }

    /** The status bar height in pixels. */
    public static int getDensityDpi(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The drawable drawn into a bitmap in the colour. */
    public static Bitmap tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable d = drawable.mutate();
        d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        int width = Math.max(1, d.getIntrinsicWidth());
        int height = Math.max(1, d.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, width, height);
        d.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The view as it is drawn now, or null before it is laid out. */
    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as a PNG in the cache folder under the name; null when it cannot. */
    public static Uri saveBitmapToUri(Context context, String name, Bitmap bitmap, boolean overwrite) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), name);
        if (file.exists() && !overwrite) {
            return Uri.fromFile(file);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }

    /** Told whether the system UI is dark and the UI mode's night bits. */
    public interface SysUiListener {
        void onSysUiState(boolean dark, int uiMode);
    }

    /** Tells the listener the activity's current system UI state. */
    public static void observeSysUiState(Activity activity, SysUiListener listener) {
        int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        listener.onSysUiState(night == Configuration.UI_MODE_NIGHT_YES, night);
    }
}
