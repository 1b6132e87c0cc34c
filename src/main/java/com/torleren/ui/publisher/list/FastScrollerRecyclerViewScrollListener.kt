/*
 * Slides a letter-index container in and out as a RecyclerView scrolls, and checks the letter that
 * matches the top of the list. The container starts pushed down by its own height, which hides it.
 * This happens at once if the container is already laid out, and otherwise after its first layout.
 * Once stickyPosition is set to 0 or more, each scroll event moves translationY between 0 (shown)
 * and the container height following dy. updateCheckedItem then finds the TalkerPinyin header at
 * or before the first fully visible row and checks the Checkable child whose view id equals that
 * header's indicator char code.
 */
package com.torleren.ui.publisher.list

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.binder.TalkerPinyin

/**
 * Fast Scroller RecyclerView滚动时字母预览框效果
 *
 * @property container 预览框容器
 * @property items 列表数据
 */
class FastScrollerRecyclerViewScrollListener(
    private val container: ViewGroup,
    private val items: List<Any>
) : RecyclerView.OnScrollListener() {
    /**
     * 容器开始显示的列表位置，由使用者配置；小于0时不处理滚动。
     */
    var stickyPosition = RecyclerView.NO_POSITION
    /**
     * The last position handled; repeated scroll events at the same position skip the lookup.
     */
    private var checkedPosition = RecyclerView.NO_POSITION
    init {
        if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
            container.translationY = container.measuredHeight.toFloat()
        } else {
            // 应用translationY到layout后节点上。
            container.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself so that only the first layout hides the container, and later
                    // layouts leave a shown container in place.
                    v.removeOnLayoutChangeListener(this)
                    container.translationY = container.measuredHeight.toFloat()
                }
            })
        }
    }

    private fun updateCheckedItem(position: Int) {
        // Positions outside items, including NO_POSITION (-1) when no row is fully visible, are
        // ignored. checkedPosition is stored before the search, so a position with no header
        // before it is not searched again.
        if (position !in items.indices || checkedPosition == position) return
        checkedPosition = position

        var index = position
        if (items[index] !is TalkerPinyin) {
            // 如果不是字母项，则向前查找最近的字母项。
            val iterator = items.listIterator(position)
            // Walks backwards from position, where previousIndex is the index that previous()
            // returns next. For items [header, x, y] and position 2, it visits x and then header,
            // ending with index 0. Reaching the list start without a header returns without
            // checking anything.
            do {
                if (!iterator.hasPrevious()) return
                index = iterator.previousIndex()
            } while (iterator.previous() !is TalkerPinyin)
        }

        val item = items[index] as? TalkerPinyin ?: return
        (container.findViewById<View>(item.indicatorChar.code) as? Checkable)?.isChecked = true
    }

    private fun moveContainer(layoutManager: LinearLayoutManager, dy: Int) {
        // A dy of 0 also arrives after a layout pass. In that case the container snaps fully shown
        // when the first visible row is past stickyPosition, and fully hidden otherwise.
        if (dy == 0) {
            // 根据第一个可见位置决定显示或隐藏container
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val newTranslationY =
                (if (firstVisiblePosition > stickyPosition) 0F else container.measuredHeight.toFloat())
            if (container.translationY != newTranslationY) {
                container.translationY = newTranslationY
            }
        } else if (layoutManager.findLastVisibleItemPosition() >= stickyPosition && dy > 0) {
            // 往上滚时减少container的translationY
            val newTranslationY = MathUtils.clamp(
                container.translationY - dy,
                0F,
                container.measuredHeight.toFloat()
            )
            if (container.translationY != newTranslationY)
                container.translationY = newTranslationY
        } else if (layoutManager.findFirstVisibleItemPosition() < stickyPosition && dy < 0) {
            // 往下滚时增大container的translationY
            val newTranslationY = MathUtils.clamp(
                container.translationY - dy,
                0F,
                container.measuredHeight.toFloat()
            )
            if (container.translationY != newTranslationY)
                container.translationY = newTranslationY
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)
        // 不允许更新。
        if (stickyPosition < 0) return
        val layoutManager = view.layoutManager as LinearLayoutManager

        moveContainer(layoutManager, dy)

        // Uses only a completely visible row, so a half-hidden row at the top does not pick the
        // letter.
        updateCheckedItem(layoutManager.findFirstCompletelyVisibleItemPosition())
    }
}
