package horoscope

import android.view.View
import quavitia.moon.common.ui.R
import quavitia.moon.common.ui.databinding.BaseHoroscopeItemCommonBinding

/**
 * Shows the fragment's horoscope flow as it changes: the retry text only after a failure
 * (status 2), and the reading of a loaded entry (status 1) as an item under it.
 */
internal suspend fun observeHoroscope(fragment: HoroscopeDetailFragment) {
    fragment.viewModel.flowFor(fragment.constellationType, fragment.dataType).collect { bean ->
        val panel = fragment.mViewBinding
        panel.tvRetry.setText(R.string.click_to_retry)
        panel.tvRetry.visibility = if (bean.success == 2) View.VISIBLE else View.GONE
        // Items of an earlier state go; tvRetry is the first child.
        panel.root.removeViews(1, panel.root.childCount - 1)
        val content = bean.horoscopeBean?.get("content")
        if (bean.success == 1 && content != null && !content.isJsonNull) {
            val item = BaseHoroscopeItemCommonBinding.inflate(fragment.layoutInflater, panel.root, true)
            HoroscopeDetailFragment.bindItem(
                item,
                R.drawable.constellation_icon,
                R.string.horoscope_reading,
                content.asString
            )
        }
    }
}
