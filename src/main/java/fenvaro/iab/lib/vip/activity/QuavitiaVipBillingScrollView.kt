/*
 * Gives the view an exact height taken from its parent's measured height. When more than three
 * offer items are counted, it adds room for every item beyond two and a half.
 */
package fenvaro.iab.lib.vip.activity

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import weather.forecast.channel.R

class QuavitiaVipBillingScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * 计数列表项Item数量
     */
    var offerItemCount = 0
        internal set

    val offerItemHeight: Int

    init {
        // The item layout is inflated once, without being attached, and measured at an exact width
        // of 1440 with unbounded height to get the height of one item.
        LayoutInflater.from(context).inflate(R.layout._quavitia_iab_vip_offer_item, null).apply {
            measure(
                MeasureSpec.makeMeasureSpec(1440, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            offerItemHeight = measuredHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 5 items of height 200, the height is the parent height plus 500. With three or
        // fewer items, it equals the parent height. The width spec is passed through unchanged.
        val actuallyHeightMeasureSpec = if (offerItemCount > 3) {
            MeasureSpec.makeMeasureSpec(
                parentHeight + ((offerItemCount - 2.5F) * offerItemHeight).roundToInt(),
                MeasureSpec.EXACTLY
            )
        } else {
            MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY)
        }
        Log.d(
            "QuavitiaVipBillingScrollView",
            "onMeasure: height=${MeasureSpec.getSize(actuallyHeightMeasureSpec)}"
        )
        super.onMeasure(widthMeasureSpec, actuallyHeightMeasureSpec)
    }

    private val parentHeight get() = parentView.measuredHeight

    /**
     * The view must have a parent when it is measured.
     */
    private val parentView get() = parent as View
}
