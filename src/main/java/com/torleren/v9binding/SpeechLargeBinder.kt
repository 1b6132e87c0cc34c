/*
 * Binds a large speech card whose content list is a nested RecyclerView. setupHolder sets the
 * prefetch count and a shared RecycledViewPool on that list. It also installs a MultiTypeAdapter
 * that renders SpeechNewInfo through SpeechLargeItemBinder and forwards its clicks to
 * onSpeechClick, and clips the tag layout to rounded corners. bindData sets the session number,
 * title and cover, then pushes bean.content into that adapter or hides the list when there is
 * none.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9SpeechLargeBinding
import com.torleren.util.BaseContextLazy
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrlOrRes
import density.DensityUtils

abstract class SpeechLargeBinder :
    ClickableViewBindingBinder<MainSectionBean, ItemMainV9SpeechLargeBinding>(ItemMainV9SpeechLargeBinding::inflate) {

    companion object {
        /**
         * Resolved with each holder's context, so nested lists handed the same pool can reuse each
         * other's recycled child views.
         */
        var recycledPoolProvider = BaseContextLazy { RecyclerView.RecycledViewPool() }
    }

    override fun setupHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpeechLargeBinding>,
        group: ViewGroup
    ) {
        super.setupHolder(holder, group)
        val mRecyclerView = holder.binding.rvContent
        (mRecyclerView.layoutManager as? LinearLayoutManager)?.apply {
            //支持多个子Item自动预取.
            initialPrefetchItemCount = 3
        }
        mRecyclerView.setRecycledViewPool(recycledPoolProvider.resolve(holder.context))
        val childAdapter = MultiTypeAdapter().apply {
            register(SpeechNewInfo::class.java, object : SpeechLargeItemBinder() {
                override fun onBeanClick(info: SpeechNewInfo) {
                    onSpeechClick(info)
                }
            })
        }
        mRecyclerView.adapter = childAdapter
        holder.binding.tagLayout.run {
            // Clips the tag layout to a rounded outline with a 5dp radius.
            clipToOutline = true
            outlineProvider =
                RoundOutlineProvider(DensityUtils.dpToPxF(holder.context, 5F))
        }
    }

    override fun bindData(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpeechLargeBinding>,
        bean: MainSectionBean
    ) {
        holder.binding.run {
            tvTitleSession.text = bean.times.toString()
            tvTitle.text = bean.title
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
            if (bean.content.isNullOrEmpty()) {
                rvContent.isVisible = false
            } else {
                // 复用的条目可能之前被隐藏
                rvContent.isVisible = true
                // The cast relies on setupHolder having installed a MultiTypeAdapter; the check
                // above has ruled out null for the !!.
                val childAdapter = rvContent.adapter as MultiTypeAdapter
                childAdapter.items = bean.content!!
                // The whole list is replaced, so a full data-set change notification is sent.
                childAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 子项目点击监听
     */
    abstract fun onSpeechClick(info: SpeechNewInfo)
}
