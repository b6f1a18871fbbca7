/*
 * Location prompt panel that inflates its layout into itself and shows one of three states by
 * switching the tip text and the allow button's enabled flag; actionStartFromView hands a status
 * to the hosting activity.
 */
package com.weather.lib_common_api.ui.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.quavitia.weather.lib_common_api.R
import com.quavitia.weather.lib_common_api.databinding.ItemBaseGuideLocationLayoutBinding

class GuideLocationView constructor(context: Context, attrs: AttributeSet) :
        LinearLayout(context, attrs) {

    val binding: ItemBaseGuideLocationLayoutBinding =
            ItemBaseGuideLocationLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val ZERO_VALUE_VIEW = 0
    }

    val STATE_ONE = 1
    val STATE_TWO = 2
    val STATE_THREE = 3

    /** The panel's first state: asking for location. */
    val defaultState = STATE_ONE

    /** 1 asks for location, 2 is locating, 3 has found the place. */
    fun showState(state: Int) {
        binding.locationTipsTv.setText(
            when (state) {
                STATE_TWO -> R.string.locating
                STATE_THREE -> R.string.co_locating_success
                else -> R.string.location_permission_rationale
            }
        )
        // Only state 1 leaves the allow button tappable; unknown state values show the rationale
        // text.
        binding.allowLocationBtn.isEnabled = state == STATE_ONE
    }

    /**
     * Needs the view's context to be a GuideLocationActivity, or the cast throws.
     */
    fun actionStartFromView(status: Int) {
        (context as GuideLocationActivity).actionStart(status)
    }
}
