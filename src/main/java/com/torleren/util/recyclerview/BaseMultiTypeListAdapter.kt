/*
 * Holds the item list that a MultiTypeAdapter displays and changes that list in place. The same
 * list object is passed to the adapter, and the adapter is set on the RecyclerView during
 * construction. A list that is an ObserverDelegate also gets an observer built around the adapter
 * at that point. These methods only change the list and make no notify calls themselves.
 */
package com.torleren.util.recyclerview

import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.DelegateAdapterDataObserver
import loop.ObserverDelegate

/**
 * 数据持有，以实现列表的[addListItems]以及[addSingleItem]等方法，并把数据交给[MultiTypeAdapter]显示
 */
abstract class BaseMultiTypeListAdapter(
    contentView: RecyclerView,
    list: MutableList<Any> = ArrayList()
) {
    /**
     * This field and items are two references to the constructor's list, one writable and one
     * read-only.
     */
    private val mutableItems: MutableList<Any> = list

    /**
     * # 列表数据
     */
    val items: List<Any> = list

    /**
     * # 列表数据的适配器
     */
    val adapter = MultiTypeAdapter(list)

    init {
        if (list is ObserverDelegate) {
            list.setObserver(DelegateAdapterDataObserver(adapter))
        }
        contentView.adapter = adapter
    }

    /**
     * 在指定位置添加数据
     * @param position 数据添加位置。默认为[items]末尾
     * @param list 要添加的列表
     */
    @CallSuper
    open fun <E> addListItems(
        position: Int = items.size,
        list: List<E>
    ) {
        @Suppress("UNCHECKED_CAST")
        val elements = list as Collection<Any>
        // Appending at the end needs no index; any position below 0 or above items.size makes the
        // indexed addAll throw IndexOutOfBoundsException.
        if (position == items.size)
            mutableItems.addAll(elements)
        else
            mutableItems.addAll(position, elements)
    }

    /**
     * 在指定位置添加数据
     * @param position 数据添加位置。默认为[items]末尾
     * @param item 要添加的数据
     */
    @CallSuper
    @MainThread
    open fun addSingleItem(position: Int = items.size, item: Any) {
        if (position == items.size) {
            mutableItems.add(item)
        } else {
            mutableItems.add(position, item)
        }
    }

    @CallSuper
    open fun clearItems() {
        mutableItems.clear()
    }

    @CallSuper
    open fun removeLastItem(): Any {
        // Throws IndexOutOfBoundsException when the list is empty.
        return mutableItems.removeAt(items.lastIndex)
    }
}
