/*
 * Adjusts the shared TalkersPagerBinder layout for talker cards. The nested list gets 11dp side
 * padding with clipping turned off, so cards can draw into the padding, plus 15dp and 10dp
 * vertical margins. The touch interceptor takes a 375:156 height ratio, and the indicator sits
 * 15dp above the bottom. Each createItemBinder call returns a new TalkerCardsBinder that forwards
 * clicks to this binder's onBeanClick, and snapping aligns cards to the start edge.
 */
package com.torleren.v9binding

import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import androidx.recyclerview.widget.SnapHelper
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BeanClickListener
import com.torleren.binder.sublist.TalkersPagerBinder
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding
import density.dpToPxInt

abstract class TalkerCardsPagerBinder : TalkersPagerBinder<MainSectionBean, MainV9TalkerCardsArray>(),
    BeanClickListener<MainSectionBean> {

    /**
     * Returns a fresh anonymous delegate on every call, routing card clicks to the outer binder.
     */
    override fun createItemBinder(
        holder: ViewBindingHolder<MainV9TalkerCardsArray, ItemMainTalkersPagerBinding>,
        parent: ViewGroup
    ): com.drakeet.multitype.ItemViewDelegate<MainSectionBean, *> = object : TalkerCardsBinder() {
        override fun onBeanClick(bean: MainSectionBean) = this@TalkerCardsPagerBinder.onBeanClick(bean)
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainV9TalkerCardsArray, ItemMainTalkersPagerBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        with(holder.binding.contentList) {
            clipChildren = false
            clipToPadding = false

            // Only the start and end padding change, to 11dp (33 px at density 3), while the
            // layout's top and bottom padding are kept.
            setPaddingRelative(
                dpToPxInt(holder.context, Dimens.DEFAULT_PADDING_DP),
                paddingTop,
                dpToPxInt(holder.context, Dimens.DEFAULT_PADDING_DP),
                paddingBottom,
            )
            // updateMarginsRelative keeps the current start and end margins and replaces only top
            // and bottom.
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                updateMarginsRelative(
                    top = dpToPxInt(holder.context, 15f),
                    bottom = dpToPxInt(holder.context, 10f)
                )
            }
        }
        with(holder.binding.touchInterceptor) {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // A height of 0 inside ConstraintLayout lets dimensionRatio derive the height from
                // the width; for example, a width of 1080 px gives 1080 × 156 / 375 ≈ 449 px.
                height = 0
                dimensionRatio = "375:156"
            }
        }
        with(holder.binding.indicatorContainer) {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = dpToPxInt(holder.context, 15f)
            }
        }
    }

    /**
     * Snaps the first visible card to the start edge rather than the centre.
     */
    override fun createSnapHelper(): SnapHelper = GravitySnapHelper(Gravity.START)
}
