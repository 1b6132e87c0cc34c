/*
 * Sets up a snapping pager of live timeline items whose clicks reach onMainSectionClick. Items are
 * drawn by a V9LiveTimelineBinder, and LinearSnapHelper settles the list with the nearest item
 * centred. onHolderCreated opens the list edges and sizes the touch interceptor once per holder.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.sublist.TalkersPagerBinder
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding
import density.dp

abstract class MainV9TalkersPagerBinder : TalkersPagerBinder<MainSectionBean, MainV9LiveTimelineArray>(false) {
    /**
     * 时间轴子项点击
     * @param bean [MainSectionBean]
     */
    abstract fun onMainSectionClick(bean: MainSectionBean)

    override fun createItemBinder(
        holder: ViewBindingHolder<MainV9LiveTimelineArray, ItemMainTalkersPagerBinding>,
        parent: ViewGroup,
    ): ItemViewDelegate<MainSectionBean, *> = object : V9LiveTimelineBinder() {
        override fun onBeanClick(bean: MainSectionBean) {
            this@MainV9TalkersPagerBinder.onMainSectionClick(bean)
        }
    }

    override fun createSnapHelper(): SnapHelper {
        return LinearSnapHelper()
    }

    override fun onHolderCreated(
        holder: ViewBindingHolder<MainV9LiveTimelineArray, ItemMainTalkersPagerBinding>,
        group: ViewGroup,
    ) {
        super.onHolderCreated(holder, group)
        val rv = holder.binding.contentList
        //不裁剪子项，左右各留11dp内边距
        rv.clipChildren = false
        rv.clipToPadding = false
        val paddingStart = holder.context.dp(11f)
        val paddingEnd = holder.context.dp(11f)
        rv.setPaddingRelative(paddingStart, rv.paddingTop, paddingEnd, rv.paddingBottom)

        //调整touchInterceptor的高度比例
        val touchInterceptor = holder.binding.touchInterceptor

        (touchInterceptor.layoutParams as ConstraintLayout.LayoutParams).apply {
            // A height of 0 lets the ratio derive the height from the width, so 750px wide gives
            // 455px and 360px gives about 218px. The params are set back on the view so it lays
            // out again.
            height = 0
            dimensionRatio = "750:455"
        }.also(touchInterceptor::setLayoutParams)

    }
}
