/*
 * Binds a MainSectionBean into a large speech card whose nested RecyclerView lists the section's
 * SpeechNewInfo items. onViewHolderCreated sets up the nested list once per holder: prefetch hint,
 * shared view pool, and a MultiTypeAdapter whose item clicks go to onSpeechClicked. bindItem then
 * only fills the card's texts and swaps the adapter's items.
 */
package com.torleren.ui.v9

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_base.databinding.ItemMainV9SpeechLargeBinding
import com.torleren.component_list.R
import com.torleren.util.BaseContextLazy
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrlOrRes
import density.DensityUtils

abstract class SpeechLargeBinder : ViewBindingItemBinder<MainSectionBean, ItemMainV9SpeechLargeBinding>(ItemMainV9SpeechLargeBinding::inflate) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpeechLargeBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.binding.rvContent.apply {

            (layoutManager as? LinearLayoutManager)?.apply {
                initialPrefetchItemCount = 3
            }

            // Holders resolved against the same context share one pool, so nested speech item
            // views can move between cards instead of being inflated again.
            setRecycledViewPool(recycledPoolHolder.resolve(holder.context))
            adapter = MultiTypeAdapter().apply {
                register(
                    SpeechNewInfo::class.java,
                    object : SpeechItemBinder() {
                        override fun onBeanClick(bean: SpeechNewInfo) {
                            this@SpeechLargeBinder.onSpeechClicked(bean)
                        }
                    }
                )
            }
        }

        // Clips the tag layout to rounded corners with a 5dp radius converted to pixels.
        holder.binding.tagLayout.apply {
            clipToOutline = true
            outlineProvider = RoundOutlineProvider(DensityUtils.dpToPx(holder.context, 5F))
        }

    }

    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpeechLargeBinding>,
        bean: MainSectionBean
    ) {
        holder.binding.apply {
            tvTitleSession.text = bean.times
            tvTitle.text = bean.title
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)

            val list = bean.content
            // Null or empty content hides the nested list and leaves its previous items in the
            // adapter.
            if (list.isNullOrEmpty()) {
                rvContent.visibility = View.GONE
            } else {
                rvContent.visibility = View.VISIBLE
                // The cast relies on onViewHolderCreated having installed a MultiTypeAdapter on
                // this holder.
                val adapter = rvContent.adapter as MultiTypeAdapter
                adapter.items = bean.content
                // The whole list is replaced, so every nested item is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
    }

    abstract fun onSpeechClicked(speechNewInfo: SpeechNewInfo)

    companion object {
        // Kept in the companion, so every SpeechLargeBinder instance uses the same pool holder.
        var recycledPoolHolder = BaseContextLazy { RecyclerView.RecycledViewPool() }
    }
}
