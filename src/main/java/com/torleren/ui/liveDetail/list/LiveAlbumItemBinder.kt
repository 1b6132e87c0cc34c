/*
 * Binds a LiveAlbum to an item row and passes taps on the row to the subclass through
 * onAlbumClicked. The row shows the cover (with a drawable fallback), the title, the summary and a
 * formatted count. The click listener is attached once per holder and reads holder.item only when
 * the tap happens. A recycled holder therefore reports whichever album was bound to it last.
 */
package com.torleren.ui.liveDetail.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemLiveAlbumBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class LiveAlbumItemBinder : ViewBindingItemBinder<LiveAlbum, ItemLiveAlbumBinding>(ItemLiveAlbumBinding::inflate) {
    companion object {
        private fun onItemClick(holder: ViewBindingHolder<LiveAlbum, ItemLiveAlbumBinding>, binder: LiveAlbumItemBinder, view: View) {
            // A holder with no bound item ignores the tap.
            val album = holder.item ?: return
            val binding = holder.binding
            // The subclass receives the cover, count and title views as transformView arguments,
            // in that order.
            binder.onAlbumClicked(album, binding.ivCover, binding.tvVideoCount, binding.tvTitle)
        }
    }

    abstract fun onAlbumClicked(liveAlbum: LiveAlbum, vararg transformView: View)

    override fun onViewHolderCreated(holder: ViewBindingHolder<LiveAlbum, ItemLiveAlbumBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        holder.itemView.setOnClickListener { onItemClick(holder, this, it) }
    }

    override fun bindItem(holder: ViewBindingHolder<LiveAlbum, ItemLiveAlbumBinding>, item: LiveAlbum) = with(holder.binding) {
        ivCover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
        // The cover string doubles as the transition name, so two albums with the same cover get
        // the same name.
        ViewCompat.setTransitionName(ivCover, item.cover)
        tvTitle.text = item.title
        tvSummary.text = item.summary
        tvVideoCount.text = holder.getStringWithNullableArgs(R.string.liveAlbum_liveCount, item.counter)
    }
}
