/*
 * Renders the category header as a FlexboxLayout of radio-button chips, five per line, and sends
 * chip clicks to onCategorySelected. At holder creation only the AllCategory chip is inflated and
 * checked, so the row has a default before any data arrives. At bind time the full list is
 * inflated with AllCategory first and the header's categories after it. The radio buttons are then
 * tied into one CheckableGroup, and the header's chosenCategory is checked, falling back to the
 * first chip.
 */
package com.torleren.ui.liveDetail.speech.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.LiveSpeechCategory
import com.torleren.bean.LiveSpeechHeader
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.IncludeLiveSpeechCategoryBinding
import com.torleren.view.CheckableGroup
import com.torleren.view.asyncinflater.ViewInflater

/**
 * 显示分类并处理相应回调
 */
abstract class LiveSpeechCategoryBinder : ViewBindingItemBinder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding>(LiveSpeechCategoryInflater) {

    private object LiveSpeechCategoryInflater : (LayoutInflater, ViewGroup?, Boolean) -> IncludeLiveSpeechCategoryBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = IncludeLiveSpeechCategoryBinding.inflate(p1, p2, p3)
    }

    private object RadioButtonFilter : (Any?) -> Boolean {
        override fun invoke(p1: Any?) = p1 is RadioButton
    }

    /**
     * One shared item binder with five chips per line; a click on any chip is forwarded to the
     * abstract callback.
     */
    private val categoryListener = object : CategoryItemBinder(5) {
        override fun onBeanClick(category: LiveSpeechCategory) {
            this@LiveSpeechCategoryBinder.onCategorySelected(category)
        }
    }

    abstract fun onCategorySelected(category: LiveSpeechCategory)

    override fun onViewHolderCreated(holder: ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)

        // Assumes the first child is the radio button just inflated for AllCategory.
        holder.binding.root.let { flexboxLayout ->
            // all
            ViewInflater.inflate(flexboxLayout, listOf(LiveSpeechCategory.AllCategory), categoryListener)

            (flexboxLayout.getChildAt(0) as RadioButton).isChecked = true
        }
    }

    override fun bindItem(holder: ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding>, item: LiveSpeechHeader) {
        super.bindItem(holder, item)
        // With a null category list the holder keeps whatever chips were already inflated.
        item.category?.let { category ->
            holder.binding.root.let { flexboxLayout ->
                // 构造数据
                val items = ArrayList<LiveSpeechCategory>(category.size + 1).apply {
                    // AllCategory goes first so that positions in items line up with the order of
                    // the radio buttons.
                    add(LiveSpeechCategory.AllCategory)
                    addAll(category)
                }

                ViewInflater.inflate(flexboxLayout, items, categoryListener)

                // The cast holds because the filter keeps only RadioButton children.
                val radioButtons = flexboxLayout.children.filter(RadioButtonFilter).toList() as List<RadioButton>

                val checkableGroup = CheckableGroup(radioButtons)
                radioButtons.forEach {
                    // Each button reports its check changes to the same group listener.
                    it.setOnCheckedChangeListener(checkableGroup.internalListener)
                }
                // If chosenCategory is null or missing, indexOf gives -1, getOrNull gives null,
                // and the first chip is checked. Example: the second header category sits at index
                // 2, so the third button is checked.
                checkableGroup.check(radioButtons.getOrNull(items.indexOf(item.chosenCategory)) ?: radioButtons.first())
            }
        }
    }
}
