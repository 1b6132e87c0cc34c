/*
 * Adds link-mic handling to the cloud-class fragment. It remembers the last video id played and
 * registers an event handler on the activity's link-mic wrapper. Joining a channel switches the
 * controller to its swapped layout, then pauses and hides the video view. Leaving the channel
 * swaps back, shows the view and replays the remembered id. Both reactions go through
 * BaseFragment.postFromOuter.
 */
package com.torleren.lib_polyvplayer.player2.player

import android.os.Bundle
import android.view.View
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.torleren.base.fragment.BaseFragment
import com.torleren.lib_polyvplayer.player2.linkmic.PolyvLinkMicWrapperHolder
import com.torleren.util.kotlin.findInstance
import linkmic.LinkMicController

/**
 * 多方连麦云直播播放器处理器。
 */
class PolyvCloudClassPptFragment : PolyvCloudClassFragment() {

    /**
     * Stays empty until playVideo is called, so leaving a channel before any playback replays with
     * an empty id.
     */
    private var currentUrl = ""

    override fun playVideo(videoId: String) {
        currentUrl = videoId
        super.playVideo(videoId)
    }

    inner class LinkMicEventHandler : PolyvLinkMicAGEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            // The work is handed to BaseFragment.postFromOuter instead of touching views directly
            // inside the SDK callback.
            BaseFragment.postFromOuter(this@PolyvCloudClassPptFragment) {
                findInstance(LinkMicController::class.java)?.let { controller ->
                    controller.setAutoSwitching(true)
                    if (!controller.isSwapped) {
                        controller.swapViews()
                    }
                    controller.setAutoSwitching(false)
                }

                videoView.pause()
                videoView.visibility = View.GONE
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {

        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {

        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {

        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {

        }

        override fun onLeaveChannel() {
            BaseFragment.postFromOuter(this@PolyvCloudClassPptFragment) {
                findInstance(LinkMicController::class.java)?.let { controller ->
                    controller.setAutoSwitching(true)
                    // This mirrors the join case: the views are swapped back only if they are
                    // currently swapped.
                    if (controller.isSwapped) {
                        controller.swapViews()
                    }
                    controller.setAutoSwitching(false)
                }
                videoView.visibility = View.VISIBLE
                // Replaying goes through the override, so the remembered id is stored again.
                playVideo(currentUrl)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {}
    }

    private lateinit var linkMicWrapper: PolyvLinkMicWrapperHolder

    private val linkMicEventHandler = LinkMicEventHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is obtained per activity, and the slice listener in the parent class reads
        // the same holder's joined flag.
        linkMicWrapper = PolyvLinkMicWrapperHolder.getOrCreate(requireActivity())
        linkMicWrapper.addEventHandler(linkMicEventHandler)
    }

}
