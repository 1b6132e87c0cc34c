/*
 * Binds a V9 roadshow section: a cover image and a nested RecyclerView, contentList, that lists
 * SpeechNewInfo items. The nested list is set up once per view holder in onViewHolderCreated, and
 * bindItem only swaps its items, so bindItem relies on that setup having run. Taps on a speech
 * item are forwarded to the abstract onSpeechClick.
 */
package com.torleren.v9binding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9RoadshowBinding
import com.torleren.util.BaseContextLazy
import com.torleren.viewModel.setImageUrlOrRes

/**
 * V9路演模块的绑定器
 */
abstract class V9RoadshowBinder :
    ClickableViewBindingBinder<MainSectionBean, ItemMainV9RoadshowBinding>(
        ItemMainV9RoadshowBinding::inflate
    ) {

    companion object {

        /**
         * 共享的item复用缓存池
         */
        private val sharedRecycledPool = BaseContextLazy { RecyclerView.RecycledViewPool() }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9RoadshowBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.binding.contentList.run {
            (layoutManager as? LinearLayoutManager)?.initialPrefetchItemCount = 3 // 预加载
            setRecycledViewPool(sharedRecycledPool.resolve(holder.context))
            adapter = MultiTypeAdapter().also {
                it.register(
                    SpeechNewInfo::class.java,
                    object : SpeechLargeItemBinder() {
                        override fun onBeanClick(info: SpeechNewInfo) {
                            this@V9RoadshowBinder.onSpeechClick(info)
                        }
                    }
                )
            }
        }
    }

    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9RoadshowBinding>,
        bean: MainSectionBean
    ) {
        holder.binding.run {
            coverImage.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)

            with(bean.content) {
                // Null or empty content hides the list. Otherwise the adapter's items are replaced
                // wholesale and redrawn with notifyDataSetChanged.
                if (isNullOrEmpty()) {
                    contentList.visibility = View.GONE
                } else {
                    contentList.visibility = View.VISIBLE
                    ((contentList.adapter) as MultiTypeAdapter).run {
                        items = bean.content
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    abstract fun onSpeechClick(info: SpeechNewInfo)
}
