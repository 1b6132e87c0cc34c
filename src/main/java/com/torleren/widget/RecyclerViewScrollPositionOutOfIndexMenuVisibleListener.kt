/*
 * On every scroll event the first visible position is compared with targetIndex and the icon alpha
 * is set to 255 or 0. Only a LinearLayoutManager is handled; with any other layout manager the
 * icon is left as it is.
 */
package com.torleren.widget

import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty0

/**
 * 列表滚过第[updateIndex]项(如搜索栏所在的Section)后显示菜单项图标，滚回时隐藏(透明)。
 * [menuItem] 每次滚动时读取，菜单晚于列表创建时也能生效。
 */
class RecyclerViewScrollPositionOutOfIndexMenuVisibleListener(
    private val menuItem: KProperty0<MenuItem?>
) : RecyclerView.OnScrollListener() {

    /** 负数表示没有目标项，菜单图标始终显示 */
    private var targetIndex = 0

    fun updateIndex(index: Int) {
        targetIndex = index
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // E.g. targetIndex 2: first visible 3 shows the icon, first visible 2 hides it; an empty
        // list gives -1 and hides it.
        val outOfIndex = targetIndex < 0 || layoutManager.findFirstVisibleItemPosition() > targetIndex
        menuItem.get()?.icon?.alpha = if (outOfIndex) 255 else 0
    }
}
