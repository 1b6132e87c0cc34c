/*
 * Plays a video-detail item with the Ijk-based base player fragment and a mini title bar. The
 * presenter fetches play info and calls onVideoPlayInfoRefresh, which binds it to the player view
 * through PlayInfoHelper and then lets the base class finish via onVideoPlayInfoRefreshed. When
 * the play address is invalid, a retry snackbar reruns the supplied action.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.torleren.R;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.ui.videoPlayer.videoDetail.VideoPlayView;
import com.torleren.ui.videoPlayer.videoView.BaseIjkVideoViewFragment;

/**
 * 视频详情播放基础界面
 */
public class IjkVideoViewFragment extends BaseIjkVideoViewFragment<VideoDetailInfo, IjkPresenter> implements IjkView, VideoPlayView {
    /**
     * @param sessionId        sessionId
     * @param videoDetailInfo  界面对应的视频Info
     */
    public static IjkVideoViewFragment newInstance(long sessionId, @NonNull VideoDetailInfo videoDetailInfo) {
        IjkVideoViewFragment videoPlayerFragment = new IjkVideoViewFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("sessionId", sessionId);
        arguments.putParcelable("videoDetail", videoDetailInfo);
        videoPlayerFragment.setArguments(arguments);
        return videoPlayerFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The mini title bar is set only after the base view setup has run.
        super.onViewCreated(view, savedInstanceState);
        //播放器使用迷你标题栏
        mIjkPlayerHelpView.setUseMiniTitleBar(true);
    }

    @Override
    public void changeVideoPlaySize(boolean fullScreenOnly) {
        // Leaving full screen shows the title bar before the base class resizes the player;
        // entering full screen leaves it as it is.
        if (!fullScreenOnly) {
            //切换回非全屏展示默认标题栏
            mIjkPlayerHelpView.getVideoTitleBar().show();
        }
        super.changeVideoPlaySize(fullScreenOnly);
    }

    @Override
    public IjkPresenter createPresenter() {
        return new IjkPresenter(this, this);
    }

    @Override
    public void onVideoPlayInfoRefresh(VideoPlayInfoResult playInfo, boolean collect) {
        //设置视频播放信息
        PlayInfoHelper.bindPlayInfo(this,
                mIjkPlayerHelpView,
                playInfo,
                mVideoDetailInfo,
                collect);
        // Runs after the play info is bound, so the base refresh sees the helper view already set
        // up.
        onVideoPlayInfoRefreshed(playInfo);
    }

    @NonNull
    @Override
    public VideoDetailInfo createVideoInfo() {
        return new VideoDetailInfo();
    }

    /**
     * Needs the fragment's view to exist; the snackbar stays until dismissed, and Retry runs the
     * caller's runnable once per tap.
     */
    @Override
    public void onVideoPlayInfoInvalid(Runnable runnable) {
        //视频地址无效，提示重试
        Snackbar
                .make(getView(), R.string.view_videoHelper_error, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, v -> runnable.run())
                .show();
    }
}
