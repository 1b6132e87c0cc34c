/*
 * Manages a floating window above other apps. The subclass supplies the content view, which is
 * added to the WindowManager on the first show and afterwards only switched between VISIBLE and
 * GONE. attached records whether the view is in the window manager, and isVisible records what
 * callers last asked for. onVisibilityChanged fires only when that request changes. dismiss
 * removes the view, so a later setVisible(true) adds it again.
 */
package overlay

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager

/**
 * 显示在其它界面之上的悬浮窗口（需要悬浮窗权限）。[contentView]在第一次显示时加入WindowManager，[dismiss]时移除。
 */
abstract class OverlayWindow(context: Context) {

    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * TYPE_PHONE is the overlay type before API 26, and FLAG_NOT_FOCUSABLE leaves key input with
     * the app beneath.
     */
    @Suppress("DEPRECATION")
    val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        gravity = Gravity.START or Gravity.TOP
        // starts halfway down the left edge, clear of the title bar beneath it
        y = context.resources.displayMetrics.heightPixels / 2
    }

    /**
     * 窗口内容
     */
    abstract val contentView: View

    private var attached = false

    /**
     * 当前是否显示
     */
    var isVisible: Boolean = false
        private set

    /**
     * 显示或隐藏窗口
     */
    fun setVisible(visible: Boolean) {
        if (visible && !attached) {
            windowManager.addView(contentView, layoutParams)
            attached = true
        }
        if (attached) contentView.visibility = if (visible) View.VISIBLE else View.GONE
        if (isVisible != visible) {
            isVisible = visible
            onVisibilityChanged(visible)
        }
    }

    /**
     * 显示状态变化
     */
    open fun onVisibilityChanged(visibility: Boolean) {
    }

    /**
     * 点击窗口的回调
     */
    fun setOnContentClickListener(listener: View.OnClickListener?) {
        contentView.setOnClickListener(listener)
    }

    /**
     * 移除窗口
     */
    open fun dismiss() {
        if (attached) {
            windowManager.removeViewImmediate(contentView)
            attached = false
        }
        // Resets the state without calling onVisibilityChanged.
        isVisible = false
    }
}
