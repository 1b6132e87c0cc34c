/*
 * Tab container that, while the user swipes between channel pages, moves the main bottom bar
 * toward hidden when the target channel id is in needHideBottomBarChannelId and toward shown
 * otherwise. onAttach resolves the listener, and the page-change listener added in
 * onViewCreatedImpl turns each scroll step into an offset for moveBottomBar. Whether the bar was
 * showing when the drag began decides if the page being left counts as one with a hidden bar.
 */
package com.torleren.ui.main.tabMain

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.torleren.ui.main.MainBottomBarListener
import kotlin.math.abs

class TabMainFragment : BaseTabMainFragment() {

    private val needHideBottomBarChannelId = intArrayOf(-6)

    private var mainBottomBarListener: MainBottomBarListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // nearest ancestor fragment implementing the listener, otherwise the host, then the activity
        var listener: Any? = parentFragment
        while (listener is Fragment && listener !is MainBottomBarListener) {
            listener = listener.parentFragment
        }
        if (listener == null) {
            listener = host
            if (listener != null && listener !is MainBottomBarListener) {
                listener = activity
                if (listener !is MainBottomBarListener) {
                    listener = null
                }
            }
        }
        // Null when no ancestor fragment, host or activity implements MainBottomBarListener, and
        // then onPageScrolled skips all bar handling.
        mainBottomBarListener = listener as MainBottomBarListener?
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedImpl(view, savedInstanceState)
        mContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            //上次选中位置
            private var selectedPosition = 0
            private var lastOffset = 0.0f
            private var bottomBarShownOnDrag = false

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Captured at drag start: if the bar was visible then, the page being left is
                    // not treated as a hidden-bar channel.
                    bottomBarShownOnDrag = mainBottomBarListener?.isBottomBarShown == true
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mainBottomBarListener?.apply {
                    var current = position
                    // pos is the settled page. It is read again from currentItem when the scroll
                    // rests at offset 0 or when the offset jumps by more than half, as it does
                    // when position moves to a neighbouring page. Otherwise the last settled value
                    // is kept.
                    val pos = if (positionOffset == 0.0f || abs(lastOffset - positionOffset) > 0.5f) {
                        mContent.currentItem.apply {
                            selectedPosition = this
                        }
                    } else {
                        selectedPosition
                    }.also {
                        lastOffset = positionOffset
                    }
                    // position is the left-hand page of the pair on screen, so when it equals the
                    // settled page mid-swipe, the target is the page to its right.
                    if (pos == current && positionOffset != 0f) {
                        current++
                    }
                    val curr = !bottomBarShownOnDrag && (mAdapter.getChannel(pos).id in needHideBottomBarChannelId)
                    val next = mAdapter.getChannel(current).id in needHideBottomBarChannelId
                    // Example: settled on page 2 of a hidden channel, with the bar hidden at drag
                    // start, swiping right to a normal channel gives position 2, offset 0.3 and
                    // current 3. curr is true and next is false, so the pos < current branch
                    // yields 1 - 0.3 = 0.7 with show true.
                    val offset = if (pos == current) {
                        if (next) 1f else 0f
                    } else if (curr && next) {
                        1f
                    } else if (next && pos < current) {
                        positionOffset
                    } else if (curr && pos > current) {
                        positionOffset
                    } else if (curr && pos < current) {
                        1 - positionOffset
                    } else if (next && pos > current) {
                        1 - positionOffset
                    } else {
                        0f
                    }
                    // The bar is asked to show whenever the target page is not in the hide list,
                    // along with the fraction computed above.
                    moveBottomBar(offset = offset, show = !next)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val TAG = "KW_TabMainFragment"
    }
}
