/*
 * Binds a talker card with follow and consult buttons. Click listeners are attached once per
 * holder and read holder.item at click time, so they act on whatever item the holder shows at that
 * moment. bindItem refreshes the avatar, name, summary, follow label and consult visibility.
 * Subclasses decide what each click does.
 */
package com.torleren.v9binding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemTalkerV9ConsultBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class TalkerConsultBinder : ClickableViewBindingBinder<MainSectionBean, ItemTalkerV9ConsultBinding>(
        viewBindingInflater = ItemTalkerV9ConsultBinding::inflate,
) {

    /**
     * 关注按钮被点击时回调。
     */
    abstract fun onFollowClick(item: MainSectionBean, followCallBack: () -> Unit)
    abstract fun onConsultClick(item: MainSectionBean)

    override fun onViewHolderCreated(holder: ViewBindingHolder<MainSectionBean, ItemTalkerV9ConsultBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        holder.binding.apply {
            follow.setOnClickListener {
                holder.item?.let {
                    // The callback may run after the holder has moved on. If the holder still
                    // shows the same item object and has a position, only that row is redrawn:
                    // position 3 gets notifyItemChanged(3). Otherwise the holder was rebound or
                    // detached, so the whole list is refreshed.
                    onFollowClick(it) {
                        val position = holder.bindingAdapterPosition
                        if (holder.item === it && position != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(position)
                        } else {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            consult.setOnClickListener {
                holder.item?.let { onConsultClick(it) }
            }
        }
    }

    override fun bindItem(
            holder: ViewBindingHolder<MainSectionBean, ItemTalkerV9ConsultBinding>,
            item: MainSectionBean
    ) {
        super.bindItem(holder, item)
        holder.binding.apply {
            setImageUrlOrRes(headerImg, item.talker_icon, R.drawable.default_head_icon)
            talkerName.text = item.talkerName
            talkerSummary.text = item.brief
            // is_follow == 1 shows the followed label. Any other value shows the follow prompt.
            follow.text = if (item.is_follow == 1) {
                "已关注"
            } else {
                "+关注"
            }
            // A consult_page that is null, empty or only whitespace hides the consult button.
            consult.visibility = if (item.consult_page.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
