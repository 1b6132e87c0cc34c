/*
 * Keeps one layout-parameter object per list item next to the base list, so that code such as an
 * item decoration can get the parameters for a child view. Each add method first lets the base
 * class insert the items and then stores parameters for them in a map keyed by item identity.
 * Removing the last item and clearing the list also drop the matching map entries. Lookup uses the
 * holder's item when the holder is a ViewHolder, and otherwise the binding adapter position minus
 * positionOffset. The hidden add overloads without parameters route into the ones that take
 * parameters, using createLayoutParams.
 */
package com.torleren.util.recyclerview

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.holder
import com.torleren.adapter.ViewHolder
import com.torleren.util.LogDispatcher
import java.util.IdentityHashMap

/**
 * 为数据列表提供布局参数的基类。
 * 布局参数可用于[RecyclerView.ItemDecoration]的[RecyclerView.ItemDecoration.getItemOffsets]方法等。
 */
abstract class AbsLpRecyclerViewAdapter<LP : AbsLpRecyclerViewAdapter.LayoutParams>(contentView: RecyclerView, list: MutableList<Any> = ArrayList()) :
    BaseMultiTypeListAdapter(contentView, list) {

    /**
     * Carries no data of its own; subclasses add the fields that decorations read.
     */
    open class LayoutParams

    /**
     * # 控件的布局参数
     * 以item为键存放每个item的布局参数。
     */
    private val layoutParamsByItem = IdentityHashMap<Any, LP>()

    /**
     * A read-only view of the same map, not a copy, so it reflects later adds, removals and
     * clears.
     */
    val layoutParamsMap: Map<Any, LP> = layoutParamsByItem

    /**
     * 获取item的布局参数。可用于[RecyclerView.ItemDecoration.getItemOffsets]方法等需要item的布局参数的地方。
     *
     * 如果无法通过ViewHolder获取item，会按位置查找并输出日志；位置不在列表内时返回`null`。
     */
    fun findLayoutParams(view: View): LP? {
        // Only views laid out by a RecyclerView have this params type; any other view makes the
        // cast throw ClassCastException.
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        when (val holder = layoutParams.holder) {
            is ViewHolder<*> -> {
                return layoutParamsByItem[holder.item]
            }
            else -> {
                val position = layoutParams.bindingAdapterPosition
                // With positionOffset 2 and 5 items, positions 2 to 6 map to items 0 to 4.
                // Position 7, or -1 (RecyclerView.NO_POSITION) for a detached view, falls outside
                // this range and yields null.
                return if (position in positionOffset until positionOffset + items.size) {
                    val item = items[position - positionOffset]
                    LogDispatcher.debug(TAG, "getItemOffsets: $position $item layoutParams not found")
                    layoutParamsByItem[item]
                } else {
                    LogDispatcher.debug(
                        TAG,
                        "getItemOffsets: $position ${
                            layoutParams.holder
                        } layoutParams not found"
                    )
                    null
                }
            }
        }
    }

    /**
     * 所有添加的数据共用同一个由[createLayoutParams]生成的布局参数。
     */
    @Deprecated(
        "使用带布局参数的接口来添加",
        ReplaceWith("addListItems(position, data)"),
        DeprecationLevel.HIDDEN
    )
    final override fun <E> addListItems(position: Int, list: List<E>) {
        // Created once, so every element of this list shares one object, unlike the default
        // generator, which creates one object per element.
        val layoutParams = createLayoutParams()
        addListItems(position, list) { _, _ ->
            layoutParams
        }
    }

    @Deprecated("使用带布局参数的接口来添加", level = DeprecationLevel.HIDDEN)
    final override fun addSingleItem(position: Int, item: Any) {
        addSingleItem(position, item, createLayoutParams())
    }

    /**
     * 创建[LayoutParams]的子类，用于存放到[addSingleItem]添加的item以方便[findLayoutParams]通过item获取到[LayoutParams]。
     *
     * 每次返回都会产生新的布局参数，如果要所有或一些数据项共用同一布局参数，可以在[addSingleItem]和[addListItems]中传入固定参数
     * @see addSingleItem
     * @see addListItems
     * @see findLayoutParams
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun createLayoutParams(): LP {
        return LayoutParams() as LP
    }

    /**
     * 添加多个数据的同时为每个数据指定布局参数。
     *
     * @param position [addSingleItem]
     * @param list [addSingleItem]
     * @param layoutParamsGenerator 创建每个item的布局参数。
     */
    @Suppress("UNCHECKED_CAST")
    @CallSuper
    open fun <E> addListItems(
        position: Int = items.size,
        list: List<E>,
        layoutParamsGenerator: (index: Int, item: E) -> LP = { _, _ -> createLayoutParams() }
    ) {
        // The items are inserted before the parameters are stored. The generator gets the index
        // within list, not the adapter position: adding [a, b] at position 3 calls it with (0, a)
        // and then (1, b).
        super.addListItems(position, list)
        list.forEachIndexed { index, item ->
            layoutParamsByItem[item as Any] = layoutParamsGenerator(index, item)
        }
    }

    /**
     * 添加数据并指定此数据的布局参数。
     * @param item 要添加的数据
     * @param layoutParams item的布局参数。
     * @param position 数据添加位置
     */
    @CallSuper
    open fun addSingleItem(
        position: Int = items.size,
        item: Any,
        layoutParams: LP = createLayoutParams()
    ) {
        super.addSingleItem(position, item)
        // An item instance that is already present has its earlier entry replaced, so the two
        // copies then share these parameters.
        layoutParamsByItem[item] = layoutParams
    }

    /**
     * 获取最后一项
     * @param removeLayoutParams 是否删除item对应的布局参数
     * @return 最后一项（被删除）
     */
    fun removeLast(removeLayoutParams: Boolean = true): Any {
        // Throws IndexOutOfBoundsException on an empty list, because lastIndex is -1.
        val item = super.removeLastItem()
        if (removeLayoutParams)
            // Passing false leaves the entry in layoutParamsMap for that instance.
            layoutParamsByItem.remove(item)
        return item
    }

    @Deprecated("使用[removeLast(Boolean)]移除", level = DeprecationLevel.HIDDEN)
    override fun removeLastItem(): Any {
        // Keeps the map entry, unlike the default of removeLast.
        return removeLast(false)
    }

    @CallSuper
    override fun clearItems() {
        // The map is cleared before the list.
        layoutParamsByItem.clear()
        super.clearItems()
    }

    /**
     * 数据列表在adapter中的起始位置，
     * [findLayoutParams]用它把[RecyclerView.LayoutParams.getBindingAdapterPosition]换算为数据位置。
     */
    var positionOffset = 0

    companion object {
        const val TAG = "KW_AbsLpRecyclerViewB"
    }
}
