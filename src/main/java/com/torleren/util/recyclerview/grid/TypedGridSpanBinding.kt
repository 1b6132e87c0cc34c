/*
 * Narrows the grid binding so each item's params also carry the ItemViewDelegate class that binds
 * it, and adds typed methods that tie an item's type T to its params. The untyped entry points
 * inherited from the base (createLayoutParams, addSingleItem and addListItems) are hidden from
 * Kotlin callers and point to the typed variants. registerBinders hands this binding's
 * layoutParamsMap to registerBinderClasses together with the binders for a type, so both work from
 * the same map.
 */
package com.torleren.util.recyclerview.grid

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.util.recyclerview.BinderClassHolder
import com.torleren.util.recyclerview.registerBinderClasses
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * The typed add methods default position to items.size, which appends at the end, and default
 * params to a full-row, zero-margin TypedLayoutParams. The list generator is called with each
 * position and item. The variants ending in 2 are final and forward to the open versions, so
 * overrides of addTypedSingleItem and addTypedListItems still run when they are called.
 */
abstract class TypedGridSpanBinding(contentView: RecyclerView, spanCount: Int, list: MutableList<Any> = arrayListOf()) : AbsGridSpanRecyclerViewBinding<TypedGridSpanBinding.TypedLayoutParams<*>>(contentView, spanCount, list) {

    /**
     * binderClazz stays null unless it is set, for example in the block passed to
     * generateTypedDefaultLayoutParams; its type limits it to delegates for T.
     */
    class TypedLayoutParams<T>(spanSize: Int, marginInfo: Rect, override var binderClazz: Class<out ItemViewDelegate<T, *>>? = null)
        : AbsGridSpanRecyclerViewBinding.LayoutParams(spanSize, marginInfo), BinderClassHolder

    /**
     * Final and hidden, so subclasses cannot change the default. It still yields full-row,
     * zero-margin params for code that calls it through the base type.
     */
    @Deprecated(message = "use generateTypedDefaultLayoutParams function", level = DeprecationLevel.HIDDEN, replaceWith = ReplaceWith("generateTypedDefaultLayoutParams()"))
    final override fun createLayoutParams(): TypedLayoutParams<*> = TypedLayoutParams<Any>(spanCount, emptyRect)

    /**
     * 生成[TypedLayoutParams]
     */
    inline fun <T : Any> generateTypedDefaultLayoutParams(block: (TypedLayoutParams<T>) -> Unit = {}) = TypedLayoutParams<T>(spanCount, emptyRect).also(block)

    /**
     * 为[type]注册[binders], 并关联本绑定的layoutParams
     */
    fun <T : Any> MultiTypeAdapter.registerBinders(type: Class<T>, binders: Array<ItemViewDelegate<T, *>>) = registerBinderClasses(this, type, binders, layoutParamsMap)

    /**
     * [list]由[layoutParamsGenerator]生成对应的[TypedLayoutParams], 具体[TypedLayoutParams.spanSize]/[TypedLayoutParams.marginInfo]/[TypedLayoutParams.binderClazz]设置
     */
    open fun <E : Any> addTypedListItems(position: Int = items.size, list: List<E>, layoutParamsGenerator: (position: Int, data: E) -> TypedLayoutParams<E> = { _, _ -> generateTypedDefaultLayoutParams() }) = super.addListItems(position, list, layoutParamsGenerator)

    /**
     * [item]由[layoutParams]生成对应的[TypedLayoutParams], 具体[TypedLayoutParams.spanSize]/[TypedLayoutParams.marginInfo]/[TypedLayoutParams.binderClazz]设置
     */
    open fun <T : Any> addTypedSingleItem(position: Int = items.size, item: T, layoutParams: TypedLayoutParams<T> = generateTypedDefaultLayoutParams()) = super.addSingleItem(position, item, layoutParams)

    /**
     * use [addTypedSingleItem] function
     */
    @Deprecated(message = "use addTypedSingleItem function", level = DeprecationLevel.HIDDEN, replaceWith = ReplaceWith("addTypedSingleItem(position, item, layoutParams)"))
    override fun addSingleItem(position: Int, item: Any, layoutParams: TypedLayoutParams<*>) = super.addSingleItem(position, item, layoutParams)

    /**
     * use [addTypedListItems] function
     */
    @Deprecated(message = "use addTypedListItems function", level = DeprecationLevel.HIDDEN, replaceWith = ReplaceWith("addTypedListItems(position, data, layoutParamsGenerator)"))
    override fun <E> addListItems(position: Int, list: List<E>, layoutParamsGenerator: (position: Int, data: E) -> TypedLayoutParams<*>) = super.addListItems(position, list, layoutParamsGenerator)

    /** 同 [addTypedSingleItem] */
    fun <T : Any> addTypedSingleItem2(position: Int = items.size, item: T, layoutParams: TypedLayoutParams<T> = generateTypedDefaultLayoutParams()) = addTypedSingleItem(position, item, layoutParams)

    /** 同 [addTypedListItems] */
    fun <E : Any> addTypedListItems2(position: Int = items.size, list: List<E>, layoutParamsGenerator: (position: Int, data: E) -> TypedLayoutParams<E> = { _, _ -> generateTypedDefaultLayoutParams() }) = addTypedListItems(position, list, layoutParamsGenerator)

    /**
     * spanCountOf gives the value a full-row spanSize needs, for example 4 for a four-column
     * binding.
     */
    companion object {
        /** [binding] 的列数，用作占满一行的 spanSize */
        @JvmStatic
        fun spanCountOf(binding: AbsGridSpanRecyclerViewBinding<*>): Int = binding.spanCount
    }
}
