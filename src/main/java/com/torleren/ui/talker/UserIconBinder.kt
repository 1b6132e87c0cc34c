/*
 * Binds a BaseUser to an item whose root view is the avatar image. It loads headimgurl and falls
 * back to the default head icon. The class is open so subclasses can extend the binding, and
 * inflation goes through the generated binding's inflate.
 */
package com.torleren.ui.talker

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.BaseUser
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemLiveDetailPrologueExtraUserIconBinding
import com.torleren.viewModel.setImageUrlOrRes

open class UserIconBinder : ViewBindingItemBinder<BaseUser, ItemLiveDetailPrologueExtraUserIconBinding>(
    UserIconInflater
) {

    override fun bindItem(
        holder: ViewBindingHolder<BaseUser, ItemLiveDetailPrologueExtraUserIconBinding>,
        user: BaseUser
    ) {
        // The binding's root is itself the image view, so no child lookup is needed.
        holder.binding.root.setImageUrlOrRes(user.headimgurl, R.drawable.default_head_icon)
    }

    /**
     * A single object serves every binder instance and forwards straight to the generated inflate.
     */
    private object UserIconInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemLiveDetailPrologueExtraUserIconBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemLiveDetailPrologueExtraUserIconBinding {
            return ItemLiveDetailPrologueExtraUserIconBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        }

    }
}
