/*
 * Shows one recommended-publisher section as a row with a cover, title, slogan, a subscribe
 * checkbox and a nested video list. onViewHolderCreated wires each holder once: listeners route
 * through the companion functions, and the nested MultiTypeAdapter is created there. bindItem only
 * refreshes the data on those views. A subscribe click hands the section to the subclass's
 * requestSubscribe with a confirm callback, which rebinds the row only if the holder still shows
 * that section. Subclasses supply the handling for section clicks, video clicks and subscribe
 * requests.
 */
package com.torleren.ui.subscribe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import app.publisher.LiveSpeechItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSubscribePublisherRecommendVideosBinding
import com.torleren.viewModel.setCompoundDrawableRes
import com.torleren.viewModel.setImageUrlOrRes

abstract class PublisherRecommendBinder :
    ViewBindingItemBinder<MainSectionBean, ItemSubscribePublisherRecommendVideosBinding>(SubscribeBindingInflater) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemSubscribePublisherRecommendVideosBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        // The listener reads holder.item at click time, so a recycled holder reports whichever
        // section it currently shows.
        holder.itemView.setOnClickListener { view ->
            onItemClick(holder, this, view)
        }

        val checkBox = holder.binding.cbSubscribe
        checkBox.setText(R.string.publisher_subscribe)
        checkBox.setCompoundDrawableRes(R.mipmap.ic_publisher_subscribe)
        // This fires on every change to isChecked, including the assignment in bindItem, so the
        // label and icon follow bean.isSubscribed.
        checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            onSubscribeCheckedChanged(checkBox, compoundButton, isChecked)
        }
        // A CompoundButton toggles itself before its click listener runs. The box already shows
        // the new state here, and a later rebind from the confirm action redraws it from the bean.
        checkBox.setOnClickListener { view ->
            onSubscribeClick(holder, this, view)
        }

        // 给嵌套的RecyclerView设置adapter

        val recyclerView = holder.binding.rvContent

        // Each holder gets one adapter. bindItem casts rvContent.adapter to MultiTypeAdapter, so
        // the adapter must be set here before the first bind.
        val contentAdapter = MultiTypeAdapter()
        contentAdapter.register(VideoDetailInfo::class.java, object : LiveSpeechItemBinder() {
            override fun onBeanClick(info: VideoDetailInfo) {
                onVideoClicked(info)
            }
        })
        recyclerView.adapter = contentAdapter
    }

    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemSubscribePublisherRecommendVideosBinding>,
        bean: MainSectionBean
    ) {
        val binding = holder.binding
        binding.ivCover.setImageUrlOrRes(bean.icon, R.drawable.default_head_icon)
        binding.tvTitle.text = bean.title
        binding.tvSummary.text = bean.slogan

        val checkBox = binding.cbSubscribe
        checkBox.isChecked = bean.isSubscribed
        // The same isDisableUnsubscribe check also makes onSubscribeClick return early.
        checkBox.isEnabled = !bean.isDisableUnsubscribe()

        val contentAdapter = binding.rvContent.adapter as MultiTypeAdapter
        // Null videos become an empty list, so a recycled holder does not keep the previous
        // section's videos.
        contentAdapter.items = bean.videos ?: emptyList()
        contentAdapter.notifyDataSetChanged()
    }

    /**
     * Item点击逻辑。
     */
    abstract fun onSectionClicked(section: MainSectionBean, cover: View)

    /**
     * Item中视频点击逻辑。
     */
    abstract fun onVideoClicked(info: VideoDetailInfo)

    /**
     * 订阅点击逻辑。
     */
    abstract fun requestSubscribe(section: MainSectionBean, confirmAction: () -> Unit)

    private object SubscribeBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemSubscribePublisherRecommendVideosBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemSubscribePublisherRecommendVideosBinding {
            return ItemSubscribePublisherRecommendVideosBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        }
    }

    companion object {
        /**
         * The holder can be rebound to another section before the request completes. For example,
         * if the request starts for section A and the holder shows B by the time invoke runs, the
         * identity check skips the rebind.
         */
        private class SubscribeConfirmAction(
            private val binder: PublisherRecommendBinder,
            private val holder: ViewBindingHolder<MainSectionBean, ItemSubscribePublisherRecommendVideosBinding>,
            private val item: MainSectionBean
        ) : Function0<Unit> {
            override fun invoke() {
                if (holder.item !== item) return
                binder.bindItem(holder, item)
            }
        }

        private fun onItemClick(
            holder: ViewBindingHolder<MainSectionBean, ItemSubscribePublisherRecommendVideosBinding>,
            binder: PublisherRecommendBinder,
            view: View
        ) {
            // Clicks on a holder with no bound item are ignored. The cover view is passed along
            // with the section.
            binder.onSectionClicked(holder.item ?: return, holder.binding.ivCover)
        }

        private fun onSubscribeCheckedChanged(
            checkBox: CheckBox,
            compoundButton: CompoundButton,
            isChecked: Boolean
        ) {
            // When checked, this passes drawable resource 0 with the subscribed text. When
            // unchecked, it restores the same icon and text set in onViewHolderCreated.
            checkBox.setCompoundDrawableRes(
                if (isChecked) 0 else R.mipmap.ic_publisher_subscribe
            )
            checkBox.setText(
                if (isChecked) {
                    R.string.publisher_subscribed
                } else {
                    R.string.publisher_subscribe
                }
            )
        }

        private fun onSubscribeClick(
            holder: ViewBindingHolder<MainSectionBean, ItemSubscribePublisherRecommendVideosBinding>,
            binder: PublisherRecommendBinder,
            view: View
        ) {
            // The section is read at click time, so nothing happens if the holder has no item.
            val item = holder.item ?: return

            if (item.isDisableUnsubscribe()) {
                return
            }

            binder.requestSubscribe(item,
                SubscribeConfirmAction(
                    binder,
                    holder,
                    item
                )
            )
        }
    }
}
