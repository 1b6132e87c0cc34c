/*
 * Inflates the given layout resource into a plain ViewHolder with no click or binding logic of its
 * own; subclasses may still override inflation.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.torleren.adapter.ViewHolder

open class LayoutResItemBinder<T>(@LayoutRes protected val layoutRes: Int) : FinalHolderBinder<T>() {

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<T> {
        return  ViewHolder(inflater.inflate(layoutRes, parent, false))
    }

    /**
     * Final and only delegates, so subclasses cannot hook holder creation here.
     */
    final override fun onViewHolderCreated(holder: ViewHolder<T>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
    }
}
