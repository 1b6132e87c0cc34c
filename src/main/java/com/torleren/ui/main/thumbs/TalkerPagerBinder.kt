/*
 * Builds a horizontal pager of talker cards for a MainThumbSpeechArray by filling the hooks of
 * TalkersPagerBinder: an item binder, a LinearSnapHelper and an indicator. When a holder is
 * created, the content list gets side padding from ThumbDimens and stops clipping, so cards can
 * scroll through the padded edges. Card clicks from the nested TalkerThumbBinder are forwarded to
 * the abstract onTalkerClick.
 */
package com.torleren.ui.main.thumbs

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.sublist.LinearIndicator
import com.torleren.binder.sublist.SublistIndicatorListener
import com.torleren.binder.sublist.TalkersPagerBinder
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding

/**
 * 专辑内容
 */
abstract class TalkerPagerBinder : TalkersPagerBinder<ThumbSpeechSectionBean, MainThumbSpeechArray>() {

    override fun createItemBinder(
        holder: ViewBindingHolder<MainThumbSpeechArray, ItemMainTalkersPagerBinding>,
        parent: ViewGroup
    ): ItemViewDelegate<ThumbSpeechSectionBean, *> {
        // A fresh TalkerThumbBinder is made for each pager holder; its bean clicks go straight to
        // onTalkerClick.
        return object : TalkerThumbBinder() {
            override fun onBeanClick(bean: ThumbSpeechSectionBean) {
                onTalkerClick(bean)
            }
        }
    }

    override fun createSnapHelper(): SnapHelper {
        // LinearSnapHelper settles a fling on the card nearest the list's centre.
        return LinearSnapHelper()
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<MainThumbSpeechArray, ItemMainTalkersPagerBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        with(holder.binding) {
            contentList.let {
                // With clipping off, cards stay drawn while they pass through the padding instead
                // of being cut at the padded edge.
                it.clipChildren = false
                it.clipToPadding = false
                // This is the same padding TalkerThumbBinder subtracts twice before dividing by
                // three, so exactly three cards fill the space inside it.
                val startPadding = holder.dpToPx(ThumbDimens.talkerPaddingDp)
                val endPadding = holder.dpToPx(ThumbDimens.talkerPaddingDp)
                it.setPaddingRelative(startPadding, it.paddingTop, endPadding, it.paddingBottom)
            }
        }
    }

    /**
     * 指示器
     *
     * @param showIndicator 显示指示器
     * @param layout 布局
     */
    internal class TalkerPagerIndicator(showIndicator: Boolean, layout: LinearLayout) :
        LinearIndicator(layout, showIndicator) {

        /**
         * With exactly three items the first dot is always selected. Otherwise the result is
         * firstVisibleItemPosition divided by 3, rounded up: 0 gives 0, 3 gives 1, 4 gives 1 + 1 =
         * 2.
         */
        override fun selectedPosition(itemCount: Int, firstVisibleItemPosition: Int): Int {
            return if (itemCount == 3) {
                0
            } else {
                firstVisibleItemPosition / 3 + if (firstVisibleItemPosition % 3 == 0) 0 else 1
            }
        }
    }

    override fun createIndicator(
        holder: ViewBindingHolder<MainThumbSpeechArray, ItemMainTalkersPagerBinding>,
        showIndicator: Boolean
    ): SublistIndicatorListener {
        // The indicator dots go into indicatorContainer, and showIndicator is passed through
        // unchanged.
        return TalkerPagerIndicator(showIndicator, holder.binding.indicatorContainer)
    }

    /**
     * 主播item点击
     *
     * @param bean 主播数据
     */
    abstract fun onTalkerClick(bean: ThumbSpeechSectionBean)
}
