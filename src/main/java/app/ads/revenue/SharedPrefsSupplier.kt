/*
 * Opens the private "AdmobAdValueCollect" preferences file through AdRevenueTracker.appContext,
 * which must already be set; mode 0 is MODE_PRIVATE.
 */
package app.ads.revenue

import android.content.SharedPreferences

class SharedPrefsSupplier : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        val context = AdRevenueTracker.appContext
        val pref = context.getSharedPreferences(
            "AdmobAdValueCollect",
            0
        )
        return pref
    }
}
