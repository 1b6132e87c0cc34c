/*
 * Shows a String item, such as a question title, as the text of the inflated root view;
 * QuestionBinder registers it for all String items.
 */
package com.torleren.ui.welcome.questionnaire

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemInitQuestionnaireH1TitleBinding

object TitleBinder :
    ViewBindingItemBinder<String, ItemInitQuestionnaireH1TitleBinding>(ItemInitQuestionnaireH1TitleBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<String, ItemInitQuestionnaireH1TitleBinding>,
        item: String
    ) {
        holder.binding.root.text = item
    }
}
