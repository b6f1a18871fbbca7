/* Stand-in for the Google Play Store's billing service (purchases and subscriptions are answered by
 * the Play Store app on a device, which no registry serves). It never has a purchase: every query
 * answers unpaid and every purchase attempt fails. Only a test's own call (setPaidForTesting) may set it paid. */
package billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.List;

public final class PlayBilling {
    public static final String PRODUCT_VIP_MONTH = "vip_month";
    public static final String PRODUCT_VIP_YEAR = "vip_year";
    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;

    private static boolean paidForTesting;

    private PlayBilling() {
    }

    public interface PurchaseListener {
        void onPurchaseResult(int resultCode, String productId);
    }

    /** The subscription products offered on the purchase page. */
    public static List<String> queryProducts(Context context) {
        return Arrays.asList(PRODUCT_VIP_MONTH, PRODUCT_VIP_YEAR);
    }

    /** True when one of the products is bought and active; unpaid unless a test said otherwise. */
    public static boolean hasActivePurchase(Context context) {
        return paidForTesting;
    }

    /**
     * Starts the purchase flow; there is no store, so it fails with RESULT_BILLING_UNAVAILABLE
     * (unless a test has set the store paid).
     */
    public static void launchPurchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseResult(paidForTesting ? RESULT_OK : RESULT_BILLING_UNAVAILABLE, productId);
    }

    @VisibleForTesting
    public static void setPaidForTesting(boolean paid) {
        paidForTesting = paid;
    }
}
