/*
 * Binds a talker card with the avatar (falling back to a default head icon), the name, the brief
 * and a new label. It also sizes every card to one third of the parent's width after the parent's
 * padding on both sides is removed. If the parent is already laid out, the width is set when the
 * holder is created. Otherwise the width is set once, on the parent's next layout.
 */
package com.torleren.ui.main.thumbs

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainTalkerBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 首页主播缩略绑定器
 */
abstract class TalkerThumbBinder : ClickableViewBindingBinder<ThumbSpeechSectionBean, ItemMainTalkerBinding>(ItemMainTalkerBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemMainTalkerBinding>, bean: ThumbSpeechSectionBean) {
        with(holder.binding) {
            avatar.setImageUrlOrRes(bean.icon, R.drawable.default_head_icon)
            talkerName.text = bean.name
            summary.text = bean.brief
            // The new label shows only when isTagByShow is false.
            newLabel.visibility = if (bean.isTagByShow) View.GONE else View.VISIBLE
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemMainTalkerBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // measuredWidth is only reliable after a finished layout with no pending request;
        // otherwise the width waits for the next layout pass.
        if (ViewCompat.isLaidOut(group) && !group.isLayoutRequested) {
            // For example, if dpToPx gives 32 px and the parent measures 1080 px, the card width
            // is (1080 - 64) / 3 = 338 px.
            holder.itemView.layoutParams.width = (group.measuredWidth - holder.dpToPx(ThumbDimens.talkerPaddingDp) * 2) / 3
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            group.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing itself first makes this run once per holder, so later layouts of
                    // the parent neither resize the card again nor pile up listeners.
                    v.removeOnLayoutChangeListener(this)
                    holder.itemView.layoutParams.width = (v.measuredWidth - holder.dpToPx(ThumbDimens.talkerPaddingDp) * 2) / 3
                    holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            })
        }
    }
}
