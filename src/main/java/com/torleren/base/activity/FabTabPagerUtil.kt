/*
 * Hides an optional image view while a RecyclerView scrolls forward and shows it again otherwise.
 */
package com.torleren.base.activity

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * [FabTabPagerUtil]
 * 提供基于[TabPagerActivity]的逻辑抽取
 */
class FabTabPagerUtil {

    companion object {
        /**
         * 绑定[RecyclerView]的列表滚动行为到[imageView].
         */
        @JvmStatic
        fun bindScrollToFab(recyclerView: RecyclerView, imageView: ImageView?) {
            if (null == imageView) return
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(view, dx, dy)
                    // Any positive dy, e.g. 12, hides the view; zero or negative, e.g. -5, shows
                    // it, so scrolling back reveals it.
                    imageView.visibility = if (dy > 0) View.GONE else View.VISIBLE
                }
            })
        }
    }
}
