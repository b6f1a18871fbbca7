/*
 * Title bar that inflates its binding into itself, wires the back icon's click at construction,
 * and lets callers set the title from text or a string resource. The raw title and back views are
 * exposed for styling beyond that.
 */
package com.quavitia.lib_kotlin_common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.quavitia.lib_kotlin_common.databinding.BaseLayoutCommonTitleBarBinding
import dialog.BackClickListener

class BaseCommonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    companion object{
        const val defaultStyle = 0
    }

    val binding =
        BaseLayoutCommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The click handler is attached once, in init, so every instance has back handling without
        // callers wiring it.
        binding.ivBack.setOnClickListener(BackClickListener(0, this))
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitle(@StringRes titleResId: Int) {
        binding.tvTitle.setText(titleResId)
    }

    /**
     * Returns the bound view itself, so changes made through it show directly in the bar.
     */
    fun getTitleView(): AppCompatTextView = binding.tvTitle

    fun getIvBackIcon(): AppCompatImageView = binding.ivBack
}
