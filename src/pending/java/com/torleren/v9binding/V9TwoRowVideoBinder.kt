package com.torleren.v9binding

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.databinding.ItemMainV9VideoTwoRowBinding

abstract class V9TwoRowVideoBinder : V9TwoRowVideoBaseBinder() {

    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9VideoTwoRowBinding>,
        bean: MainSectionBean
    ) {
        // The base binds first. Duration is hidden afterwards so that it overrides whatever the
        // base set.
        super.bindItem(holder, bean)
        // 隐藏时长
        holder.binding.duration.visibility = View.GONE
    }
}
