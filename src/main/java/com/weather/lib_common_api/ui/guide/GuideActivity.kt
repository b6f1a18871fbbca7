/*
 * Base for the onboarding screens: subclasses supply the pages and a GuideBuilder, and this
 * activity builds one layout, styles it from the builder and pages through it with a ViewPager2.
 * Page changes go through PageChangeCallback into updateGuidePage, which switches the button text,
 * title card and ad slots and then calls the subclass hook. On the last page, both the Next button
 * and the back key end the guide through startActivityWhenStartBtnClick, which either opens the
 * location panel or starts getNextClass. viewBinding and launchGuideBuilder are set in onCreate,
 * so every other method needs onCreate to have run first.
 */
package com.weather.lib_common_api.ui.guide

import androidx.activity.EdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import systembar.SystemBarUtils

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.viewpager2.widget.ViewPager2

import app.ui.guide.GuideActionClickListener
import app.ui.guide.GuideBuilder
import app.ui.guide.GuideCancelClickListener
import app.ui.guide.GuideInsetsListener
import app.ui.guide.GuidePic
import app.ui.guide.GuidePicAdapter
import guide.LocationViewClickListener

import com.quavitia.weather.lib_common_api.R
import com.quavitia.weather.lib_common_api.databinding.ActivityLaunchGuideBinding



/**
 * description 新手引导页基类
 */
abstract class GuideActivity : GuideLocationActivity() {

    companion object {
        /**
         * Index of the only page that shows divNativeAd; every other page with an ad shows
         * divNativeAd2.
         */
        const val ZERO_VALUE = 0
    }

    val backPressedCallback = BackPressedCallback()
    val pageChangeCallback = PageChangeCallback()

    lateinit var viewBinding: ActivityLaunchGuideBinding

    /**
     * 获取新手引导页面数据
     */
    abstract fun getGuidePics(): List<GuidePic>

    /**
     * 获取新手引导页面
     */
    abstract fun getBuilder(): GuideBuilder

    abstract fun onLocationSuccess()

    lateinit var launchGuideBuilder: GuideBuilder

