/*
 * Specializes the accessory media view for playback on a DLNA device. It uses
 * DlnaViewRenderFragment as the render, with Any as the play configuration, and places six Dlna
 * accessory fragments over it. A view-less resolution-change watch-dog fragment is also added,
 * once per fragment state, in onCreate.
 */
package com.torleren.ui.videoPlayer.videoView

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaLoseConnectAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaMediaControllerFragment
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaPlayingDeviceInfoAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaPlayingEndAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaPlayingHandleAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.DlnaTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.VideoResolutionChangeWatchDogFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.DlnaViewRenderFragment

open class DlnaAccessoryMediaViewFragment<VideoInfo> :
    BaseAccessoryMediaViewFragment<VideoInfo, Any>() where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {
    override fun getAccessoryFragments(): Array<Fragment> {
        // Returns fresh instances on each call; the base class calls this only when it creates a
        // new render fragment. Later entries are added after earlier ones.
        return arrayOf<Fragment>(
            DlnaPlayingEndAccessoryFragment(),
            DlnaPlayingDeviceInfoAccessoryFragment(),
            DlnaTouchListenerAccessoryFragment(),
            DlnaPlayingHandleAccessoryFragment(),
            DlnaLoseConnectAccessoryFragment(),
            DlnaMediaControllerFragment()
        )
    }

    override fun createRenderFragment(): BaseRenderFragment<Any> {
        return DlnaViewRenderFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag check stops a second watch-dog being added when the child manager has restored
        // the first.
        if (childFragmentManager.findFragmentByTag("resolutionChangeWatchDog") == null) {
            // Added with no container, so this child has no view in cl_content.
            childFragmentManager.beginTransaction()
                .add(VideoResolutionChangeWatchDogFragment(), "resolutionChangeWatchDog")
                .commit()
        }
    }
}
