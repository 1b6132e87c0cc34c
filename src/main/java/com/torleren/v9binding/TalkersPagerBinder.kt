/*
 * Configures a horizontal pager of talker cards. Each HotTalkerBinder card is sized so that three
 * fit across the parent, scrolling snaps with LinearSnapHelper, the list is padded by 10.5dp at
 * both ends, and the indicator sits 15dp above the bottom. Card clicks go to the abstract
 * onSectionClick, and the indicator maps the first visible position to a page of three.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import density.dpToPxInt
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.sublist.LinearIndicator
import com.torleren.binder.sublist.SublistIndicatorListener
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding

internal abstract class TalkersPagerBinder : com.torleren.binder.sublist.TalkersPagerBinder<MainSectionBean, MainV9TalkerArray>() {

    /**
     * 点击
     */
    abstract fun onSectionClick(bean: MainSectionBean)

    override fun createItemBinder(
        holder: ViewBindingHolder<MainV9TalkerArray, ItemMainTalkersPagerBinding>,
        parent: ViewGroup
    ): com.drakeet.multitype.ItemViewDelegate<MainSectionBean, *> {
        // Three cards share the width left after dpToPxInt(21f), each then reduced by dpToPxInt(11f); e.g. width
        // 1080 with 63 and 33 gives 1017 / 3 - 33 = 306.
        val width = ((parent.measuredWidth - holder.context.dpToPxInt(21f)) / 3) - holder.context.dpToPxInt(11f)
        return object : HotTalkerBinder(width) {
            override fun onBeanClick(bean: MainSectionBean) {
                onSectionClick(bean)
            }
        }
    }

    override fun createSnapHelper(): SnapHelper {
        // LinearSnapHelper ends a scroll with the item closest to the list's center aligned to
        // that center.
        return LinearSnapHelper()
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainV9TalkerArray, ItemMainTalkersPagerBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.binding.contentList.apply {
            setHasFixedSize(true)
            clipChildren = false
            // With clipping off, items scroll into the 10.5dp padding instead of being cut at its
            // edge, while the first and last items rest inset by that padding.
            clipToPadding = false
            updatePaddingRelative(
                start = holder.context.dpToPxInt(Spacings.SPACING_10_5),
                end = holder.context.dpToPxInt(Spacings.SPACING_10_5)
            )
        }
        holder.binding.indicatorContainer.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = holder.context.dpToPxInt(15f)
            }
        }
    }

    override fun createIndicator(
        holder: ViewBindingHolder<MainV9TalkerArray, ItemMainTalkersPagerBinding>,
        showIndicator: Boolean
    ): SublistIndicatorListener {
        return TalkersPagerIndicator(showIndicator, holder.binding.indicatorContainer)
    }

    /**
     * Maps the list's first visible position to the indicator's selected position, treating each
     * group of three positions as one page.
     */
    class TalkersPagerIndicator(showIndicator: Boolean, layout: LinearLayout) : LinearIndicator(layout, showIndicator) {
        override fun selectedPosition(itemCount: Int, firstVisibleItemPosition: Int): Int {
            if (itemCount == 3) return 0 //如果一共才3个的话，永远是第1个（原本是第1、2、3）
            // Rounds first/3 up: a first position of 0 gives 0, 1 to 3 give 1, and 4 gives 2.
            return (firstVisibleItemPosition / 3) + if (firstVisibleItemPosition % 3 != 0) 1 else 0
        }
    }
}
