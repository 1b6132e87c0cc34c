/*
 * Binds an item by handing parts of it to child binders. Each child is paired with a selector that
 * picks the child bean from the item and one that picks the child holder from the parent holder.
 * Children are bound in the order they were added, before the parent's own binding. Attach,
 * detach, recycle and failed-recycle calls reach each child after the parent handles them, and
 * creation reaches children that are BaseBinders. A flag keeps children from being bound twice
 * when the payload bind falls through to the payload-free bind.
 */
package com.torleren.binder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.adapter.ViewHolder
import kotlin.reflect.typeOf

/**
 * binder的组合
 */
abstract class CompositeBinder<T : Any, VH : ViewHolder<T>> : BaseBinder<T, VH>() {
    /**
     * Stores the selectors and binder in erased form, so children of different types can share one
     * list.
     */
    private class ChildBinding<ParentT : Any, ParentVH, ChildT, ChildVH : RecyclerView.ViewHolder>(
        val childBinder: ItemViewDelegate<ChildT, ChildVH>, // Child·Binder
        val childBeanField: (ParentT) -> ChildT, // Child·Bean 选择器
        val childHolderField: (ParentVH) -> ChildVH, // Child·Holder 选择器
        val binderAllowNullBean: Boolean = false // 是否允许传递空的Bean，如果为true，[childBinder]可以自己决定如何处理空的Bean，默认情况下如果Bean为null，则隐藏ChildView。
    )

    private val childBinders = mutableListOf<ChildBinding<T, VH, Any?, RecyclerView.ViewHolder>>()

    /**
     * The nullability of ChildT decides the null handling. A selector typed (T) -> String? lets
     * the child binder receive null beans, while (T) -> String makes a null bean hide the child
     * view.
     */
    inline fun <reified ChildT, ChildViewHolder : RecyclerView.ViewHolder> addChild(
        noinline beanSelector: (T) -> ChildT,
        noinline holderSelector: (VH) -> ChildViewHolder,
        childBinder: ItemViewDelegate<ChildT, ChildViewHolder>
    ) {
        // ChildT可空时允许传递空的Bean
        addChildBinder(beanSelector, holderSelector, childBinder, typeOf<ChildT>().isMarkedNullable)
    }

    /**
     * 添加子Binder
     * @param beanSelector 选择子Bean
     * @param holderSelector 选择子[CVH]
     * @param childBinder Child·Binder
     * @param allowNullBean 是否允许传递空的Bean，如果为true，[childBinder]可以自己决定如何处理空的Bean，
     *  默认情况下如果Bean为null，则隐藏ChildView，并且不调用[childBinder]的绑定。
     */
    @Suppress("UNCHECKED_CAST")
    fun <CT, CVH : RecyclerView.ViewHolder> addChildBinder(
        beanSelector: (T) -> CT?,
        holderSelector: (VH) -> CVH,
        childBinder: ItemViewDelegate<CT, CVH>, allowNullBean: Boolean = false
    ) {
        // The casts only erase types. Each child binder still receives beans only from its own
        // selector and holders only from its own holder selector.
        val binding = ChildBinding(
            childBinder = childBinder as ItemViewDelegate<Any?, RecyclerView.ViewHolder>,
            childBeanField = beanSelector as (T) -> Any?,
            childHolderField = holderSelector as (VH) -> RecyclerView.ViewHolder,
            binderAllowNullBean = allowNullBean
        )
        childBinders.add(binding)
    }

    /**
     * 反向绑定开关，
     *  true：正在带payloads的绑定中依次绑定[childBinders]，
     *  false：由不带payloads的绑定依次绑定[childBinders]。
     */
    private var bindingChild = false

    /**
     * 主动绑定
     */
    override fun onBindViewHolder(holder: VH, item: T, payloads: List<Any>) {
        bindingChild = true
        // Set before the children bind, so selectors and child binders that read the parent holder
        // see the new item.
        holder.item = item
        childBinders.forEach { bindChild(it, holder, item, payloads) }
        // This may fall through to the payload-free bind below. bindingChild is still true then,
        // so the children are not bound a second time.
        super.onBindViewHolder(holder, item, payloads)
        bindingChild = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewHolderCreated(holder: VH, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        // Only children that are BaseBinders get the creation hook. It runs on the same thread as
        // the parent's, and is given the child view's own parent when it has one, otherwise the
        // list parent.
        childBinders.forEach {
            (it.childBinder as? BaseBinder<Any, ViewHolder<Any>>)?.apply {
                val childHolder = it.childHolderField(holder)
                val parentView = childHolder.itemView.parent as? ViewGroup
                val holderParent = parentView ?: parent
                onViewHolderCreated(childHolder as ViewHolder<Any>, holderParent)
            }
        }
    }

    /**
     * 被动绑定
     */
    override fun onBindViewHolder(holder: VH, item: T) {
        if (!bindingChild) {
            // Reached when this bind is called directly rather than through the payload bind, so
            // the children get an empty payload list.
            childBinders.forEach { bindChild(it, holder, item, emptyList()) }
        }
        super.onBindViewHolder(holder, item)
    }

    private fun bindChild(
        child: ChildBinding<T, VH, Any?, RecyclerView.ViewHolder>,
        holder: VH, item: T, payloads: List<Any>
    ) {
        val childBean = child.childBeanField(item)
        val childHolder = child.childHolderField(holder)
        // Example: with allowNullBean false and a selector returning null, the child view becomes
        // GONE and its binder is not called. A non-null value shows the view and binds it. With
        // allowNullBean true the view is shown and the binder gets the bean even when it is null.
        if (child.binderAllowNullBean) {// 允许Bean为空，就当是正常的来
            childHolder.itemView.visibility = View.VISIBLE
            child.childBinder.onBindViewHolder(childHolder, childBean, payloads)
        } else if (childBean != null) {//不允许Bean为空，但是Bean不为空，绑定
            childHolder.itemView.visibility = View.VISIBLE
            child.childBinder.onBindViewHolder(childHolder, childBean, payloads)
        } else {//不允许Bean为空，但是Bean为空，不绑定，直接隐藏
            childHolder.itemView.visibility = View.GONE
        }
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // Children are visited in the order they were added, so they see attach events in the same
        // order as they were bound.
        childBinders.forEach {
            // Forwards the call to each child's holder after the parent's own.
            it.childBinder.onViewAttachedToWindow(it.childHolderField(holder))
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        childBinders.forEach {
            it.childBinder.onViewDetachedFromWindow(it.childHolderField(holder))
        }
    }

    /**
     * 自身或任一子Binder返回true时返回true，每个子Binder都会被调用。
     */
    override fun onFailedToRecycleView(holder: VH): Boolean {
        var res = super.onFailedToRecycleView(holder)
        childBinders.forEach {
            res = res or it.childBinder.onFailedToRecycleView(it.childHolderField(holder))
        }
        return res
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        childBinders.forEach {
            it.childBinder.onViewRecycled(it.childHolderField(holder))
        }
    }
}
