package com.torleren.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

/**
 * A seconds countdown on the main thread: [onTick] gets the seconds left (from [seconds] down to 0),
 * [onFinish] runs when it reaches 0 (not when it is cancelled). The returned animator is already
 * running; cancel it (e.g. with cancelOnDestroy) to stop, pause/resume it to hold the count.
 */
object CountdownTimer {

    @JvmStatic
    fun start(seconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit): Animator {
        val count = seconds.coerceAtLeast(0)
        val animator = ValueAnimator.ofInt(count, 0)
        animator.duration = count * 1000L
        animator.interpolator = LinearInterpolator()
        var last = -1
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            if (value != last) {
                last = value
                onTick(value)
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    onFinish()
                }
            }
        })
        animator.start()
        return animator
    }

    /** Same as [start]: the countdown begins at once. */
    @JvmStatic
    fun create(seconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit): Animator =
        start(seconds, onTick, onFinish)
}
