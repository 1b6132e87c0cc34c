package com.torleren.ui.liveTopic

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_letmetalk.R
import com.torleren.component_letmetalk.databinding.ItemLiveTopicBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * One live topic (subject): cover, title, summary, its live count and view count. A tap hands the
 * subject and the cover and title views (the shared elements) to [onSubjectClick].
 */
abstract class LiveSubjectBinder : ViewBindingItemBinder<LiveSubject, ItemLiveTopicBinding>(ItemLiveTopicBinding::inflate) {

    abstract fun onSubjectClick(subject: LiveSubject, vararg viewHostList: View?)

    override fun bindViewBinding(holder: ViewBindingHolder<LiveSubject, ItemLiveTopicBinding>, viewBinding: ItemLiveTopicBinding, item: LiveSubject) {
        with(viewBinding) {
            setImageUrlOrRes(coverImage, item.large_cover ?: item.small_cover, 0)
            titleText.text = item.title
            summaryText.text = item.summary
            livesText.text = root.context.getString(R.string.liveTopic_lives, item.lives)
            viewCountText.text = root.context.getString(R.string.liveTopic_viewCount, item.pvcounter ?: "0")
            root.setOnClickListener { onSubjectClick(item, coverImage, titleText) }
        }
    }
}
