/*
 * Records the latest down and up of a touch on a view as raw numbers, which fillTouchInfo later
 * turns into touchInfo.
 */
package com.torleren.lib_ad.internal

import android.view.MotionEvent
import android.view.View

class AdTouchTracker : View.OnTouchListener {
    var viewHeight: Int = -999

    var viewWidth: Int = -999

    var downTime: Long = -999

    var upTime: Long = -999

    var downX: Float = -999f

    var downY: Float = -999f

    var upX: Float = -999f

    var upY: Float = -999f

    var downRawX: Float = -999f

    var downRawY: Float = -999f

    var upRawX: Float = -999f

    var upRawY: Float = -999f

    /**
     * Each tracker gets its own copy of EMPTY; fillTouchInfo rewrites it only when downTime has
     * changed.
     */
    val touchInfo: AdTouchInfo = AdTouchInfo.EMPTY.copy()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action
        // View size and down data are read only on ACTION_DOWN; moves and cancels change nothing.
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis()
            downX = event.x
            downY = event.y
            downRawX = event.rawX
            downRawY = event.rawY
            viewHeight = v.measuredHeight
            viewWidth = v.measuredWidth
        }
        if (action == MotionEvent.ACTION_UP) {
            upX = event.x
            upY = event.y
            upRawX = event.rawX
            upRawY = event.rawY
            upTime = System.currentTimeMillis()
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false
    }
}
