/*
 * Binds the live speech indicator items: each item shows its times_index, and the item equal to
 * the bean in lastSelectLiveSpeech is drawn as selected. A click stores the tapped bean in that
 * shared field, then passes it to onBeanClick. The field is also handed to the base binder as its
 * two-way state.
 */
package com.torleren.ui.liveDetail.speech.list

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.binder.BeanClickListener
import com.torleren.component_main.databinding.ItemLiveSpeechListIndicatorBinding

/**
 * This field is shared with the base binder. A binder built with the default starts empty, so no
 * item is selected until a click.
 */
internal abstract class LiveSpeechIndicatorBinder(
    val lastSelectLiveSpeech: ObservableField<MainSectionBean> = ObservableField<MainSectionBean>()
) : BaseEnvironmentTwoWayLayoutBinder<MainSectionBean, ItemLiveSpeechListIndicatorBinding>(
    lastSelectLiveSpeech,
    ItemLiveSpeechListIndicatorBinding::inflate
), BeanClickListener<MainSectionBean> {

    override fun setupBinding(holder: ViewBindingHolder<MainSectionBean, ItemLiveSpeechListIndicatorBinding>, isReadOnly: Boolean) {
        with(holder.itemView) {
            // The check uses equals, so a different instance with equal contents also counts as
            // selected.
            isSelected = holder.item == lastSelectLiveSpeech.get()
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<MainSectionBean, ItemLiveSpeechListIndicatorBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        with(holder.itemView) {
            setOnClickListener {
                onIndicatorClick(holder, this@LiveSpeechIndicatorBinder, it)
            }
        }
    }

    override fun onBindItem(holder: ViewBindingHolder<MainSectionBean, ItemLiveSpeechListIndicatorBinding>, bean: MainSectionBean) {
        super.onBindItem(holder, bean)
        with(bean) {
            // Every bind starts unselected; only setupBinding turns the selected state on.
            holder.binding.root.isSelected = false
            holder.binding.root.text = times_index
        }
    }

    override fun onViewRecycled(holder: ViewBindingHolder<MainSectionBean, ItemLiveSpeechListIndicatorBinding>) {
        super.onViewRecycled(holder)
        // Clears the selected state so a reused view does not carry the highlight over to another
        // item.
        holder.binding.root.isSelected = false
    }

    companion object {
        private fun onIndicatorClick(holder: ViewBindingHolder<MainSectionBean, ItemLiveSpeechListIndicatorBinding>, binder: LiveSpeechIndicatorBinder, view: View) {
            // A holder with no bound item ignores the click. The selection is stored before
            // onBeanClick runs, so the listener already sees the new value in
            // lastSelectLiveSpeech.
            val speech = holder.item ?: return
            binder.lastSelectLiveSpeech.set(speech)
            binder.onBeanClick(speech)
        }
    }
}
