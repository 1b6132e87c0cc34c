package com.torleren.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

/**
 * 倒计时：从[seconds]秒数到0，每过一秒以剩余秒数回调[onTick]，走完后回调[onFinish]；被取消时不回调[onFinish]。
 */
object CountdownTimer {

    @JvmStatic
    fun start(seconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit): Animator {
        val animator = ValueAnimator.ofInt(seconds, 0)
        animator.duration = seconds * 1000L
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
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!canceled) onFinish()
            }
        })
        animator.start()
        return animator
    }
}
