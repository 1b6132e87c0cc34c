/*
 * Binds rows that have a delete mode, shared across the list through the deleteMode flag.
 * setupBinding shows the row's checkbox and makes the row clickable only in delete mode, and
 * copies the bean's delete flag onto the checkbox. Clicks and checkbox changes write back to the
 * bean's delete flag, and addPropertyChangedCallback registers the row's change callback on that
 * same flag.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.DeleteMode

/**
 * 是否存在删除模式binding
 */
abstract class DeleteModeBinder<Bean : DeleteMode, V : ViewBinding>(
    protected val deleteMode: ObservableBoolean,
    viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : BaseEnvironmentObservableTwoWayLayoutBinder<Bean, V>(
    deleteMode, viewBindingInflater
) {

    override fun setupBinding(holder: ViewBindingHolder<Bean, V>, init: Boolean) {
        val inDeleteMode = deleteMode.get()
        // Recomputed on every setup, so leaving delete mode makes the row non-clickable again.
        holder.itemView.isClickable = inDeleteMode
        holder.cbDelete.visibility = if (inDeleteMode) View.VISIBLE else View.GONE
        holder.item?.apply { holder.cbDelete.isChecked = delete.get() }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Bean, V>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        // Listeners are set once per holder and read holder.item when the event fires, so they act
        // on whatever bean the holder is bound to at that moment.
        holder.cbDelete.setOnCheckedChangeListener { v, isChecked -> onDeleteCheckedChanged(holder, v, isChecked) }
        holder.itemView.setOnLongClickListener { onItemLongClick(holder, it) }
        holder.itemView.setOnClickListener { onItemClick(holder, it) }
    }

    protected abstract val ViewBindingHolder<Bean, V>.cbDelete: CheckBox

    /**
     * 注册[callback]到[bean].[DeleteMode.delete]
     */
    override fun addPropertyChangedCallback(
        bean: Bean,
        callback: Observable.OnPropertyChangedCallback
    ) {
        bean.delete.addOnPropertyChangedCallback(callback)
    }

    private fun onDeleteCheckedChanged(
        holder: ViewBindingHolder<Bean, V>,
        v: CompoundButton,
        isChecked: Boolean
    ) {
        holder.item?.delete?.apply {
            // Writes only when the value differs, so setting the box from the bean's own state
            // does not write the same value back.
            if (get() != isChecked) set(isChecked)
        }
    }

    private fun onItemLongClick(holder: ViewBindingHolder<Bean, V>, v: View): Boolean {
        // In delete mode a long click is never consumed. Otherwise the result is what
        // onItemLongClicked returns, or false when no item is bound.
        return !deleteMode.get() && holder.item?.run {
            onItemLongClicked(this)
        } ?: false
    }

    private fun onItemClick(holder: ViewBindingHolder<Bean, V>, v: View) {
        val bean = holder.item ?: return
        if (deleteMode.get()) {
            // In delete mode a click toggles the bean's mark instead of opening the item, for
            // example false becomes true.
            bean.delete.set(!bean.delete.get())
        } else {
            onItemClicked(bean)
        }
    }

    protected abstract fun onItemClicked(item: Bean)
    protected abstract fun onItemLongClicked(item: Bean): Boolean
}
