/*
 * Moves a menu view along with the scrolling of a RecyclerView. Once anchorPosition is set to zero
 * or more, onScrolled picks a case and translateDomainMenu shifts the menu by a share of dy.
 */
package com.torleren.ui.main.v9.main

import android.view.View
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 主页滚动时，处理分区菜单联动滚动的滚动监听
 *
 */
open class MainMenuScrollListener(mainRecyclerView: RecyclerView, protected val domainMenu: View) :
    RecyclerView.OnScrollListener() {
    /**
     * The cast throws if the list has no LinearLayoutManager when this listener is built.
     */
    private val layoutManager: LinearLayoutManager = mainRecyclerView.layoutManager as LinearLayoutManager
    internal var anchorPosition = -1// 分区菜单吸顶时所在RV的position

    init {
        // 菜单高度变化时，按高度差补偿平移量
        domainMenu.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            domainMenu.translationY = domainMenu.translationY + (oldBottom - oldTop - (bottom - top))
        }
    }

    /**
     * 平移分区菜单，平移量限制在 -分区菜单高度 与 0 之间
     * @param dy Int
     */
    open fun translateDomainMenu(dy: Int) {
        val minTranslation = -domainMenu.measuredHeight.toFloat()
        val orgTranslation = domainMenu.translationY
        // With height 100, translation -20 and dy 36, the result is 0; with dy -360 it is -220,
        // clamped to -100.
        val toTranslation =
            MathUtils.clamp((orgTranslation + dy / 1.8f), minTranslation, 0f)
        if (orgTranslation != toTranslation) {
            domainMenu.translationY = toTranslation
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The default of -1 keeps the menu still.
        if (anchorPosition < 0) return
        if (dy == 0) {
            // MIN_VALUE clamps to minus the menu height and MAX_VALUE clamps to 0, so the menu
            // snaps to one end.
            translateDomainMenu(
                if (layoutManager.findFirstVisibleItemPosition() <= anchorPosition)
                    Int.MIN_VALUE
                else
                    Int.MAX_VALUE
            )
        } else if (dy > 0 && layoutManager.findFirstCompletelyVisibleItemPosition() > anchorPosition + 1) {
            // Scrolling down moves the menu only once the first fully visible item is past
            // anchorPosition + 1.
            translateDomainMenu(dy)
        } else if (dy < 0 && layoutManager.findFirstVisibleItemPosition() <= anchorPosition) {
            // Scrolling up moves it only while the first visible item is at or before the anchor.
            translateDomainMenu(dy)
        }
    }
}
