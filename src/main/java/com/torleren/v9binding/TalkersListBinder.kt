/*
 * Reuses the TalkersPagerBinder layout as a list of talker cards. It passes false to the base
 * constructor and snaps with LinearSnapHelper, which centres the nearest card. The nested list
 * gets a 15dp top margin and 11dp side padding with clipping turned off. The touch interceptor
 * wraps its content instead of keeping a fixed ratio. Card clicks are sent to the abstract
 * onItemClick, because this binder does not implement BeanClickListener.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.sublist.TalkersPagerBinder
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding
import com.torleren.viewModel.marginTop
import density.dpToPxInt

abstract class TalkersListBinder : TalkersPagerBinder<MainSectionBean, MainSectionArray>(false) {

    override fun createItemBinder(
        holder: ViewBindingHolder<MainSectionArray, ItemMainTalkersPagerBinding>,
        parent: ViewGroup
    ): com.drakeet.multitype.ItemViewDelegate<MainSectionBean, *> = object : TalkerCardsBinder() {
        // A new delegate is made on each call, and its clicks go to onItemClick.
        override fun onBeanClick(bean: MainSectionBean) = this@TalkersListBinder.onItemClick(bean)
    }

    /**
     * Unlike the pager variant, which snaps to the start, this centres the closest card after a
     * fling.
     */
    override fun createSnapHelper(): SnapHelper = LinearSnapHelper()

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionArray, ItemMainTalkersPagerBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        with(holder.binding.contentList) {
            marginTop = dpToPxInt(holder.context, 15f)
            clipChildren = false
            clipToPadding = false

            // Only the start and end padding are set, to 11dp, and the existing top and bottom
            // padding stay as they are.
            setPaddingRelative(
                dpToPxInt(holder.context, Dimens.DEFAULT_PADDING_DP),
                paddingTop,
                dpToPxInt(holder.context, Dimens.DEFAULT_PADDING_DP),
                paddingBottom,
            )
        }
        // 高度改为自适应
        with(holder.binding.touchInterceptor) {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Replaces any fixed or ratio-based height from the layout, so the height follows
                // the cards.
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * 子项点击
     */
    abstract fun onItemClick(bean: MainSectionBean): Unit
}
