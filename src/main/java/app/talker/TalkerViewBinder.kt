/*
 * Abstract list binder that inflates the talker item layout and fills its avatar, name and summary
 * from a BaseTalker, on top of the clickable binding its superclass provides.
 */
package app.talker

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.BaseTalker
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_base.R
import com.torleren.component_base.databinding.ItemDialogTalkersBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * [BaseTalker]类型的item view binder
 */
abstract class TalkerViewBinder :
    ClickableViewBindingBinder<BaseTalker, ItemDialogTalkersBinding>(ItemDialogTalkersBinding::inflate) {
    override fun bindItem(holder: ViewBindingHolder<BaseTalker, ItemDialogTalkersBinding>, item: BaseTalker) {
        super.bindItem(holder, item)
        holder.binding.apply {
            val talker = item
            // default_head_icon is passed as the fallback image resource.
            ivCover.setImageUrlOrRes(talker.icon, R.drawable.default_head_icon)
            tvName.text = talker.name
            tvSummary.text = talker.brief
        }
    }
}
