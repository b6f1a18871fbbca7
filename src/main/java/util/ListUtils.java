/*
 * Static helpers for null-safe emptiness checks, view visibility, card backgrounds and styles,
 * hiding the keyboard, connectivity and screen size. Both executors are read once from the
 * AppExecutors singleton when the class loads. Many methods only forward to another method, so the
 * real behaviour lives in the one they call. View helpers do nothing for a null view.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Executor;

import concurrent.AppExecutors;
import density.DensityUtils;

/** Small helpers for lists, view visibility, the keyboard, the network and the screen size. */
public final class ListUtils {

    /** Background executor shared by the screens. */
    public static final Executor executor = AppExecutors.getInstance().backgroundExecutor;
    /**
     * Comes from the same AppExecutors instance as executor.
     */
    public static final Executor ioExecutor = AppExecutors.getInstance().diskIO;

    private ListUtils() {
    }

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    /** VISIBLE when {@code visible}, otherwise GONE. */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setViewVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void applyVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    /**
     * VISIBLE when {@code visible}; otherwise GONE when {@code hiddenMode} is -1 and INVISIBLE for
     * any other mode.
     */
    public static void setVisibility(int hiddenMode, View view, boolean visible) {
        if (view != null) {
            // Example: hiddenMode -1 with visible false gives GONE, while hiddenMode 0 gives
            // INVISIBLE and keeps the view's space in the layout.
            view.setVisibility(visible ? View.VISIBLE : (hiddenMode == -1 ? View.GONE : View.INVISIBLE));
        }
    }

    /**
     * Shows the row with its card background. The variant is the row's place in the card: 0 the
     * first row, 1 a middle row, 2 the last row. Hidden rows get no background.
     */
    public static void setCardBackground(int variant, View view, boolean visible) {
        if (view == null) {
            return;
        }
        setVisible(view, visible);
        if (!visible) {
            // A hidden row drops its background, so no old drawable lingers.
            view.setBackground(null);
            return;
        }
        // The radius is 8 dp in pixels. setCornerRadii takes x/y pairs for the top-left,
        // top-right, bottom-right and bottom-left corners. Variant 0 therefore rounds only the
        // top, variant 2 only the bottom, and any other value gives square corners.
        float r = DensityUtils.dpToPx(8f);
        float[] radii;
        switch (variant) {
            case 0:
                radii = new float[]{r, r, r, r, 0, 0, 0, 0};
                break;
            case 2:
                radii = new float[]{0, 0, 0, 0, r, r, r, r};
                break;
            default:
                radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
                break;
        }
        // A new drawable is made on each call, so rows never share a background instance.
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        // ARGB with alpha 0x1A, which is 26 of 255: a faint white overlay.
        bg.setColor(0x1AFFFFFF);
        bg.setCornerRadii(radii);
        view.setBackground(bg);
    }

    /** Card style shows the card with its rounded background; otherwise it is drawn flat. */
    public static void setCardStyle(View view, boolean cardStyle) {
        if (view == null) {
            return;
        }
        if (view instanceof androidx.cardview.widget.CardView) {
            androidx.cardview.widget.CardView card = (androidx.cardview.widget.CardView) view;
            // Elevation is zeroed in both styles, so the card never draws a shadow.
            card.setRadius(cardStyle ? DensityUtils.dpToPx(8f) : 0f);
            card.setCardElevation(0f);
        } else if (!cardStyle) {
            view.setBackground(null);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With no focused view, the decor view's window token is used so the keyboard still
            // hides.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * getActiveNetworkInfo is deprecated on newer platforms, hence the suppression. No active
     * network, or one that is not connected, reports false.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reads from the given context's display metrics, so the values follow that context's
     * configuration.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }
}
