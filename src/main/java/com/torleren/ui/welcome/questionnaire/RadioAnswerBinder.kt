/*
 * Shows one Question.Answer as a RadioButton whose checks go through a CheckableGroup supplied by
 * the owning binder, so choosing one answer is handled together with the others in that group.
 */
package com.torleren.ui.welcome.questionnaire

import android.view.ViewGroup
import android.widget.RadioButton
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.launcher.Question
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemInitQuestionnaireRadioBinding
import com.torleren.view.CheckableGroup

/**
 * 单选选项
 */
class RadioAnswerBinder constructor(val groupListener: CheckableGroup<RadioButton>) :
    ViewBindingItemBinder<Question.Answer, ItemInitQuestionnaireRadioBinding>(ItemInitQuestionnaireRadioBinding::inflate) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Question.Answer, ItemInitQuestionnaireRadioBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        //代理
        groupListener.setViewListener(holder.binding.root) { isChecked ->
            holder.item?.isChosen = isChecked
        }
        holder.binding.root.setOnCheckedChangeListener(groupListener.internalListener)
    }

    override fun bindItem(holder: ViewBindingHolder<Question.Answer, ItemInitQuestionnaireRadioBinding>, item: Question.Answer) {
        holder.binding.root.text = item.content
        // Setting isChecked fires the checked-change listener when the state changes, so binding
        // also goes through the group's internal listener.
        holder.binding.root.isChecked = item.isChosen
    }
}
