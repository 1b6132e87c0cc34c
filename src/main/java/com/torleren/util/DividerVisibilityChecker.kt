/*
 * Decides for each divider whether to hide it, from the adapter's item count and view types.
 */
package com.torleren.util

import androidx.recyclerview.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration

/**
 * 列表分割线显示规则：最后一项之后、以及类型不同的相邻两项之间不画分割线。
 * [adapterProvider] 给出当前的列表适配器，没有适配器时不画。
 */
class DividerVisibilityChecker(private val adapterProvider: () -> RecyclerView.Adapter<*>?) :
    FlexibleDividerDecoration.VisibilityProvider {

    override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
        val adapter = adapterProvider() ?: return true
        // The first test also keeps position + 1 in range: with 5 items, position 4 hides at once
        // and no type is asked for position 5.
        return position >= adapter.itemCount - 1 ||
                adapter.getItemViewType(position) != adapter.getItemViewType(position + 1)
    }
}
