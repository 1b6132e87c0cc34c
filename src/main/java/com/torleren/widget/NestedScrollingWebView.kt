/*
 * All NestedScrollingChild methods delegate to a NestedScrollingChildHelper, and onTouchEvent
 * splits each vertical drag. DOWN resets the gesture state and starts a vertical nested scroll; a
 * MOVE past the touch slop first offers the delta to the parent, then either lets the WebView
 * scroll with what is left and reports the remainder, or hands all of it to the parent. UP and
 * CANCEL end the drag and stop the nested scroll.
 */
package com.torleren.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A JsBridge WebView that takes part in nested scrolling, so that a parent such as a
 * CoordinatorLayout or a bottom sheet scrolls with it: vertical drags are offered to the parent
 * first, the page scrolls by what is left, and what the page can't take goes back to the parent.
 */
open class NestedScrollingWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : ObservableWebView(context, attrs, defStyleAttr), NestedScrollingChild {

    private val childHelper = NestedScrollingChildHelper(this)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Reused out-arrays filled by the helper; index 1 holds the vertical value.
     */
    private val scrollConsumed = IntArray(2)
    private val scrollOffset = IntArray(2)
    private var lastY = 0
    /**
     * Total distance the parent has moved this view in the window during the gesture; it is added
     * to each event's y so the WebView sees coordinates as if the view had not moved.
     */
    private var nestedOffsetY = 0
    private var dragging = false

    /**
     * The init block follows the childHelper property, so the overridden setter already has a
     * helper to write to.
     */
    init {
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A copy is shifted because offsetLocation changes the event; every path recycles the copy
        // and leaves the caller's event untouched.
        val tracked = MotionEvent.obtain(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                nestedOffsetY = 0
                lastY = event.y.toInt()
                dragging = false
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.y.toInt()
                // Positive when the finger moves up; e.g. lastY 500 and y 480 give deltaY 20.
                var deltaY = lastY - y
                // Once the slop is crossed, dragging stays true until UP or CANCEL; before that,
                // MOVE events fall through to plain WebView handling.
                if (!dragging && Math.abs(deltaY) > touchSlop) dragging = true
                if (dragging) {
                    if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                        // E.g. if the parent takes 15 of a 20 px delta, 5 px are left for the
                        // page.
                        deltaY -= scrollConsumed[1]
                        nestedOffsetY += scrollOffset[1]
                    }
                    // Subtracting the window offset measures the next delta against the moved
                    // view, so the parent's own movement is not counted again as finger movement.
                    lastY = y - scrollOffset[1]
                    val oldScrollY = scrollY
                    // The direction follows the sign of the remaining delta; a delta of 0 checks
                    // upward.
                    val canScroll = canScrollVertically(if (deltaY > 0) 1 else -1)
                    if (canScroll) {
                        tracked.offsetLocation(0f, nestedOffsetY.toFloat())
                        // The WebView scrolls itself from the shifted event; comparing scrollY
                        // before and after gives what it took, e.g. a 5 px delta with 3 px
                        // scrolled passes 2 px unconsumed to the parent.
                        val handled = super.onTouchEvent(tracked)
                        tracked.recycle()
                        val consumedY = scrollY - oldScrollY
                        dispatchNestedScroll(0, consumedY, 0, deltaY - consumedY, scrollOffset)
                        return handled
                    }
                    // The page cannot move this way, so the whole delta goes to the parent and the
                    // event is consumed without reaching the WebView.
                    dispatchNestedScroll(0, 0, 0, deltaY, scrollOffset)
                    nestedOffsetY += scrollOffset[1]
                    tracked.recycle()
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                stopNestedScroll()
            }
        }
        // DOWN, UP, CANCEL, MOVE before the slop and any other action reach the WebView with the
        // accumulated offset applied.
        tracked.offsetLocation(0f, nestedOffsetY.toFloat())
        val handled = super.onTouchEvent(tracked)
        tracked.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int): Boolean = childHelper.startNestedScroll(axes)

    override fun stopNestedScroll() = childHelper.stopNestedScroll()

    override fun hasNestedScrollingParent(): Boolean = childHelper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)
}
