/*
 * Limits the layout parameters to BinderLayoutParams, which can hold an ItemViewDelegate class for
 * their item. The default parameters it creates hold no class. registerBinders passes the binders
 * on to registerBinderClasses together with the per-item parameter map.
 */
package com.torleren.util.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.util.recyclerview.AbsLpRecyclerViewAdapter.LayoutParams

/**
 * # 带[LayoutParams]的多类型Binder适配器
 * 布局参数实现了[BinderClassHolder]，可记录item对应的[ItemViewDelegate]类型。
 *
 * @param[contentView]
 * @param[list]
 */
abstract class MultiTypeLpRecyclerViewAdapter<LP : MultiTypeLpRecyclerViewAdapter.BinderLayoutParams<*>>(
    contentView: RecyclerView,
    list: MutableList<Any> = ArrayList()
) : AbsLpRecyclerViewAdapter<LP>(contentView, list) {

    /**
     * 注册[ItemViewDelegate]，并传入布局参数表[layoutParamsMap]。
     *
     * @param type 所有items的共同基类
     * @param binders items
     */
    protected fun <T> MultiTypeAdapter.registerBinders(
        type: Class<T>,
        binders: Array<ItemViewDelegate<T, *>>
    ) where T : Any {
        // layoutParamsMap is passed as a reference to the live map, so items added after
        // registration are also in it.
        registerBinderClasses(this, type, binders, layoutParamsMap)
    }

    /**
     * ## 带[BinderClassHolder]的布局参数
     */
    override fun createLayoutParams(): LP {
        // The delegate class starts as null; the unchecked cast assumes LP accepts a
        // BinderLayoutParams<Any>.
        @Suppress("UNCHECKED_CAST")
        return BinderLayoutParams<Any>(null) as LP
    }

    /**
     * ## 记录item对应的[ItemViewDelegate]类型的布局参数
     */
    open class BinderLayoutParams<T>(
        binderClazz: Class<out ItemViewDelegate<T, *>>?
    ) : LayoutParams(), BinderClassHolder {
        /**
         * Mutable, so a delegate class can be set after the item is added.
         */
        override var binderClazz: Class<out ItemViewDelegate<T, *>>? = binderClazz
    }
}
