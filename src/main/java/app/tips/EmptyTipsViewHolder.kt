/*
 * Fallback holder whose binding leaves the view unchanged.
 */
package app.tips

import android.view.View

class EmptyTipsViewHolder(itemView: View) : DataServiceBase(itemView) {
    override fun bindData(dataPair: Pair<Any, Int>) {
    }
}
