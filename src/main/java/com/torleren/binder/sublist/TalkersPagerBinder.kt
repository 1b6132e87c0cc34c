/*
 * Concrete sublist binder for the ItemMainTalkersPagerBinding layout. Its contentList is the inner
 * RecyclerView and its indicatorContainer hosts a LinearIndicator, so subclasses only need to
 * supply the item delegate.
 */
package com.torleren.binder.sublist

import androidx.recyclerview.widget.RecyclerView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding
import com.torleren.util.kotlin.ViewBindingDelegate

/**
 * 使用[ItemMainTalkersPagerBinding]展示线性列表内容。
 *
 * @param showIndicator 是否展示指示器。
 */
abstract class TalkersPagerBinder<E : Any, T : BaseSublistBinder.DataHolder<E>>(showIndicator: Boolean = true) :
    BaseSublistBinder<E, T, ItemMainTalkersPagerBinding>(ItemMainTalkersPagerBinding::inflate) {

    // 指示器
    override val ViewBindingHolder<T, ItemMainTalkersPagerBinding>.indicatorAnim: SublistIndicatorListener by ViewBindingDelegate<T, ItemMainTalkersPagerBinding, SublistIndicatorListener>(R.id.itemSublistIndicatorAnim) {
        // Builds the indicator from the holder using the constructor's showIndicator flag. The
        // delegate is keyed by the itemSublistIndicatorAnim id.
        createIndicator(it, showIndicator)
    }

    override val ViewBindingHolder<T, ItemMainTalkersPagerBinding>.rvContent: RecyclerView
        get() = binding.contentList

    /**
     * Override this to use another indicator, such as NO_OP.
     */
    protected open fun createIndicator(holder: ViewBindingHolder<T, ItemMainTalkersPagerBinding>, showIndicator: Boolean): SublistIndicatorListener {
        return LinearIndicator(holder.binding.indicatorContainer, showIndicator)
    }
}
