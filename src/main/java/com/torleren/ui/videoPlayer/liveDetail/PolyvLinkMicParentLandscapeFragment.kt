/*
 * Landscape subclass of the link-mic parent fragment that finds its collaborators at call time by
 * searching the hosting activity's fragments. The PPT fragment, video view and link-mic flag are
 * all found this way. Each getter walks the activity's top-level fragments in order and takes the
 * first one for which findDescendantFragment finds the wanted type. With no activity or no match,
 * the result is null or false. newInstance records whether the live uses PPT under the "hasPpt"
 * argument key.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.os.Bundle
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.torleren.lib_polyvplayer.player2.player.PolyvCloudClassFragment
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.util.kotlin.findDescendantFragment
import linkmic.LinkMicController

class PolyvLinkMicParentLandscapeFragment :
    com.torleren.lib_polyvplayer.player2.linkmic.landscape.PolyvLinkMicParentLandscapeFragment() {

    override val pptFragment: PolyvPptFragment?
        get() {
        val fm = activity?.supportFragmentManager ?: return null
        for (f in fm.fragments) {
            // The elvis continue skips fragments with no match, so the loop returns on the first
            // hit.
            return f.findDescendantFragment(PolyvPptFragment::class.java) ?: continue
        }
        return null
    }

    override val videoView: PolyvCloudClassVideoView?
        get() {
        val fm = activity?.supportFragmentManager ?: return null
        for (f in fm.fragments) {
            // Only the first matching fragment counts, and its videoView is returned as is, even
            // if it is null.
            val controller = f.findDescendantFragment(PolyvCloudClassFragment::class.java) ?: continue
            return controller.videoView
        }
        return null
    }

    override val isLinkMicEnabled: Boolean
        get() {
        val fm = activity?.supportFragmentManager ?: return false
        for (f in fm.fragments) {
            val controller = f.findDescendantFragment(LinkMicController::class.java) ?: continue
            return controller.isLinkMicEnabled()
        }
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(isPptLive: Boolean): PolyvLinkMicParentLandscapeFragment {
            val fragment = PolyvLinkMicParentLandscapeFragment()
            val arg = fragment.arguments ?: Bundle()
            arg.putBoolean("hasPpt", isPptLive)
            fragment.arguments = arg
            return fragment
        }
    }
}
