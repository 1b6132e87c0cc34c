/*
 * Fills a VipPpt row with its title, and shows the talker view, avatar and name only when the item
 * has video. Click listeners are attached once per holder when it is created, and at click time
 * they read whatever item the holder is bound to, so recycled holders always report the current
 * item. Subclasses decide what a video tap or a row tap does by implementing onVideoClick and
 * onItemClick, while VipPptInflater supplies the layout to the base binder.
 */
package com.torleren.ui.vip.newVip.privilege

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.VipPpt
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipRightPptBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * VIP权益PPT信息[VipPpt]项绑定类。
 */
abstract class VipPptBinder : ViewBindingItemBinder<VipPpt, ItemVipRightPptBinding>(VipPptInflater) {

    override fun bindItem(holder: ViewBindingHolder<VipPpt, ItemVipRightPptBinding>, item: VipPpt) {
        holder.binding.apply {
            title.text = item.title
            // INVISIBLE rather than GONE keeps the talker views' space in the layout, so rows with
            // and without video keep the same arrangement.
            vTalker.visibility = if (item.hasVideo()) View.VISIBLE else View.INVISIBLE
            setImageUrlOrRes(talkerAvatar, item.icon, R.drawable.default_head_icon)
            talkerAvatar.visibility = if (item.hasVideo()) View.VISIBLE else View.INVISIBLE
            talkerName.text = item.name
            talkerName.visibility = if (item.hasVideo()) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onHolderCreated(holder: ViewBindingHolder<VipPpt, ItemVipRightPptBinding>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        // Registering here instead of in bindItem avoids adding new listeners on every rebind; the
        // lambdas capture the holder, not the item.
        holder.binding.vTalker.setOnClickListener { dispatchVideoClick(holder, this, it) }
        holder.itemView.setOnClickListener { dispatchItemClick(holder, this, it) }
    }

    private companion object {
        /**
         * 视频点击事件[VipPptBinder.onVideoClick]的分发点。
         */
        private fun dispatchVideoClick(
            holder: ViewBindingHolder<VipPpt, ItemVipRightPptBinding>,
            binder: VipPptBinder,
            it: View
        ) {
            // A holder whose item is still null ignores the tap instead of calling the subclass.
            holder.item?.let(binder::onVideoClick)
        }

        /**
         * 用于设置项点击事件[VipPptBinder.onItemClick]的分发点。
         */
        private fun dispatchItemClick(
            holder: ViewBindingHolder<VipPpt, ItemVipRightPptBinding>,
            binder: VipPptBinder,
            it: View
        ) {
            holder.item?.let(binder::onItemClick)
        }
    }

    abstract fun onVideoClick(item: VipPpt)

    abstract fun onItemClick(item: VipPpt)

    /**
     * Function object matching the inflater parameter of ViewBindingItemBinder; it attaches to the
     * parent only when the base binder passes true.
     */
    private object VipPptInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemVipRightPptBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemVipRightPptBinding {
            return ItemVipRightPptBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
