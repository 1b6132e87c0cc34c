/*
 * Reuses VideoTwoRowBinder's binding for the V9 two-row video card and hides the duration on every
 * item.
 */
package com.torleren.v9binding

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.databinding.ItemMainV9VideoTwoRowBinding

abstract class V9TwoRowVideoBinder : VideoTwoRowBinder() {

    override fun bind(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9VideoTwoRowBinding>,
        bean: MainSectionBean
    ) {
        // Runs first so the hide below comes last.
        super.bind(holder, bean)
        // 隐藏时长
        holder.binding.tvDuration.visibility = View.GONE
    }
}
