/*
 * RecyclerView row holder built on a view binding's root; it keeps the binding so bind code can
 * reach the row's child views.
 */
package app.constellation.select

import androidx.recyclerview.widget.RecyclerView
import quavitia.moon.common.ui.databinding.BaseItemConstellationSelectListBinding

class ConstellationViewHolder(val viewBinding: BaseItemConstellationSelectListBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
