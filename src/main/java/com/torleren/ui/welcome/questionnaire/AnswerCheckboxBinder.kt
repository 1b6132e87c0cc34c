/*
 * Shows one Question.Answer as a checkable root view for multiple choice, with its content and
 * chosen state, and writes the user's check changes back into the answer's isChosen.
 */
package com.torleren.ui.welcome.questionnaire

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.launcher.Question
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemInitQuestionnaireCheckboxBinding

/**
 * 多选选项
 */
object AnswerCheckboxBinder :
    ViewBindingItemBinder<Question.Answer, ItemInitQuestionnaireCheckboxBinding>(ItemInitQuestionnaireCheckboxBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<Question.Answer, ItemInitQuestionnaireCheckboxBinding>,item: Question.Answer) {
        holder.binding.root.text = item.content
        holder.binding.root.isChecked = item.isChosen
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Question.Answer, ItemInitQuestionnaireCheckboxBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        // This is set once per holder, not on each bind. It reads holder.item when the change
        // happens and does nothing while no item is attached. It also runs when bindItem sets
        // isChecked to a different value.
        holder.binding.root.setOnCheckedChangeListener { _, isChecked ->
            val bean = holder.item ?: return@setOnCheckedChangeListener
            bean.isChosen = isChecked
        }
    }
}
