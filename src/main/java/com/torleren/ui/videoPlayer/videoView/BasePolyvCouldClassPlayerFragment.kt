/*
 * Hosts a swappable player child fragment inside a FrameLayout and exposes a MediaPlayerControl
 * that forwards each call to whichever player is current. Assigning playerFragment removes the
 * previous player and adds the new one under the "player" tag in a single transaction. The
 * forwarding control returns false or 0 while no player or control is present, and its actions
 * then do nothing. The container gets its id in onViewCreated, and the add targets that id.
 */
package com.torleren.ui.videoPlayer.videoView

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import androidx.annotation.CallSuper
import com.torleren.base.app.EsApplication
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_live.R
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvCouldClassMediaViewFragment
import com.easefun.polyv.thirdpart.blankj.utilcode.util.Utils

/**
 * description:适用于云课堂加载方式。
 */
abstract class BasePolyvCouldClassPlayerFragment<VideoInfo>: AbsMediaViewFragment<VideoInfo>() where VideoInfo: BaseVideoDetailInfo, VideoInfo: Parcelable {

    companion object {
        /**
         * Runs once, when the companion is first initialized, so the library utilities get the
         * application instance before any instance of this fragment is used.
         */
        init {
            Utils.init(EsApplication.getEsInstance())
        }
    }

    var playerFragment: BasePolyvCouldClassMediaViewFragment? = null
        set(value) {
            // Uses childFragmentManager, so the setter needs the fragment attached.
            // commitAllowingStateLoss lets the swap happen even after state is saved, though such
            // a change may not survive a restore.
            childFragmentManager.beginTransaction().apply {
                field?.let {
                    remove(it)
                }
                value?.let {
                    add(
                        R.id.fl_videoDetail_contentContainer, it,
                        "player"
                    )
                }
            }.commitAllowingStateLoss()

            // Updated only after the transaction, so the old value is still available to remove.
            field = value
        }

    override fun getMediaControl(): MediaController.MediaPlayerControl = mediaControl

    /**
     * Looks up playerFragment on each call rather than caching a control, so swapping players
     * redirects control without rebinding.
     */
    private val mediaControl = object : MediaController.MediaPlayerControl {
        override fun canPause(): Boolean = playerFragment?.getMediaControl()?.canPause() ?: false

        override fun canSeekBackward(): Boolean = playerFragment?.getMediaControl()?.canSeekBackward()
            ?: false

        override fun canSeekForward(): Boolean =
            playerFragment?.getMediaControl()?.canSeekForward() ?: false

        override fun getAudioSessionId(): Int = playerFragment?.getMediaControl()?.audioSessionId ?: 0

        override fun getBufferPercentage(): Int =
            playerFragment?.getMediaControl()?.bufferPercentage ?: 0

        override fun getCurrentPosition(): Int = playerFragment?.getMediaControl()?.currentPosition ?: 0

        override fun getDuration(): Int = playerFragment?.getMediaControl()?.duration ?: 0

        override fun isPlaying(): Boolean = playerFragment?.getMediaControl()?.isPlaying ?: false

        override fun pause() {
            playerFragment?.getMediaControl()?.pause()
        }

        override fun seekTo(pos: Int) {
            playerFragment?.getMediaControl()?.seekTo(pos)
        }

        override fun start() {
            playerFragment?.getMediaControl()?.start()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FrameLayout(requireContext())
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the container the id the player add targets; assignments made before this point
        // have no view with that id.
        view.id = R.id.fl_videoDetail_contentContainer
    }
}
