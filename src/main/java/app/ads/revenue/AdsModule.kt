/*
 * Connects the ads code to DataServiceBase. It starts AdsInitializer in the background, serves the
 * ad cache config and lists the ad SDK's activity class.
 */
package app.ads.revenue

import adcache.AdsCacheClearable
import adcache.AdsCacheEntry

import adinit.AdsInitializer

import android.content.Context

import cache.CacheClearable

import com.google.android.gms.ads.AdActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import service.DataServiceBase

class AdsModule : DataServiceBase() {
    override fun initialize(context: Context) {
        // Launched on GlobalScope, so initialize returns without waiting for AdsInitializer to
        // finish.
        GlobalScope.launch(Dispatchers.Default) {
            AdsInitializer.initialize(context)
        }
    }

    override fun getConfig(id: Int): CacheClearable? {
        // Id 4 always gets the shared adConfig; any other id is looked up in configs, with null as
        // the default.
        return when (id) {
            4 -> adConfig
            else -> configs.get(id, null)
        }
    }

    override fun getActivityClasses(): ArrayList<Class<*>> {
        return arrayListOf<Class<*>>(
            AdActivity::class.java,
        )
    }

    companion object {
        /**
         * Created once per process and holds a single AdsCacheEntry under key 500.
         */
        val adConfig = AdsCacheClearable().apply {
            entries.put(500, AdsCacheEntry())
        }
    }
}
