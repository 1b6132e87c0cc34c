/*
 * A PPT fragment that also serves as an accessory host, and once its view exists it hands its PPT
 * view to the current renderer so slides and video are linked; renderer and findAccessory just
 * resolve through super.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt

import android.os.Bundle
import android.view.View
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvRenderFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AccessoryHost
import com.torleren.ui.videoPlayer.videoView.render.PlayRender
import com.torleren.util.LogDispatcher

internal class PolyvPptAccessoryFragment : PolyvPptFragment(), AccessoryHost {
    companion object {
        const val TAG = "KW_PolyvPptAccessoryF"
    }

    override val renderer: PlayRender<*>
        get() = super.renderer

    override lateinit var mediaFragment: BaseAccessoryMediaViewFragment<*, *>

    override fun <T> findAccessory(type: Class<T>): T? = super.findAccessory(type)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the renderer is not a BasePolyvRenderFragment, the cast-or-return leaves
        // onViewCreated and no PPT view is bound, without any error.
        with(renderer as? BasePolyvRenderFragment ?: return) {
            bindPptView(pptView)
            LogDispatcher.info(TAG, "onViewCreated: bindPptView")
        }
    }
}
