/*
 * A container fragment that uses a PolyvPptAccessoryFragment as its PPT child and places itself in
 * a ConstraintLayout parent as a fixed-size box at the parent's top-start corner, hidden at first.
 * A single tap counts as handled only when it closes a visible link-mic panel.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.fragment.app.Fragment
import com.torleren.component_live.R
import com.torleren.lib_polyvplayer.player2.ppt.AbsPolyvPptContainerFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AccessoryHost
import com.torleren.ui.videoPlayer.videoView.render.PlayRender
import com.torleren.util.kotlin.findInstance
import linkmic.LinkMicController

class PolyvPptTouchAccessoryFragment : AbsPolyvPptContainerFragment(), AccessoryHost {

    override lateinit var mediaFragment: BaseAccessoryMediaViewFragment<*, *>

    override fun createPptFragment(): Fragment = PolyvPptAccessoryFragment()

    /**
     * Returns true only when a LinkMicController instance is found and is showing, in which case
     * it is hidden; a missing controller or a hidden one returns false.
     */
    override fun handleSingleTap(): Boolean {
        with(findInstance(LinkMicController::class.java) ?: return false) {
            if (isShowing()) {
                hide()
                return true
            }
            return false
        }
    }

    override fun <T> findAccessory(type: Class<T>): T? = super.findAccessory(type)

    override val renderer: PlayRender<*>
        get() = super.renderer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This assumes the parent is a ConstraintLayout; any other layout params type makes this
        // cast throw ClassCastException.
        val layoutParams: ConstraintLayout.LayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = resources.getDimensionPixelOffset(R.dimen.ppt_width)
        layoutParams.height = resources.getDimensionPixelOffset(R.dimen.ppt_height)
        layoutParams.topToTop = PARENT_ID
        layoutParams.startToStart = PARENT_ID
        // The params are assigned back so the new size and constraints take effect in the next
        // layout pass.
        view.layoutParams = layoutParams
        // The view starts as GONE, so the PPT box takes no space until something sets it visible.
        view.visibility = View.GONE
    }
}
