package com.torleren.util.recyclerview

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 布局参数记录 item 应由哪个 binder（[ItemViewDelegate]）绑定
 */
interface BinderClassHolder {
    val binderClazz: Class<out ItemViewDelegate<*, *>>?
}

/**
 * 为 [type] 一对多注册 [binders]：每个 item 由 [layoutParamsMap] 中其布局参数的
 * [BinderClassHolder.binderClazz] 选择 binder；没有记录或不在 [binders] 中时用第一个
 */
fun <T : Any> registerBinderClasses(
    adapter: MultiTypeAdapter,
    type: Class<T>,
    binders: Array<ItemViewDelegate<T, *>>,
    layoutParamsMap: Map<Any, BinderClassHolder>,
) {
    adapter.register(type).to(*binders).withLinker { _, item ->
        val clazz = layoutParamsMap[item]?.binderClazz
        // binders are mostly anonymous subclasses of the recorded class: match by instance
        binders.indexOfFirst { clazz != null && clazz.isInstance(it) }.coerceAtLeast(0)
    }
}
