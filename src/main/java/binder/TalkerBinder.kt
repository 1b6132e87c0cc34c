/*
 * Binds one speaker row: Glide loads the avatar, and the name and a description are set. A tap
 * reaches onBeanClick, which hands the speaker to the abstract onItemClick.
 */
package binder

import com.bumptech.glide.Glide
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.Talker
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_liveproxy.databinding.ItemLiveSpeechDetailTalkerBinding

/**
 * 演讲详情-单个演讲人：头像、名字、简介，点击交给[onItemClick]。
 */
abstract class TalkerBinder : ClickableViewBindingBinder<Talker, ItemLiveSpeechDetailTalkerBinding>(ItemLiveSpeechDetailTalkerBinding::inflate) {

    abstract fun onItemClick(talker: Talker)

    override fun onBeanClick(bean: Talker) = onItemClick(bean)

    override fun bindViewBinding(holder: ViewBindingHolder<Talker, ItemLiveSpeechDetailTalkerBinding>, viewBinding: ItemLiveSpeechDetailTalkerBinding, item: Talker) {
        Glide.with(viewBinding.ivHeader).load(item.icon).into(viewBinding.ivHeader)
        viewBinding.tvName.text = item.name
        // info takes precedence. brief is shown only when info is null, not when it is empty.
        viewBinding.tvInfo.text = item.info ?: item.brief
    }
}
