/*
 * Adds one to the stored AppOpenTime count; only the fifth and tenth opens then wait and report
 * accumulated revenue.
 */
package app.ads.revenue

object AppOpenCounter {
    suspend fun count() {
        val appOpenTime = AdRevenueTracker.prefs
            .getInt("AppOpenTime", 0) + 1
        AdRevenueTracker.prefs
            .edit()
            .putInt("AppOpenTime", appOpenTime)
            .apply()
        if (appOpenTime == 5 || appOpenTime == 10) {
            AdRevenueTracker.reportOpenTimeRevenue(appOpenTime)
        }
    }
}
