/*
 * Shows a video player fragment with its own layout that lays a hint fragment over the root
 * container when the limited demo playback ends. The hint fragment is created lazily from the
 * video details and the same instance is reused by replay, which runs child-fragment-manager calls
 * on it and posts a float-window event with the session id. Each play-info refresh sets offline
 * mode if needed, hands the path to the help view and then runs the shared refresh handling.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.R
import com.torleren.bean.event.EnterFloatVideoWindowEvent
import com.torleren.bean.result.VideoPlayInfoResult
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.util.EventBus
import com.torleren.widget.video.IjkLimitPlayerHelpView

class IjkVideoLimitViewFragment : IjkVideoViewFragment() {

    companion object {
        /**
         * The arguments carry the session id and the video details under the keys "sessionId" and
         * "videoDetail", and Fragment arguments are kept when the fragment is recreated.
         */
        fun newInstance(sessionId: Long, videoDetailInfo: VideoDetailInfo): IjkVideoLimitViewFragment {

            // 新建一个播放界面
            return IjkVideoLimitViewFragment().apply {
                arguments = Bundle().apply {
                    putLong("sessionId", sessionId)
                    putParcelable("videoDetail", videoDetailInfo)
                }
            }
        }
    }

    /* 仅展示提示信息的fragment. */
    private val fragment by lazy { LimitVideoHintFragment.newInstance(mVideoDetailInfo) }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_ijk_video_limit_view,
            container, false)

    /**
     * The help view is cast to IjkLimitPlayerHelpView, so the cast throws ClassCastException
     * unless the view is of that type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 监听播放器结束时跳转到LimitFragment
        (mIjkPlayerHelpView as IjkLimitPlayerHelpView).onDemoPlayEndListener = {
            if (!fragment.isAdded) {
                // The isAdded check stops a repeated end callback from adding the same hint
                // fragment twice, and VdsAgent is told about the add before the final call is
                // made.
                val transaction = childFragmentManager.a()
                val fragmentTransaction = transaction.a(R.id.root, fragment)
                VdsAgent.onFragmentTransactionAdd(transaction, R.id.root, fragment, fragmentTransaction)
                fragmentTransaction.g()
            }
        }
    }

    override fun onVideoPlayInfoRefresh(result: VideoPlayInfoResult, isOffline: Boolean) {
        // 是否离线播放
        if (isOffline) {
            // 设置状态为离线状态
            mIjkPlayerHelpView.setIsOffline()
        }
        //设置播放链接
        mIjkPlayerHelpView.setVideoPath(result, 0)

        onVideoPlayInfoRefreshed(result)
    }

    /**
     * 重播
     */
    fun replay() {
        childFragmentManager.a()
                .d(fragment)
                .e()
        EventBus.getInstance().post(EnterFloatVideoWindowEvent(mSessionId, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
