/*
 * Fixes the parameter type to BinderLayoutParams<*> and hides the untyped add overloads and
 * createLayoutParams. In their place come addTypedSingleItem and addTypedListItems, which require
 * parameters whose type argument matches the item type. Both typed methods forward to the
 * AbsLpRecyclerViewAdapter add methods, so the list insertion and map storage work as in the base
 * class. The two generate helpers build parameters with no delegate class and let the caller fill
 * them in through an initializer.
 */
package com.torleren.util.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * 通过含类型信息的[MultiTypeLpRecyclerViewAdapter.BinderLayoutParams]添加数据的适配器。
 */
abstract class TypedMultiTypeLpRecyclerViewAdapter(
    contentView: RecyclerView,
    list: MutableList<Any> = ArrayList()
) : MultiTypeLpRecyclerViewAdapter<MultiTypeLpRecyclerViewAdapter.BinderLayoutParams<*>>(
    contentView,
    list
) {

    /**
     * 生成未指定数据类型的默认[BinderLayoutParams]，其数据类型为[Any]
     */
    protected inline fun generateTypedDefaultLayoutParams(initializer: BinderLayoutParams<Any>.() -> Unit = {}): BinderLayoutParams<Any> {
        // also runs the initializer on the new object and returns that same object; the default
        // initializer leaves it unchanged.
        return BinderLayoutParams<Any>(null).also(initializer)
    }

    /**
     * 生成指定数据类型的默认[BinderLayoutParams]
     */
    protected inline fun <T> generateTypedLayoutParams(initializer: BinderLayoutParams<T>.() -> Unit): BinderLayoutParams<T> {
        // This helper has no default initializer, so T is given explicitly or inferred from the
        // initializer.
        return BinderLayoutParams<T>(null).also(initializer)
    }

    @Deprecated(
        "use generateTypedDefaultLayoutParams function",
        ReplaceWith("generateTypedDefaultLayoutParams()"),
        DeprecationLevel.HIDDEN
    )
    /**
     * Returns a new object on each call, so items never share parameters through this path.
     */
    override fun createLayoutParams(): BinderLayoutParams<*> {
        return BinderLayoutParams<Any>(null)
    }

    @Deprecated(
        "use addTypedSingleItem function",
        ReplaceWith("addTypedSingleItem(position, item, layoutParams)"),
        DeprecationLevel.HIDDEN
    )
    override fun addSingleItem(position: Int, item: Any, layoutParams: BinderLayoutParams<*>) {
        // Only forwards to the base class; it is hidden from Kotlin callers, who use
        // addTypedSingleItem instead.
        super.addSingleItem(position, item, layoutParams)
    }

    /**
     * 添加类型化的数据
     *
     * @param[position][AbsLpRecyclerViewAdapter.addSingleItem]
     * @param[item][AbsLpRecyclerViewAdapter.addSingleItem]
     * @param[layoutParams][AbsLpRecyclerViewAdapter.addSingleItem]
     * @see[addSingleItem]
     */
    open fun <T : Any> addTypedSingleItem(
        position: Int = items.size,
        item: T,
        layoutParams: BinderLayoutParams<T> = BinderLayoutParams(null)
    ) {
        // The default layoutParams is evaluated on each call, so every item gets its own object
        // with no delegate class. The super call goes straight to AbsLpRecyclerViewAdapter.
        super.addSingleItem(position, item, layoutParams)
    }

    @Deprecated(
        "use addTypedListItems function",
        ReplaceWith("addTypedListItems(position, data, layoutParamsGenerator)"),
        DeprecationLevel.HIDDEN
    )
    override fun <E> addListItems(
        position: Int,
        list: List<E>,
        layoutParamsGenerator: (index: Int, item: E) -> BinderLayoutParams<*>
    ) {
        // Only forwards to the base class; it is hidden from Kotlin callers, who use
        // addTypedListItems instead.
        super.addListItems(position, list, layoutParamsGenerator)
    }

    /**
     * 添加类型化的数据列表
     * @param[position][AbsLpRecyclerViewAdapter.addListItems]
     * @param[list][AbsLpRecyclerViewAdapter.addListItems]
     * @param[layoutParamsGenerator][AbsLpRecyclerViewAdapter.addListItems]
     */
    open fun <E> addTypedListItems(
        position: Int = items.size,
        list: List<E>,
        layoutParamsGenerator: (index: Int, item: E) -> BinderLayoutParams<E> = { _, _ -> BinderLayoutParams(null) }
    ) {
        // A BinderLayoutParams<E> is accepted where BinderLayoutParams<*> is expected. The default
        // generator creates one new object per element.
        super.addListItems(position, list, layoutParamsGenerator)
    }
}
