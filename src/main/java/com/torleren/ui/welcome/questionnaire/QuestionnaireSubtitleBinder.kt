/*
 * Binds a plain subtitle string into a questionnaire list item as a stateless singleton binder.
 */
package com.torleren.ui.welcome.questionnaire

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemInitQuestionnaireSubtitleBinding

/**
 * 问卷标题子标题绑定器
 *
 */
object QuestionnaireSubtitleBinder : ViewBindingItemBinder<String, ItemInitQuestionnaireSubtitleBinding>(ItemInitQuestionnaireSubtitleBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<String, ItemInitQuestionnaireSubtitleBinding>, subtitle: String) {
        // The string goes straight onto the root view, so the item layout's root must be the text
        // view itself.
        holder.binding.root.text = subtitle
    }
}
