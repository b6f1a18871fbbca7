/*
 * Binds the list of constellations into rows showing icon, name and date range, and highlights the
 * row at selectedPosition. Each row gets a click listener carrying its own position, while the
 * highlight is tracked only by selectedPosition, which other code changes before redrawing the old
 * and new rows through notifyItemChanged.
 */
package app.constellation.select

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.ym
import constellation.ConstellationData
import constellation.ConstellationInfo
import quavitia.moon.common.ui.R
import quavitia.moon.common.ui.databinding.BaseItemConstellationSelectListBinding
import java.util.ArrayList

class ConstellationAdapter(constellationList: ArrayList<ConstellationInfo>) :
    RecyclerView.Adapter<ConstellationViewHolder>() {

    /**
     * The list is kept by reference, not copied, so changes to the passed list reach the rows only
     * after a notify call.
     */
    val items: ArrayList<ConstellationInfo> = constellationList
    var activity: ym? = null
    /**
     * Starts at 0, so the first row is highlighted until another selection is applied.
     */
    var selectedPosition = 0


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ConstellationViewHolder, position: Int) {
        val item = items[position]
        val viewBinding = holder.viewBinding

        viewBinding.ivConstellationIcon.setImageResource(
            ConstellationData.getIconRes(item.id)
        )
        viewBinding.tvName.text = item.name
        viewBinding.tvDateRange.text =
            "${item.startMonth}-${item.startDay} ~ ${item.endMonth}-${item.endDay}"

        holder.itemView.setOnClickListener(ConstellationItemClickListener(this, position))

        // Both branches set the background and both text colors, because a recycled view keeps
        // whatever its previous row set.
        if (position == selectedPosition) {
            viewBinding.divIcon.setBackgroundResource(R.mipmap.main_icon_constellation_bg_select)
            viewBinding.tvName.setTextColor(viewBinding.root.context.getColor(R.color.__ConstellationSetting_TextColor))
            viewBinding.tvDateRange.setTextColor(viewBinding.root.context.getColor(R.color.__ConstellationSetting_TextColor))
        } else {
            viewBinding.divIcon.setBackgroundResource(R.mipmap.main_icon_constellation_bg_unselect)
            viewBinding.tvName.setTextColor(Color.WHITE)
            viewBinding.tvDateRange.setTextColor(Color.WHITE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConstellationViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.base_item_constellation_select_list, parent, false)
        val item = ConstellationViewHolder(BaseItemConstellationSelectListBinding.bind(inflate))
        return item
    }

}
