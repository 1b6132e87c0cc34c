/*
 * Each addLike call adds a new ImageView at the bottom centre and plays five animators together on
 * it for 2000 ms: rise, sideways drift, fade from 1 to 0 and growth from 0.6 to 1 scale. No state
 * is kept between calls, so several icons can be in flight at once, each removed by its own
 * listener.
 */
package com.torleren.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.random.Random

/**
 * 点赞飘心：每次[addLike]在底部中间放一个图标，向上飘起并渐隐，结束后移除
 */
class LikeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun addLike(drawable: Drawable) {
        val view = ImageView(context).apply { setImageDrawable(drawable) }
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // 向上飘到顶部，左右随机偏移
        val rise = (height - drawable.intrinsicHeight).coerceAtLeast(0).toFloat()
        // nextFloat is in [0, 1), so after subtracting 0.5 the drift spans half the width either
        // way; e.g. width 400 gives an offset between -200 and 200 px.
        val drift = (Random.nextFloat() - 0.5f) * width
        // The rise is the current height minus the icon height, never below 0; e.g. height 1000
        // and a 80 px icon rise 920 px, while an unmeasured layout (height and width 0) only fades
        // the icon in place.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, TRANSLATION_Y, 0f, -rise),
                ObjectAnimator.ofFloat(view, TRANSLATION_X, 0f, drift),
                ObjectAnimator.ofFloat(view, ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(view, SCALE_X, 0.6f, 1f),
                ObjectAnimator.ofFloat(view, SCALE_Y, 0.6f, 1f)
            )
            duration = 2000L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removing the view on end keeps finished icons from piling up as children.
                    removeView(view)
                }
            })
        }.start()
    }
}
