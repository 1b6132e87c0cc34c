/*
 * Wraps a MutableList so that each change made through the overridden methods is reported to the
 * one AdapterDataObserver held in observer, as an insert, remove or change range. With no observer
 * set, changes happen silently. ObserverDelegate exposes that observer by getter and setter.
 * Members not overridden here, such as removeAll, go straight to list without any notification.
 */
package com.torleren.collection

import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import loop.ObserverDelegate

/**
 * RecyclerView的DataObserver委托
 */
class RecyclerViewAdapterDataObserverMultiList<E>(private val list: MutableList<E> = mutableListOf()) :
    AdapterDataObserver(), MutableList<E> by list, ObserverDelegate {

    private var observer: AdapterDataObserver? = null

    override fun getObserver(): AdapterDataObserver? {
        return observer
    }

    override fun setObserver(observer: AdapterDataObserver?) {
        this.observer = observer
    }

    override fun add(element: E): Boolean {
        return if (list.add(element)) {
            // The new element is last, so it is reported at size - 1. For example, adding to a
            // 3-item list reports position 3.
            observer?.onItemRangeInserted(list.size - 1, 1)
            true
        } else {
            false
        }
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        return if (list.addAll(index, elements)) {
            observer?.onItemRangeInserted(index, elements.size)
            true
        } else {
            false
        }
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // The old size is captured first because the inserted range starts at the old end. Two
        // items plus three more reports (2, 3).
        val size = list.size
        return if (list.addAll(elements)) {
            observer?.onItemRangeInserted(size, elements.size)
            true
        } else {
            false
        }
    }

    override fun clear() {
        val size = list.size
        // An empty list returns early, so no zero-length removal is reported.
        if (size == 0) {
            return
        }
        list.clear()
        observer?.onItemRangeRemoved(0, size)
    }

    override fun remove(element: E): Boolean {
        // The index must be taken before removal. remove deletes the first equal element, which is
        // the one indexOf finds.
        val indexOf = list.indexOf(element)
        return if (list.remove(element)) {
            observer?.onItemRangeRemoved(indexOf, 1)
            true
        } else {
            false
        }
    }

    override fun removeAt(index: Int): E {
        val removed = list.removeAt(index)
        observer?.onItemRangeRemoved(index, 1)
        return removed
    }

    override fun set(index: Int, element: E): E {
        val previous = list.set(index, element)
        // A null payload asks RecyclerView for a full rebind of that item rather than a partial
        // update.
        observer?.onItemRangeChanged(index, 1, null)
        return previous
    }

    override fun add(index: Int, element: E) {
        list.add(index, element)
        observer?.onItemRangeInserted(index, 1)
    }

    override fun get(index: Int) = list[index]

    override val size: Int
        get() = list.size

    fun resetAll(collection: Collection<E>) {
        list.clear()
        list.addAll(collection)
        // Reports one whole-list change instead of ranges, whatever the old and new sizes are.
        observer?.onChanged()
    }
}
