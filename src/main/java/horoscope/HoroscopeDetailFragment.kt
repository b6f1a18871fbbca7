/*
 * Shows one horoscope detail panel for the constellation and data type given in the fragment
 * arguments. onCreate reads them, then onCreateView inflates the panel, starts observeHoroscope
 * and asks the activity-shared HoroscopeViewModel to load that data. The companion helpers fill
 * item rows and split text into parts.
 */
package horoscope

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import callbacks.RetryClickListener
import kotlinx.coroutines.launch
import quavitia.moon.common.ui.databinding.BaseHoroscopeDetailPanelBinding
import quavitia.moon.common.ui.databinding.BaseHoroscopeItemCommonBinding

class HoroscopeDetailFragment : Fragment() {
    internal val viewModel: HoroscopeViewModel by activityViewModels()

    lateinit var mViewBinding: BaseHoroscopeDetailPanelBinding
    internal var constellationType: Int = 1
    internal var dataType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the bundle lacks a key, getInt returns 0, and loadHoroscope treats a data type of 0
        // like type 1.
        arguments?.let {
            dataType = it.getInt("KEY_DATA_TYPE")
            constellationType = it.getInt("KEY_CONSTELLATION_TYPE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = BaseHoroscopeDetailPanelBinding.inflate(layoutInflater)

        lifecycleScope.launch {
            observeHoroscope(this@HoroscopeDetailFragment)
        }
        // The view model is shared across the activity, so panels with the same constellation,
        // type and day reuse one cached flow.
        viewModel.loadHoroscope(requireContext(), constellationType, dataType)

        mViewBinding.tvRetry.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        mViewBinding.tvRetry.setOnClickListener(RetryClickListener(1, this))
        return mViewBinding.root
    }

    companion object {
        fun bindItem(binding: BaseHoroscopeItemCommonBinding, @DrawableRes iconId: Int, @StringRes nameId: Int, content: String) {
            binding.ivItemIcon.setImageResource(iconId)
            binding.tvItemName.setText(nameId)
            binding.tvItemContent.text = content
        }

        internal fun splitItems(s: String): List<String> {
            // The first divider found in this order wins, so "a, b，c" splits only on "," into "a"
            // and "b，c". Text with no divider gives a one-element list.
            val divider = arrayOf(",", "、", "،", "，").find {
                s.contains(it)
            }

            return if (divider == null) {
                mutableListOf(s.trim())
            } else {
                s.split(divider).map {
                    it.trim()
                }.filterNotNull()
            }
        }
    }
}
