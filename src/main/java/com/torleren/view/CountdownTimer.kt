/*
 * Counts down with a linear ValueAnimator that runs from the given seconds to 0 over seconds ×
 * 1000 ms, reporting each whole-second change. createTimer builds a resend-code button countdown
 * on top of start.
 */
package com.torleren.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * 倒计时：从[seconds]秒数到0，每过一秒以剩余秒数回调[onTick]，走完后回调[onFinish]；被取消时不回调[onFinish]。
 */
object CountdownTimer {

    @JvmStatic
    fun start(seconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit): Animator {
        val animator = ValueAnimator.ofInt(seconds, 0)
        animator.duration = seconds * 1000L
        animator.interpolator = LinearInterpolator()
        // Starts at -1, so for a non-negative count the first frame's value is always reported.
        // Later frames report only when the integer changes.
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

            // Cancelling also triggers onAnimationEnd, so this flag keeps onFinish from running.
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

    /**
     * 重发验证码按钮的倒计时：[view]在60秒内不可点，显示[countdownRes]（带剩余秒数），走完后恢复可点并显示[idleRes]。
     */
    @JvmStatic
    fun createTimer(view: TextView, @StringRes idleRes: Int, @StringRes countdownRes: Int): Animator {
        // If the returned animator is cancelled, onFinish is skipped and the view stays disabled
        // with its last countdown text.
        view.isEnabled = false
        return start(60, { view.text = view.context.getString(countdownRes, it) }) {
            view.isEnabled = true
            view.setText(idleRes)
        }
    }
}
