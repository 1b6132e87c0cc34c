/*
 * Touch listener that attaches one AdTouchTracker to each view under the ad_touch_tracker tag the
 * first time the view is touched, then forwards every event to it. AdHandlerRegistry.handleClick
 * later reads that tag to fill in the click's touch info. All per-view state lives in the tag, so
 * the one shared instance serves every view.
 */
package ad

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.torleren.R
import com.torleren.lib_ad.internal.AdTouchTracker

/**
 * 记录广告控件的按下/抬起位置，供点击上报时填充触摸信息。
 * 每个控件一个 [AdTouchTracker]，保存在控件的 tag 里；事件不被消费。
 */
open class AdTouchListener : View.OnTouchListener {
    companion object {
        @JvmStatic
        val instance = AdTouchListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val tracker = v.getTag(R.id.ad_touch_tracker) as? AdTouchTracker
            ?: AdTouchTracker().also { v.setTag(R.id.ad_touch_tracker, it) }
        return tracker.onTouch(v, event)
    }
}

/** Banner广告用的触摸记录器 */
object FlashTouchListener : AdTouchListener()
