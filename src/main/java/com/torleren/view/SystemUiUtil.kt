/*
 * Extensions that grow a view's top or bottom padding or margin by the system window inset,
 * reading the values at the next pre-draw pass. Each public function picks one side and hands a
 * setter lambda to one of two private helpers. The helper computes the current value plus the
 * inset, passes it to the lambda and then detaches its listener, so one call adds the inset once.
 * Calling a function again on the same view adds the inset a second time.
 */
package com.torleren.view

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import statusbar.StatusBarUtils as SystemBarUtils
import com.torleren.viewModel.marginBottom
import com.torleren.viewModel.marginTop
import com.torleren.viewModel.setPaddingBottom
import com.torleren.viewModel.setPaddingTop

// 在下一次绘制前读取系统窗口边距，只处理传入的一侧，执行一次后移除监听
private fun View.applySystemInsetPadding(
	top: ((Int) -> Unit)? = null,
	bottom: ((Int) -> Unit)? = null
) {
	val vto = viewTreeObserver
	vto.addOnPreDrawListener(
		object : ViewTreeObserver.OnPreDrawListener {
			override fun onPreDraw(): Boolean {
				// On API 23 and above the inset comes from rootWindowInsets, and below that the
				// status and navigation bar heights from SystemBarUtils are used instead; padding
				// 8 with an inset of 24 becomes 32.
				if (Build.VERSION.SDK_INT >= 23) {
					top?.invoke(paddingTop + rootWindowInsets.systemWindowInsetTop)
					bottom?.invoke(paddingBottom + rootWindowInsets.systemWindowInsetBottom)
				} else {
					top?.invoke(paddingTop + SystemBarUtils.getStatusBarHeight(context))
					bottom?.invoke(paddingBottom + SystemBarUtils.getNavigationBarHeight(context))
				}
				// The observer captured at registration can die if the view gets a new one, and
				// removing from a dead observer throws, so the view's current observer is used
				// then.
				if (vto.isAlive) {
					vto.removeOnPreDrawListener(this)
				} else {
					viewTreeObserver.removeOnPreDrawListener(this)
				}
				// Returning true lets the current draw go ahead with the new values.
				return true
			}
		}
	)
}

private fun View.applySystemInsetMargin(
	top: ((Int) -> Unit)? = null,
	bottom: ((Int) -> Unit)? = null
) {
	val vto = viewTreeObserver
	vto.addOnPreDrawListener(
		object : ViewTreeObserver.OnPreDrawListener {
			override fun onPreDraw(): Boolean {
				if (Build.VERSION.SDK_INT >= 23) {
					// A view whose layout params are not MarginLayoutParams counts its margin as
					// 0, so only the inset is applied.
					top?.invoke(((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + rootWindowInsets.systemWindowInsetTop)
					bottom?.invoke(((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + rootWindowInsets.systemWindowInsetBottom)
				} else {
					top?.invoke(((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + SystemBarUtils.getStatusBarHeight(context))
					bottom?.invoke(((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + SystemBarUtils.getNavigationBarHeight(context))
				}
				if (vto.isAlive) {
					vto.removeOnPreDrawListener(this)
				} else {
					viewTreeObserver.removeOnPreDrawListener(this)
				}
				return true
			}
		}
	)
}

fun View.applySystemInsetTopPadding() = applySystemInsetPadding(top = { setPaddingTop(this, it) })

fun View.applySystemInsetBottomPadding() = applySystemInsetPadding(bottom = { setPaddingBottom(this, it) })

fun View.applySystemInsetTopMargin() = applySystemInsetMargin(top = { marginTop = it })

fun View.applySystemInsetBottomMargin() = applySystemInsetMargin(bottom = { marginBottom = it })
