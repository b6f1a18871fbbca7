/*
 * Serves as two callbacks on one target. onBundle forwards the bundle to a BundleHost's listener,
 * and onApplyWindowInsets pads a GuideLocationView's root by the top and bottom system bar insets,
 * with left and right set to 0.
 */
package app.ui.guide

import android.os.Bundle
import android.view.View
import bundlehost.BundleHost
import bundlestate.BundleListener
import com.weather.lib_common_api.ui.guide.GuideLocationView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class GuideInsetsListener(
    @JvmField val target: Any,
) : OnApplyWindowInsetsListener, BundleListener {

    override fun onBundle(bundle: Bundle?) {
        (target as BundleHost).listener.onBundle(bundle)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 7: system bars
        val values = insets.getInsets(7)
        (target as GuideLocationView).binding.root.setPadding(0, values.top, 0, values.bottom)
        // Returning the insets unconsumed lets child views still receive them.
        return insets
    }
}
