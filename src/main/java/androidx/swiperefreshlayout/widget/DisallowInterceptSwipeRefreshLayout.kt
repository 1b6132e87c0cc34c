/*
 * A SwipeRefreshLayout that, once the flag is on, blocks pull-to-refresh while a child has asked
 * it not to intercept touches.
 */
package androidx.swiperefreshlayout.widget

import android.content.Context
import android.util.AttributeSet

/**可关闭拦截的SwipeRefreshLayout,使外部在拦截情况下，SwipeRefreshLayout不会进入刷新状态 */
open class DisallowInterceptSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {
    /**在[requestDisallowInterceptTouchEvent]被设置为true后，[canChildScrollUp]返回true*/
    var disableRefreshWhenInterceptTouchEvent = false
    /**
     * Holds the last value passed to requestDisallowInterceptTouchEvent, and keeps it until the
     * next such call.
     */
    private var disallowInterceptTouchEvent = false
    override fun canChildScrollUp(): Boolean {
        //在禁止拦截时，返回true，表示现在无法进行刷新操作
        return if (disallowInterceptTouchEvent && disableRefreshWhenInterceptTouchEvent) true else super.canChildScrollUp()
    }

    override fun requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent: Boolean) {
        // Recorded before delegating, so canChildScrollUp sees the child's latest request.
        this.disallowInterceptTouchEvent = disallowInterceptTouchEvent
        super.requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent)
    }
}
