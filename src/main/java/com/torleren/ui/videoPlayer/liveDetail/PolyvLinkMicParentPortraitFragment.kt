/*
 * Portrait counterpart of the landscape parent fragment, with the same lookups. The PPT fragment,
 * cloud-class video view and link-mic controller are searched for among the activity's top-level
 * fragments through findDescendantFragment. The first fragment that yields a match wins. A
 * detached fragment (no activity) or no match gives null or false. newInstance writes the PPT flag
 * into the fragment's arguments under "hasPpt", keeping any arguments already set.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.os.Bundle
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.torleren.lib_polyvplayer.player2.player.PolyvCloudClassFragment
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.util.kotlin.findDescendantFragment
import linkmic.LinkMicController

class PolyvLinkMicParentPortraitFragment :
    com.torleren.lib_polyvplayer.player2.linkmic.portrait.PolyvLinkMicParentPortraitFragment() {

    override val pptFragment: PolyvPptFragment?
        get() {
        val fm = activity?.supportFragmentManager ?: return null
        for (f in fm.fragments) {
            // A fragment without a PPT descendant is skipped, and the first one found is returned.
            return f.findDescendantFragment(PolyvPptFragment::class.java) ?: continue
        }
        return null
    }

    override val videoView: PolyvCloudClassVideoView?
        get() {
        val fm = activity?.supportFragmentManager ?: return null
        for (f in fm.fragments) {
            val controller = f.findDescendantFragment(PolyvCloudClassFragment::class.java) ?: continue
            return controller.videoView
        }
        return null
    }

    override val isLinkMicEnabled: Boolean
        get() {
        val fm = activity?.supportFragmentManager ?: return false
        for (f in fm.fragments) {
            // Later fragments are never consulted once a controller is found, even if it reports
            // link-mic disabled.
            val controller = f.findDescendantFragment(LinkMicController::class.java) ?: continue
            return controller.isLinkMicEnabled()
        }
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(isPptLive: Boolean): PolyvLinkMicParentPortraitFragment {
            val fragment = PolyvLinkMicParentPortraitFragment()
            val arg = fragment.arguments ?: Bundle()
            arg.putBoolean("hasPpt", isPptLive)
            fragment.arguments = arg
            return fragment
        }
    }
}
