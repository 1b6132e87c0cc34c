/*
 * Ties a SwipeRefreshLayout to an AppBarLayout so that pull-to-refresh is enabled only while the
 * bar sits at offset zero, fully expanded.
 */
package com.google.android.material.appbar

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * [AppBarLayout]监听到offset改变时，连带修改[SwipeRefreshLayout]的interceptable状态。
 * 此时，刷新控制和容器内的列表自滚动不会冲突。
 */
fun AppBarLayout.addOnOffsetChangedSwipeRefreshEnable(refresher: SwipeRefreshLayout) {
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        refresher.isEnabled = verticalOffset == 0
    })
}
