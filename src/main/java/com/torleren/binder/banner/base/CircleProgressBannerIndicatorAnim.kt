/*
 * Shows the banner position as a page-number label and a circular progress view. bind sets the
 * progress maximum to the item count and the current value to 1. Each scroll callback then moves
 * both views to the page nearest the viewport.
 */
package com.torleren.binder.banner.base

import android.view.View
import android.widget.TextView
import com.torleren.view.CircleProgressView

open class CircleProgressBannerIndicatorAnim<Flash>(private val tvProgress: TextView, private val progress: CircleProgressView) : BannerIndicatorListener<Flash>() {

    override fun show() {
        tvProgress.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
    }

    var flashes: List<Flash>? = null

    override fun bind(flashes: List<Flash>?) {
        this.flashes = flashes
        // A null list gives a maximum of 0.
        val size = flashes?.size ?: 0
        progress.setMax(size)
        progress.setCurrent(1)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val flashes = flashes?.takeIf { it.isNotEmpty() } ?: return
        // An offset past one half counts as the next page, and the modulo wraps a looping pager.
        // Example: 3 items at position 2 with offset 0.7 gives (2+1)%3 = 0, so the label shows
        // "1".
        val pageIndex = (position + if (positionOffset > 0.5f) 1 else 0) % flashes.size
        tvProgress.text = (pageIndex + 1).toString()
        progress.setCurrent(pageIndex + 1)
    }

    override fun onPageSelected(position: Int) = Unit
}
