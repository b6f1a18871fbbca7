package callbacks

import android.view.View
import horoscope.HoroscopeDetailFragment

/** Retry clicks by kind: 1 loads the horoscope of a HoroscopeDetailFragment again. */
class RetryClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val fragment = target as HoroscopeDetailFragment
                fragment.viewModel.loadHoroscope(fragment.requireContext(), fragment.constellationType, fragment.dataType)
            }
        }
    }
}
