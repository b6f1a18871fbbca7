/*
 * Moves the adapter's highlight to a given constellation, found by id in
 * ConstellationData.constellations, and redraws only the two rows affected.
 */
package app.constellation.select

import constellation.ConstellationData
import constellation.ConstellationInfo

class ConstellationSelectionHandler(adapter: ConstellationAdapter) :
    (ConstellationInfo?) -> Unit {
    val adapter: ConstellationAdapter = adapter
    override fun invoke(constellationInfo: ConstellationInfo?) {
        constellationInfo?.let { constellationInfo ->
            ConstellationData.init()
            val selectIndex =
                ConstellationData.constellations.indexOfFirst { it.id == constellationInfo.id }
            // A null argument or an id not in the list leaves the selection unchanged; for
            // example, moving from 0 to 3 refreshes rows 0 and 3, while moving from 3 to 3
            // refreshes nothing.
            if (selectIndex >= 0) {
                val oldIndex = adapter.selectedPosition
                adapter.selectedPosition = selectIndex
                if (oldIndex != selectIndex) {
                    adapter.notifyItemChanged(oldIndex)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
            }
        }

    }
}
