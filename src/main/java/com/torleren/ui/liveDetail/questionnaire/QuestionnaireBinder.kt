/*
 * Binds one questionnaire row: a title ending in a red asterisk, and an editor that behaves
 * according to item.type. Type 2 opens a list of the item's options and type 4 opens the
 * ProvincePicker. Any other type makes the editor a plain focusable text field. onHolderCreated
 * tags the editor with its holder for the option listener. It also makes a click anywhere on the
 * row either focus the editor or forward the click to it.
 */
package com.torleren.ui.liveDetail.questionnaire

import android.content.Context
import android.text.InputType
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.Questionnaire
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ItemLiveQuestionnaireBinding
import com.torleren.module.CityData
import com.torleren.util.kotlin.coroutines.lazy
import com.torleren.viewModel.setRelativeDrawables

class QuestionnaireBinder(context: Context) : ViewBindingItemBinder<Questionnaire, ItemLiveQuestionnaireBinding>(ItemLiveQuestionnaireBinding::inflate) {

    private val noopListener = View.OnClickListener { }

    /**
     * A pick is written into the clicked TextView as "province, city". For example, province "A"
     * and city "B" give "A, B".
     */
    private val provincePicker by lazy {
        val cities = CityData.loadCities(context)
        ProvincePicker(CityData.toCityNameArray(cities), CityData.toCityMap(cities)) { v, province, city ->
            (v as TextView).setText("$province, $city")
        }
    }

    /**
     * Clicks are ignored if the view has no holder tag or the item has no options. The chosen
     * option replaces the editor text.
     */
    private val optionClickListener = View.OnClickListener { v ->
        val holder = v.getTag(R.id.viewTag_viewHolder) as? ViewBindingHolder<Questionnaire, ItemLiveQuestionnaireBinding> ?: return@OnClickListener
        val option = holder.item?.option ?: return@OnClickListener
        AlertDialog.Builder(holder.context)
            .setItems(option) { _, which ->
                holder.binding.editor.setText(option[which])
            }.setNegativeButton(android.R.string.cancel, null).show()
    }

    override fun bindItem(holder: ViewBindingHolder<Questionnaire, ItemLiveQuestionnaireBinding>, item: Questionnaire) {

        // The asterisk is the last character, so the span covers length - 1 to length. For
        // example, "Age*" colors only index 3.
        holder.binding.title.text = SpannableString("${item.problem}*").apply {
            setSpan(ForegroundColorSpan(0xFFFF6161.toInt()), length - 1, length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val editor = holder.binding.editor
        // Every branch sets the drawable, the click listener and focusability, so no setting
        // carries over from an earlier binding of the same holder.
        when (item.type) {
            2 -> {
                setRelativeDrawables(editor, d2 = holder.getDrawable(R.mipmap.ic_live_questionnaire_more))
                editor.setOnClickListener(optionClickListener)
                editor.isFocusable = false
            }
            4 -> {
                setRelativeDrawables(editor, d2 = holder.getDrawable(R.mipmap.ic_live_questionnaire_more))
                editor.setOnClickListener(provincePicker)
                editor.isFocusable = false
            }
            else -> {
                setRelativeDrawables(editor, d2 = null)
                editor.setOnClickListener(noopListener)
                editor.isFocusable = true
                editor.isFocusableInTouchMode = true
            }
        }

        // Types 1 and 5 set inputType. Other types keep the holder's value, unless a type 5 row
        // left it number-only.
        when(item.type) {
            1 -> {
                editor.inputType = InputType.TYPE_CLASS_TEXT
            }
            5 -> {
                editor.inputType = InputType.TYPE_CLASS_NUMBER
            }
            else -> if (editor.inputType == InputType.TYPE_CLASS_NUMBER) editor.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    override fun onHolderCreated(holder: ViewBindingHolder<Questionnaire, ItemLiveQuestionnaireBinding>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        // Stored on the editor because optionClickListener receives the editor as its clicked
        // view.
        holder.binding.editor.setTag(R.id.viewTag_viewHolder, holder)
        holder.itemView.setOnClickListener {
            with(holder.binding.editor) {
                // Types 2 and 4 are non-focusable, so a row click opens their picker through
                // performClick. Other types take focus for typing.
                if (isFocusable) requestFocus() else performClick()
            }
        }
    }
}
