/*
 * Binds a talker row with avatar, name, summary, follow label and consult button, and routes
 * follow and consult clicks to the abstract hooks.
 */
package com.torleren.ui.talker.category

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.Talker
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCategoryTalkerBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 导师项目的Binder
 */
abstract class TalkerItemBinder : ClickableViewBindingBinder<Talker, ItemCategoryTalkerBinding>(ItemCategoryTalkerBinding::inflate) {
	override fun onViewHolderCreated(holder: ViewBindingHolder<Talker, ItemCategoryTalkerBinding>, parent: ViewGroup) {
		super.onViewHolderCreated(holder, parent)
		// Listeners are set once per holder and read holder.item at click time, so a recycled
		// holder reports the talker it currently shows.
		holder.binding.followButton.setOnClickListener {
			holder.item?.let { talker ->
				onFollow(talker) {
					// Rebinding this position once the follow finishes refreshes the follow label.
					adapter.notifyItemChanged(holder.bindingAdapterPosition)
				}
			}
		}
		holder.binding.consultButton.setOnClickListener {
			holder.item?.let { talker ->
				onConsult(talker)
			}
		}
	}

	override fun bindItem(holder: ViewBindingHolder<Talker, ItemCategoryTalkerBinding>, item: Talker) {
		super.bindItem(holder, item)
		holder.binding.apply {
			headerImage.setImageUrlOrRes(item.icon, R.drawable.default_head_icon)
			talkerNameText.text = item.name
			talkerSummaryText.text = item.title
			// Only is_follow == 1 shows the followed label; 0 or any other value shows the follow
			// prompt.
			followButton.text = if (item.is_follow == 1) "已关注" else "+关注"
			// The consult button is hidden when consult_page is null or blank.
			consultButton.visibility =
					if (item.consult_page.isNullOrBlank()) View.GONE else View.VISIBLE
		}
	}

	/** 点击咨询作家 */
	abstract fun onConsult(talker: Talker)

	/** 点击关注作家 */
	abstract fun onFollow(talker: Talker, onAttentionFinish: () -> Unit)
}
