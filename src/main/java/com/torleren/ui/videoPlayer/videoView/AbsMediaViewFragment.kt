/*
 * Declares a fragment base, typed by a parcelable video-detail info, whose subclasses must expose
 * a MediaPlayerControl for their playback.
 */
package com.torleren.ui.videoPlayer.videoView

import android.os.Parcelable
import android.widget.MediaController
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.video.BaseVideoDetailInfo

abstract class AbsMediaViewFragment<VideoInfo> : BaseFragment() where
VideoInfo : BaseVideoDetailInfo,
VideoInfo : Parcelable {

    abstract fun getMediaControl(): MediaController.MediaPlayerControl
}
