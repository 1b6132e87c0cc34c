/*
 * Sets up the DLNA media view. It gives the base class its accessory fragments and a DLNA render
 * fragment when the base class asks for them. On create, it also adds a resolution change watch
 * dog as a child fragment, but only if one is not already there.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.DlnaViewRenderFragment

open class DlnaAccessoryMediaViewFragment<VideoInfo> : BaseAccessoryMediaViewFragment<VideoInfo, Any>()
        where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    /**
     * Builds six new fragment instances on every call, in this fixed order.
     */
    override fun getAccessoryFragments(): Array<Fragment> {
        return arrayOf(
            DlnaPlayingEndAccessoryFragment(),
            DlnaPlayingDeviceInfoAccessoryFragment(),
            DlnaTouchListenerAccessoryFragment(),
            DlnaPlayingHandleAccessoryFragment(),
            DlnaLoseConnectAccessoryFragment(),
           DlnaMediaControllerFragment()
        )
    }

    /**
     * Returns a new DlnaViewRenderFragment each time, typed with Any to match the Any play info
     * parameter given to the base class.
     */
    override fun createRenderFragment(): BaseRenderFragment<Any> = DlnaViewRenderFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag lookup stops a second watch dog from being added. After the activity is
        // recreated, the child fragment manager restores the earlier instance, so an unconditional
        // add would leave two.
        if (childFragmentManager.findFragmentByTag("resolutionChangeWatchDog") == null) {
            childFragmentManager.beginTransaction()
                .add(
                    VideoResolutionChangeWatchDogFragment(),
                    "resolutionChangeWatchDog"
                ).commit()
        }
    }
}
