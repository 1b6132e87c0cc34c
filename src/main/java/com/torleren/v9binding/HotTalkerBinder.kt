/*
 * Binds a hot-talker card. Each holder gets a rounded outline and a fixed width from the
 * constructor, and each item fills the avatar, the new badge, the name and the summary.
 */
package com.torleren.v9binding

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9HotTalkersItemBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrlOrRes
import density.dpToPx

/**
 * 热门老师
 */
abstract class HotTalkerBinder(private val itemWidth: Int) : ClickableViewBindingBinder<
        MainSectionBean,
        ItemMainV9HotTalkersItemBinding,
        >(viewBindingInflater = ItemMainV9HotTalkersItemBinding::inflate) {

    override fun onViewHolderCreated(holder: ViewBindingHolder<MainSectionBean, ItemMainV9HotTalkersItemBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        holder.itemView.apply {
            // The 8dp outline trims the card only because clipToOutline is set next. Without it
            // the corners stay square.
            outlineProvider = RoundOutlineProvider(holder.context.dpToPx(8f))
            clipToOutline = true
        }
        holder.binding.root.apply {
            // Assigning the params back makes the view pick up the changed width. Width is
            // itemWidth and height wraps the content.
            layoutParams = layoutParams.apply {
                width = itemWidth
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

    }

    override fun bindItem(
            holder: ViewBindingHolder<MainSectionBean, ItemMainV9HotTalkersItemBinding>,
            item: MainSectionBean
    ) {
        holder.binding.apply {
            setImageUrlOrRes(ivHeader, item.talker_icon, R.drawable.default_head_icon)
            // Only new == 1 shows the badge. Any other value hides it with GONE.
            tvNew.visibility = if (item.new == 1) View.VISIBLE else View.GONE
            tvTalkerName.text = item.talkerName
            tvSummary.text = item.brief
        }
    }
}
