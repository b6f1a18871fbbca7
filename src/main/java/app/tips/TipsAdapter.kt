/*
 * Feeds tip pairs to a RecyclerView as an endless loop. With two or more items it reports
 * Int.MAX_VALUE positions and maps each position back with a modulo. The second value of each pair
 * is the view type. Custom providers get the first chance to create holders. Otherwise types 1, 2
 * and 3 map to built-in holders and anything else to the empty holder.
 */
package app.tips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.smart.SmartCustomTipsHelper
import com.fenvaro.weather.smart.R
import com.fenvaro.weather.smart.databinding.SmartComprehensiveListItemTipsBinding

class TipsAdapter(
    private var tipsType: Int,
    private var items: ArrayList<Pair<Any, Int>>,
    private val smartCustomTipsHelper: SmartCustomTipsHelper,
    private val comTipsInterface: BaseTip?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Zero or one item returns the real size, so a single tip does not repeat.
        return if (items.size <= 1) items.size else Int.MAX_VALUE
    }

    override fun getItemViewType(position: Int): Int {
        // Positions wrap around, so with 3 items position 7 uses index 1.
        return if (items.isEmpty()) 0 else items[position % items.size].second
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataServiceBase = holder as DataServiceBase
        dataServiceBase.comTipsInterface = comTipsInterface
        dataServiceBase.tipsType = tipsType
        // This is never reached with an empty list, because getItemCount is then 0.
        dataServiceBase.bindData(items[position % items.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 优先使用自定义提示提供者创建的 ViewHolder
        var adapter = smartCustomTipsHelper.providers
            .firstOrNull { it.viewType == viewType }
            ?.createViewHolder(inflater, parent)

        adapter = adapter ?: when (viewType) {
            2 -> ComprehensiveTipViewHolder(
                inflater.inflate(
                    R.layout.smart_comprehensive_layout_item_tips,
                    parent,
                    false
                )
            )

            3 -> ExtraTipViewHolder(
                inflater.inflate(
                    R.layout.smart_comprehensive_layout_tips_ext_tips,
                    parent, false
                )
            )

            1 -> SingleTipViewHolder(
                inflater.inflate(
                    R.layout.smart_comprehensive_layout_item_tips,
                    parent,
                    false
                )
            )

            else -> {
                val inflate = inflater.inflate(R.layout.smart_comprehensive_list_item_tips, parent, false)
                EmptyTipsViewHolder(inflate).apply {
                    // The binding result is discarded, so the view is only inflated.
                    SmartComprehensiveListItemTipsBinding.bind(inflate)
                }
            }
        }

        return adapter
    }
}
