/*
 * Builds, for a banner child holder, the indicator listener that draws height-dot indicators and
 * refills the parent talker header on every page change. The listener reaches the header through
 * V9TalkerViewHolder.ChildViewHolder, so it only works with holders of that type. It maps the
 * selected page to a flash id and looks up that id in the parent item's sectionsByFlash map to
 * find the talker to show.
 */
package com.torleren.v9binding

import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.binder.banner.base.HeightDotBannerIndicatorAnim
import com.torleren.component_base.databinding.IncludeCommonBannerBinding

object IndicatorAnimFactory :
    Function1<ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>, BannerIndicatorListener<IdGetter>> {

    /**
     * The anonymous listener is typed over Flash but returned as a listener of IdGetter, which
     * needs the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>): BannerIndicatorListener<IdGetter> {
        return object :
            HeightDotBannerIndicatorAnim<Flash>(
                holder.context,
                holder.binding.llContentIndicator,
                -0xf30004,
                -0x444445
            ) {
            // 切换页面时显示当前讲者信息
            override fun onPageSelected(i: Int) {
                super.onPageSelected(i)
                // Precondition: the holder must be a ChildViewHolder, or this cast throws.
                val parentHolder = (holder as V9TalkerViewHolder.ChildViewHolder).parentViewHolder
                // With zero dots the method returns before touching the header, which also keeps
                // the modulo below from dividing by zero.
                val count = dotCount.takeIf { it != 0 } ?: return
                // Wraps looping page indices into the dot range; for example, i = 7 with 3 dots
                // gives position 1, which then indexes flashIds.
                val position = i % count
                val sectionBean =
                    parentHolder.item?.let { it.sectionsByFlash[it.flashIds[position]] as MainSectionBean? }
                parentHolder.binding.apply {
                    tvTalkerName.text = sectionBean?.talker_info?.name
                    tvTalkerNo.apply {
                        // The position line is visible only when the talker position is non-empty.
                        isVisible = sectionBean?.talker_info?.position?.isNotEmpty() == true
                    }.text = sectionBean?.talker_info?.position
                    tvTalkerSummary.text = sectionBean?.talker_info?.title
                }
            }
        } as BannerIndicatorListener<IdGetter>
    }

}
