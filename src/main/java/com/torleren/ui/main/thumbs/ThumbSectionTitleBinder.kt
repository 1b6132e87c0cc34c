/*
 * Binds a section header: sets its title and decides whether the "more" text is shown, from the
 * section's view_type and item count.
 */
package com.torleren.ui.main.thumbs

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.ThumbSpeechSection
import com.torleren.binder.ModuleTitleBinder
import com.torleren.component_list.databinding.IncludeNewModuleTitleBinding

/**
 * 首页缩略论坛的模块标题栏
 */
abstract class ThumbSectionTitleBinder : ModuleTitleBinder<ThumbSpeechSection>() {

    override fun bindItem(holder: ViewBindingHolder<ThumbSpeechSection, IncludeNewModuleTitleBinding>, section: ThumbSpeechSection) {
        holder.binding.titleText.text = section.title
        // More shows for view_type 2 always, and for view_type 3 only with more than two items: 3
        // items gives VISIBLE, 2 gives GONE, and any other type gives GONE.
        holder.binding.moreText.visibility = if ((section.view_type == 2 || (section.view_type == 3 && section.data.size > 2))) View.VISIBLE else View.GONE
    }
}
