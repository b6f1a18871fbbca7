/*
 * Banner container that requests an ad each time it is attached to a window, unless the user has
 * purchased, and releases that ad when detached. A static counter shared by all instances is
 * passed to adsLoadRule, which picks the alternate banner or the regular banner. adsType records
 * which path was taken so detach calls the matching release. The loading flag stops repeated
 * attaches from stacking requests, and onMeasure caps the height at 72dp.
 */
package com.quavitia.lib_kotlin_common.promotion.ads.banner

import adsresult.AdsResult
import adsrule.BaseRule
import adsrule.DefaultRule
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ads2.ResultCallback
import com.fenvaro.promotion.ads.helper.AdHelper as AdsHelper
import contextutils.application
import rating.AppRater
import util.DisplayUtils

class SmallBannerAds @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    companion object {

        /**
         * Shared by every instance; it goes up once for each request started, so the rule sees how
         * many banners were requested before this one.
         */
        @JvmStatic
        var attachCount:Int = 0
    }

    /**
     * Can be replaced before attach to change which attach counts use the alternate banner.
     */
    var adsLoadRule: BaseRule = DefaultRule()

    // 1 when the banner was requested through showAlternateBanner, otherwise 0
    var adsType = 0

    /**
     * Guards against a second request while a request is in flight. It is cleared in onError and
     * on detach, so an attach after an error or a detach retries.
     */
    var loading = false

    /**
     * A non-null result makes the banner visible. A null result changes nothing and leaves loading
     * true until the next detach.
     */
    val adsListener = object :
        ResultCallback<AdsResult> {
        override fun onResult(data: AdsResult?) {
            data?.let {
                visibility = VISIBLE
            }
        }

        override fun onError(errorMsg: String) {
            visibility = GONE
            loading = false
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // For purchased users, existing children are cleared and no ad request is made.
        if (AppRater.isPurchased(context)) {
            removeAllViews()
        } else {
            if (!loading) {
                loading = true
                // For example, the first banner in the process calls accept(0); the counter then
                // becomes 1, so the next attach anywhere calls accept(1).
                if (adsLoadRule.accept(attachCount)) {
                    adsType = 1
                    AdsHelper.getInstance(context.application!!).showAlternateBanner(context, this, adsListener)
                } else {
                    adsType = 0
                    AdsHelper.getInstance(context.application!!).showBanner(context, this, "", 0, adsListener)
                }
                attachCount++
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loading = false
        // Release failures are caught and printed, so detach never throws. If release throws,
        // removeAllViews is skipped.
        try {
            if (adsType == 1) {
                AdsHelper.getInstance(context.application!!).releaseAds(206, this)
            } else {
                AdsHelper.getInstance(context.application!!).releaseBanner(this)
            }
            removeAllViews()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The ad content may be at most 72dp tall, which is 144px on a 2.0-density screen,
        // whatever height the parent offers.
        val height = DisplayUtils.dpToPx(72f).toInt()
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        )
    }
}
