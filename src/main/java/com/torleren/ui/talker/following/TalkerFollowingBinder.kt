/*
 * Renders one speaker row with avatar, name and title, plus a single action button whose role
 * depends on the mode read from isRecommendProvider. In recommend mode the button follows or
 * unfollows, and otherwise it opens a consultation. The click listener is set once per holder, and
 * the button text and visibility are refreshed on each bind.
 */
package com.torleren.ui.talker.following

import android.view.ViewGroup
import androidx.core.view.isGone
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.Talker
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemTalkerFollowingBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * @description 关注讲者列表条目的Binder
 */
abstract class TalkerFollowingBinder(val isRecommendProvider: () -> Boolean) : ClickableViewBindingBinder<Talker, ItemTalkerFollowingBinding>({ inflater, parent, attachToParent ->
    ItemTalkerFollowingBinding.inflate(inflater, parent, attachToParent)
}) {

    abstract fun onFollow(talker: Talker, onFinish: () -> Unit)

    abstract fun onConsult(talker: Talker)

    override fun onViewHolderCreated(holder: ViewBindingHolder<Talker, ItemTalkerFollowingBinding>, viewGroup: ViewGroup) {
        super.onViewHolderCreated(holder, viewGroup)
        holder.binding.tvConsult.setOnClickListener {
            // The item is read at click time, so a recycled holder acts on the speaker it
            // currently shows, and nothing happens if no item is bound.
            holder.item?.apply {
                if (isRecommendProvider()) {
                    onFollow(this) {
                        // The talker is passed as a payload so only this row is rebound after its
                        // follow state changes.
                        adapter.notifyItemChanged(holder.bindingAdapterPosition, this)
                    }
                } else {
                    onConsult(this)
                }
            }
        }
    }

    override fun bindItem(holder: ViewBindingHolder<Talker, ItemTalkerFollowingBinding>, data: Talker) {
        super.bindItem(holder, data)
        holder.binding.apply {
            ivHeaderImg.setImageUrlOrRes(data.icon, R.drawable.default_head_icon)
            tvTalkerName.text = data.name
            tvTalkerSummary.text = data.title
            // In recommend mode the button is always shown. Otherwise it is hidden when the
            // speaker's consult page is null or blank.
            tvConsult.isGone = !isRecommendProvider() && data.consult_page.isNullOrBlank()
            tvConsult.text = if (isRecommendProvider()) {
                if (data.is_follow == 1) "" else ""
            } else {
                ""
            }
        }
    }
}
