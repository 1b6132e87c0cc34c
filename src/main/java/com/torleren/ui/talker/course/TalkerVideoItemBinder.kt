/*
 * Row binder for talker sections shown as videos. bindItem fills the cover, title, duration with a
 * video icon, and play count from a TalkerDetailSectionBean. onBeanClick is left abstract, so each
 * screen supplies its own tap action.
 */
package com.torleren.ui.talker.course

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemTalkerDetailVideoBinding
import com.torleren.viewModel.CheckBoxBindings
import com.torleren.viewModel.setImageUrlOrRes

abstract class TalkerVideoItemBinder : ClickableViewBindingBinder<TalkerDetailSectionBean, ItemTalkerDetailVideoBinding>(ItemTalkerDetailVideoBinding::inflate) {
    /**
     * This is called for each row that is shown, and it writes every field again, so a reused
     * holder keeps nothing from the item it showed before.
     */
    override fun bindItem(holder: ViewBindingHolder<TalkerDetailSectionBean, ItemTalkerDetailVideoBinding>, item: TalkerDetailSectionBean) {

        holder.binding.run {

            // R.drawable.video_detail_recommend is passed as the resource to use with the cover
            // URL.
            ivCover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
            tvTitle.text = item.title
            tvDuration.run {
                text = item.duration
                CheckBoxBindings.setDrawableStart(this, R.mipmap.ic_media_type_video)
            }

            tvPlayCount.run {
                // The play count is made visible on every bind, which overrides whatever
                // visibility the layout or an earlier bind left.
                visibility = View.VISIBLE
                text = item.play_num
            }
        }

    }
}