    /**
     * Registered enabled, so it consumes every back press while enabled: before the last page back
     * does nothing, and on the last page it ends the guide the same way as the Start button.
     */
    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if(viewBinding.viewPager2.currentItem >= getGuidePics().size - 1){
                startActivityWhenStartBtnClick()
            }
        }
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateGuidePage(position)
        }
    }

    /**
     * Needs a position within getGuidePics, since the page is read by index; with three pages,
     * position 2 shows the start text and positions 0 and 1 show the next text.
     */
    fun updateGuidePage(position: Int) {
        if (position == getGuidePics().size - 1) {
            viewBinding.tvNext.setText(R.string.guide_action_start)
        } else {
            viewBinding.tvNext.setText(R.string.guide_action_next)
        }
        val guidePic = getGuidePics()[position]

        // A titleRes of -1 marks a page with no bottom card.
        if (guidePic.titleRes == -1) {
            viewBinding.divBottomCard.visibility = View.GONE
        } else {
            viewBinding.divBottomCard.visibility = View.VISIBLE
            viewBinding.tvTitle.setText(guidePic.titleRes)
            viewBinding.tvDetail.visibility = View.GONE
        }

        if (guidePic.hasAd) {
            viewBinding.divAdPlaceHolder.visibility = View.VISIBLE

            // Example: an ad page at position 0 shows divNativeAd, and one at position 3 shows
            // divNativeAd2.
            if (position == ZERO_VALUE) {
                viewBinding.divNativeAd.visibility = View.VISIBLE
                viewBinding.divNativeAd2.visibility = View.GONE
            } else {
                viewBinding.divNativeAd.visibility = View.GONE
                viewBinding.divNativeAd2.visibility = View.VISIBLE
            }
        } else {
            viewBinding.divAdPlaceHolder.visibility = View.GONE
        }
        // Runs last, so subclasses can override any visibility set above.
        updateUiWhenViewPagerSelectChange(viewBinding, position)
    }

    open fun updateUiWhenViewPagerSelectChange(
        viewBinding: ActivityLaunchGuideBinding,
        position: Int
    ) {

    }

    open fun updateUiIfNeed(viewBinding: ActivityLaunchGuideBinding) {

    }

    open fun initViewPagerAdapter(viewPager2: ViewPager2) {
        // Keeps up to 4 pages on each side of the current one built, so nearby pages are laid out
        // before a swipe reaches them.
        viewPager2.offscreenPageLimit = 4
        viewPager2.adapter = GuidePicAdapter(getGuidePics())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLaunchGuideBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        EdgeToEdge.enable(this)
        // Edge-to-edge drawing goes behind the system bars, so the bottom card and pager are
        // padded by the bottom system-bar inset to keep content clear of the navigation bar; the
        // insets are passed on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v: View, windowInsets: WindowInsetsCompat ->
            // 7：系统栏类型
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            viewBinding.divBottomCard.setPadding(0, 0, 0, insets.bottom)
            viewBinding.viewPager2.setPadding(0, 0, 0, insets.bottom)
            windowInsets
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SystemBarUtils.adjustWindow(window)
        }
        // 按系统版本创建系统栏控制器
        val activityWindow: Window = window
        val insetsController = WindowInsetsControllerCompat(activityWindow, activityWindow.decorView)
        // Both bars are hidden; the light appearance keeps their icons dark whenever they are
        // shown again.
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        insetsController.hide(WindowInsetsCompat.Type.statusBars())
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SystemBarUtils.adjustWindow(window)
        }

        // The builder is kept in launchGuideBuilder for startActivityWhenStartBtnClick, which runs
        // after onCreate.
        launchGuideBuilder = getBuilder()
        launchGuideBuilder = getBuilder()

        /**
         * 底部进度原点颜色
         */
        launchGuideBuilder.cursorColors?.let {
            viewBinding.divCursor.setColor(it.first, it.second)
        }

        /**
         * 上部Title和Detail文本颜色
         */
        viewBinding.tvTitle.setTextColor(launchGuideBuilder.textColors.first)
        viewBinding.tvDetail.setTextColor(launchGuideBuilder.textColors.second)

        launchGuideBuilder.textSizes?.let {
            viewBinding.tvTitle.textSize = it.first
            viewBinding.tvDetail.textSize = it.second
        }
        /**
         * 窗口背景颜色
         */
        viewBinding.root.setBackgroundResource(launchGuideBuilder.pageBackground)
        /**
         * 广告文本颜色
         */
        viewBinding.divNativeAd.setTextIdAndColorMap(launchGuideBuilder.adTextColors)
        /**
         * 广告背景颜
         */
        viewBinding.divNativeAd.setBgIdAndColorMap(launchGuideBuilder.adBgColors)
        viewBinding.divNativeAd.setBackgroundResource(launchGuideBuilder.pageBackground)

        /**
         * 广告文本颜色
         */
        viewBinding.divNativeAd2.setTextIdAndColorMap(launchGuideBuilder.adTextColors)
        /**
         * 广告背景颜
         */
        viewBinding.divNativeAd2.setBgIdAndColorMap(launchGuideBuilder.adBgColors)
        viewBinding.divNativeAd2.setBackgroundResource(launchGuideBuilder.pageBackground)
        // pageBackground is read as a color resource here and as a background resource elsewhere,
        // so it must name a color.
        val bgColor = resources.getColor(launchGuideBuilder.pageBackground, null)
        // The same color with alpha 220 of 255, so the gradient's second stop is nearly opaque.
        val startColor = Color.argb(
            220,
            Color.red(bgColor),
            Color.green(bgColor),
            Color.blue(bgColor)
        )
        viewBinding.divTitleDetail.background = createGradientDrawable(
            Color.TRANSPARENT,
            startColor,
            bgColor
        )
        viewBinding.divLocationView.setBackgroundResource(launchGuideBuilder.pageBackground)

        /**
         * 进入App按钮背景色
         */
        if (launchGuideBuilder.nextButtonBackground != 0) {
            viewBinding.tvNext.setBackgroundResource(launchGuideBuilder.nextButtonBackground)
        }

        // Before the last page a tap scrolls one page forward with animation; on the last page it
        // ends the guide.
        viewBinding.tvNext.setOnClickListener {
            if (viewBinding.viewPager2.currentItem >= getGuidePics().size - 1) {
                startActivityWhenStartBtnClick()
            } else {
                viewBinding.viewPager2.setCurrentItem(viewBinding.viewPager2.currentItem + 1, true)
            }
        }

        onBackPressedDispatcher.addCallback(backPressedCallback)

        viewBinding.viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        viewBinding.divCursor.setDataSize(getGuidePics().size)
        viewBinding.divCursor.setViewPagerListener(viewBinding.viewPager2)
        initViewPagerAdapter(viewBinding.viewPager2)

        // Page 0 is set up directly rather than waiting for a page-change callback, so the page
        // list must not be empty.
        updateGuidePage(0)
        updateUiIfNeed(viewBinding)
    }

    fun createGradientDrawable(
        startColor: Int,
        centerColor: Int,
        endColor: Int
    ): Drawable {
        // GradientDrawable spreads the five colors evenly from top to bottom: transparent at the
        // top, the middle color at one quarter and the end color from halfway down, so the lower
        // half is solid.
        val colors = intArrayOf(startColor, centerColor, endColor, endColor, endColor)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        gradientDrawable.cornerRadius = 0F
        return gradientDrawable
    }

    /**
     * Final, so subclasses cannot skip the unregister; the super call also stops location in
     * GuideLocationActivity.
     */
    final override fun onDestroy() {
        super.onDestroy()
        viewBinding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    open fun startActivityWhenStartBtnClick() {
        if (launchGuideBuilder.showLocation) {
            // 显示位置
            // 停用返回键回调
            backPressedCallback.isEnabled = false
            // With the callback disabled, back presses go to the dispatcher's other handlers
            // instead of being swallowed while the panel is open.
            viewBinding.divLocationView.visibility = View.VISIBLE
            viewBinding.divLocationView.setOnClickListener(LocationViewClickListener())
            val locationView = viewBinding.divLocationView
            // The view's context is cast to GuideActivity, so the panel only works when it is
            // hosted directly in this activity.
            val builder = (locationView.context as GuideActivity).getBuilder()
            val locationBinding = locationView.binding
            // The tip uses the builder's title color and the skip button uses its detail color.
            locationBinding.locationTipsTv.setTextColor(builder.textColors.first)
            locationBinding.skipBtn.setTextColor(builder.textColors.second)
            locationBinding.allowLocationBtn.setCardBackgroundColor(
                locationView.context.getColor(builder.allowButtonColor)
            )
            ViewCompat.setOnApplyWindowInsetsListener(locationBinding.root, GuideInsetsListener(locationView))
            val allowAction = AllowLocationAction(locationView, builder)
            locationBinding.allowLocationBtn.setOnClickListener(
                GuideActionClickListener(locationView, 0, allowAction)
            )
            locationBinding.skipBtn.setOnClickListener(GuideCancelClickListener(0, locationView))
        } else {
            // Without the location step, the next screen starts directly and this activity
            // finishes, so back cannot return to the guide.
            startActivity(Intent(this, getNextClass()))
            finish()
        }
    }
}
