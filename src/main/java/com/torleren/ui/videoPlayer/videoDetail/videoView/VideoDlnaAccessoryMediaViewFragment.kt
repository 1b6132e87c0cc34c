/*
 * Casts a VideoAndDownloadInfo over DLNA with the base accessories plus a video title bar.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import androidx.fragment.app.Fragment
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoTitleBarDlnaFragment
import com.torleren.ui.videoPlayer.videoView.DlnaAccessoryMediaViewFragment

/**
 * 视频详情的Dlna投屏播放界面：投屏附件之上加视频的投屏标题栏
 */
class VideoDlnaAccessoryMediaViewFragment : DlnaAccessoryMediaViewFragment<VideoAndDownloadInfo>() {
    override fun getAccessoryFragments(): Array<Fragment> {
        // The title bar is appended, so it comes after every inherited accessory in the array.
        return super.getAccessoryFragments() + AccessoryVideoTitleBarDlnaFragment()
    }
}
