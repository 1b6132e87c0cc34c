/*
 * Adds the live title bar on top of the accessory layers that DlnaAccessoryMediaViewFragment
 * supplies, and leaves all other DLNA behaviour to the base class.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import androidx.fragment.app.Fragment
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveTitleBarDlnaFragment
import com.torleren.ui.videoPlayer.videoView.DlnaAccessoryMediaViewFragment

class LiveDlnaAccessoryMediaViewFragment : DlnaAccessoryMediaViewFragment<LiveDetailInfo>() {
    override fun getAccessoryFragments(): Array<Fragment> {
        return super.getAccessoryFragments() + AccessoryLiveTitleBarDlnaFragment()
    }
}
