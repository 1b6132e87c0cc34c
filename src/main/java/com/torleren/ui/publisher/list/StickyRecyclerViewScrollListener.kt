/*
 * Mirrors the nearest section header of a RecyclerView into a separate overlay ViewGroup, so that
 * the header stays pinned while the list scrolls. On each scroll, onScrolled walks back from the
 * first visible row to the closest position the isStickyHeader predicate accepts.
 * updateStickyHeader then reuses or recreates a holder in the overlay and binds that position. A
 * translation step hides the overlay, aligns it with the real header row, or pushes it up as the
 * next header arrives. Only lists with a LinearLayoutManager are handled.
 */
package com.torleren.ui.publisher.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.component_list.R

class StickyRecyclerViewScrollListener(
    private val stickyViewGroup: ViewGroup,
    private val isStickyHeader: (position: Int) -> Boolean,
) : RecyclerView.OnScrollListener() {

    private fun updateStickyHeader(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int) {
        val stickyViewChild = stickyViewGroup.getChildAt(0)

        // The holder is kept in the overlay child's tag so later scrolls can reuse it; with no
        // child or no tag this is null.
        var stickyViewHolder = stickyViewChild?.getTag(R.id.viewTag_viewHolder) as? RecyclerView.ViewHolder

        val itemViewType = adapter.getItemViewType(position)

        // A null holder never equals an item type, so the first call always creates a holder; a
        // holder of the same type is only rebound.
        if (!(stickyViewHolder?.itemViewType == itemViewType)) {
            // 类型不同，需要重新创建
            // 清除原有的item
            if (stickyViewChild != null) {
                stickyViewGroup.removeView(stickyViewChild)
                // 回调stickyViewHolder离开window
                stickyViewHolder?.let(adapter::onViewDetachedFromWindow)
            }

            // 创建holder
            stickyViewHolder = adapter.createViewHolder(stickyViewGroup, itemViewType)
            // 设置到stickyView
            stickyViewGroup.addView(stickyViewHolder.itemView)
            // onAttach
            adapter.onViewAttachedToWindow(stickyViewHolder)
            // requestLayout
            stickyViewHolder.itemView.requestLayout()
            // 缓存关联
            stickyViewHolder.itemView.setTag(R.id.viewTag_viewHolder, stickyViewHolder)
        }

        // 绑定holder
        adapter.bindViewHolder(stickyViewHolder, position)
    }

    /**
     * Example: with headers at 0 and 5 and row 7 first visible, the backward search picks 5; if no
     * row from 7 down to 0 is a header, the overlay is hidden. The search may call the predicate
     * once per earlier row on every scroll.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 获取adapter
        val adapter = recyclerView.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
        // 获取layoutManager
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // 获取第一个可见的item位置
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // 如果第一个可见的item位置小于0，说明没有内容显示
        if (firstVisibleItemPosition < 0) return

        // 从第一个可见的item位置开始，找到最近一个粘性的header
        val stickyHeaderPosition =
            firstVisibleItemPosition.downTo(0).firstOrNull(isStickyHeader) ?: run {
                // 没找到，隐藏stickyView
                stickyViewGroup.visibility = View.GONE
                return
            }

        // 找到了，显示stickyView
        stickyViewGroup.visibility = View.VISIBLE
        // 刷新stickyView内容
        updateStickyHeader(adapter, stickyHeaderPosition)

        // First case: the header row is itself the first fully visible row, so the overlay is
        // hidden. Second case: the header is the partly scrolled-off first row, so the overlay
        // follows its top minus its top margin (top -30 gives -30). Otherwise the next header in
        // view pushes the overlay up by its top minus margin minus overlay height, capped at 0
        // (top 80 and height 100 give -20; top 150 gives 0).
        val doTranslateY: () -> Unit = {
            val firstCompletelyVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            stickyViewGroup.translationY = when {
                // 找到的sticky header的位置大于等于第一个完全可见的item位置，说明想要sticky的item变成了主导，隐藏stickyView
                stickyHeaderPosition >= layoutManager.findFirstCompletelyVisibleItemPosition() -> {
                    // When no row is fully visible, the position is -1, which also lands here and
                    // hides the overlay.
                    stickyViewGroup.visibility = View.GONE
                    0f
                }
                // 找到的sticky header就是第一个可见的item
                stickyHeaderPosition == firstVisibleItemPosition -> {
                    // 获取stickyHeader的holder
                    val stickyHeader =
                        recyclerView.findViewHolderForAdapterPosition(stickyHeaderPosition)
                    // 设置translateY为holder顶部位置减去上外边距，即正常位置
                    stickyHeader?.itemView?.let { itemView ->
                        itemView.top.toFloat()
                            .minus((itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    } ?: 0f
                }

                else -> {
                    // 从第一个完全可见的位置开始，找到最近的一个sticky header
                    (firstCompletelyVisibleItemPosition..layoutManager.findLastVisibleItemPosition()).firstOrNull(
                        isStickyHeader
                    )?.let {
                        // 获取sticky header的holder以便获取偏移
                        recyclerView.findViewHolderForAdapterPosition(it)
                            ?.let { nextStickyHeader ->
                                nextStickyHeader.itemView.top
                                    .minus((nextStickyHeader.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                                    .minus(stickyViewGroup.measuredHeight)
                                    .coerceAtMost(0)
                                    .toFloat()
                            }
                    } ?: 0f // 没找到，不偏移
                }
            }
        }

        // 检查stickyView是否布局
        if (ViewCompat.isLaidOut(stickyViewGroup) && !stickyViewGroup.isLayoutRequested) {
            // measuredHeight is read in the third case, so the translation runs now only when the
            // overlay is laid out with no layout pending; a freshly added or rebound holder may
            // not be.
            doTranslateY()
        } else {
            stickyViewGroup.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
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
                        // The listener removes itself first so that it fires only once, for the
                        // layout pass that follows this scroll.
                        v.removeOnLayoutChangeListener(this)
                        doTranslateY()
                    }
                })
        }
    }
}
