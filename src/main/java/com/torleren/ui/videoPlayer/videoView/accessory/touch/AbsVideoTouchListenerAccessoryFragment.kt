/*
 * A base fragment for a touch layer over a video player. After its view is created, it stretches
 * itself to fill the parent and picks the view to listen on. A single click shows or hides the
 * accessory controls. Raw touches go to a TouchGestureListener built from the subclass's
 * touchFunctions, and subclasses also supply onGestureEnd. playerView and touchGestureListener are
 * set only in onViewCreated, so subclasses must call super before using them.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.VisibilityToggleList

abstract class AbsVideoTouchListenerAccessoryFragment : BaseAccessoryFragment(), AccessoryHost {

    /**
     * 关联的Accessory Fragment.
     */
    override val accessory = VisibilityToggleList()//控件列表
    /**
     * 触屏事件。
     */
    protected abstract val touchFunctions: Array<TouchAction>
    /**
     * Assigned in onViewCreated; subclasses may use it only after super.onViewCreated has
     * returned.
     */
    protected lateinit var touchGestureListener: TouchGestureListener
    protected lateinit var playerView: View

    /**
     * 手势已结束,可以隐藏触摸引导（比如快进等）。
     */
    protected abstract fun onGestureEnd()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 触摸区铺满父布局.
        view.updateLayoutParams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // 关联播放器View,如果为Fragment则默认处理它的根View.
        playerView = renderer.run { if (this is Fragment) this.view else null } ?: view
        playerView.setOnClickListener { onPlayerClick(it) }
        // touchFunctions is read once here. The end callback calls onGestureEnd only while this
        // fragment still has a view, so a gesture that ends after the view is gone does nothing.
        touchGestureListener = TouchGestureListener(
            viewLifecycleOwner, playerView,
            onEndCallback = {
                this@AbsVideoTouchListenerAccessoryFragment.view?.run { onGestureEnd() }
            },
            touchFunctions = touchFunctions
        )
        playerView.setOnTouchListener(touchGestureListener)
    }

    /**
     * 播放器单击事件。
     */
    private fun onPlayerClick(v: View) {
        // A single click flips the controls: if they are visible they are hidden, otherwise they
        // are shown.
        if (accessory.isVisible)
            accessory.hide()
        else
            accessory.show()
    }
}
