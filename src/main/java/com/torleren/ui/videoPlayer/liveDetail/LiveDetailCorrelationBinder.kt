/*
 * Binds one related live entry into a list row. It loads the cover, falling back to the
 * video_detail_recommend drawable, and shows the living marker only while the entry is live. The
 * title is orange when the row is the entry currently open and dark grey otherwise.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ItemIjkLiveDetailCorrelationBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class LiveDetailCorrelationBinder(val mLiveDetailInfo: LiveDetailInfo) :
    ClickableViewBindingBinder<LiveDetailInfo, ItemIjkLiveDetailCorrelationBinding>(ItemIjkLiveDetailCorrelationBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<LiveDetailInfo, ItemIjkLiveDetailCorrelationBinding>, item: LiveDetailInfo) {
        val binding = holder.binding

        // Rows are matched to the open entry by id alone, so any item sharing that id is
        // highlighted.
        val current: Boolean = item.id == mLiveDetailInfo.id

        binding.cover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
        binding.living.visibility = if (item.isLiving) View.VISIBLE else View.GONE
        binding.title.text = item.title
        binding.title.setTextColor(if (current) 0xFFF8A91A.toInt() else 0xFF121212.toInt())
    }

}
