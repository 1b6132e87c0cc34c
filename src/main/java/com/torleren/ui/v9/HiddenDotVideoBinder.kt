/*
 * Binds the two-row video card exactly as VideoTwoRowBinder does, then hides the duration label.
 */
package com.torleren.ui.v9

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_base.databinding.ItemMainV9VideoTwoRowBinding

/**
 * 隐藏时长显示的视频基类
 */
abstract class HiddenDotVideoBinder : VideoTwoRowBinder() {
    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9VideoTwoRowBinding>, bean: MainSectionBean) {
        super.bindItem(holder, bean)
        // Set after super.bindItem so that GONE overrides whatever the parent binding set.
        holder.binding.tvDuration.visibility = View.GONE
    }
}
