/*
 * Binds a guide page by setting its picture resource as the background of ivBg.
 */
package app.ui.guide

import android.view.View
import com.quavitia.weather.lib_common_api.databinding.ItemBaseGuidePicLayoutBinding

class GuidePicViewHolder(
    view: View,
) : GuidePicHolderBase(view) {

    /**
     * Bound once per holder, so each bind call only swaps the background.
     */
    @JvmField
    val binding: ItemBaseGuidePicLayoutBinding = ItemBaseGuidePicLayoutBinding.bind(view)

    override fun bind(itemData: GuidePic) {
        binding.ivBg.setBackgroundResource(itemData.picRes)
    }
}
