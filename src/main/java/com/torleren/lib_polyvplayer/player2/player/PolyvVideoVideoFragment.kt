/*
 * Plays a recorded session in a PolyvPlaybackVideoView, which serves as the fragment's whole view.
 * playPlayback builds playback parameters from the session id, the video id and the SDK's app and
 * user ids. It then sets several options, starts playback and applies play info to the view.
 */
package com.torleren.lib_polyvplayer.player2.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.player.PolyvVideoViewSetup
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams
import com.easefun.polyv.businesssdk.model.video.PolyvPlaybackVideoParams
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView
import dorrobex.SdkInitializer

class PolyvVideoVideoFragment : BasePolyvVideoFragment<PolyvPlaybackVideoView>() {

    fun playPlayback(vid: String, sessionId: String) {
        val playParams: PolyvBaseVideoParams =
            PolyvPlaybackVideoParams(sessionId, vid, SdkInitializer.appId, SdkInitializer.userId)
        playParams
            .buildOptions("wait_ad", true)
            .buildOptions("marquee", true)
            .buildOptions("IS_PPT_PLAY", true)
            .buildOptions("params2", SdkInitializer.getParams2())
            .buildOptions("enable_accurate_seek", true)
        // Play info is applied after playByMode, using the same params object.
        videoView.playByMode(playParams, 1001)
        PolyvVideoViewSetup.applyPlayInfo(videoView, playParams)
    }

    /**
     * The view is built in code with the fragment's context, with no layout inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
        : View = PolyvPlaybackVideoView(requireContext())
}
