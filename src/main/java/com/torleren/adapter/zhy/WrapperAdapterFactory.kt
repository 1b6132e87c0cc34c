/*
 * Two Java-static entry points, wrap and create; both simply call the wrap extension.
 */
package com.torleren.adapter.zhy

import androidx.recyclerview.widget.RecyclerView

/**
 * 创建[WrapperAdapter]。
 */
object WrapperAdapterFactory {

    @JvmStatic
    fun wrap(adapter: RecyclerView.Adapter<*>): WrapperAdapter = adapter.wrap()

    @JvmStatic
    fun create(adapter: RecyclerView.Adapter<*>): WrapperAdapter = adapter.wrap()
}
