/*
 * Shows each GuidePic from a fixed list as one page. Every position inflates the same item layout,
 * and the holder binds the picture.
 */
package app.ui.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavitia.weather.lib_common_api.R

class GuidePicAdapter(
    @JvmField val picData: List<GuidePic>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = picData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding goes through GuidePicHolderBase, although onCreateViewHolder only ever creates
        // GuidePicViewHolder.
        holder as GuidePicHolderBase
        holder.bind(picData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = R.layout.item_base_guide_pic_layout
        // attachToRoot is false, so parent only supplies layout params and the RecyclerView adds
        // the view itself.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return GuidePicViewHolder(view)
    }
}
