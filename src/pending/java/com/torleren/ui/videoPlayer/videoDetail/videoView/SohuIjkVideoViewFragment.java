/*
 * Plays a video-detail item with the same Ijk base fragment, driven by SohuIjkPresenter. It binds
 * play info through PlayInfoHelper and then calls onVideoPlayInfoRefreshed, uses the mini title
 * bar, and shows the title bar again when leaving full screen. Unlike IjkVideoViewFragment it
 * implements only VideoPlayView and has no retry snackbar.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.ui.videoPlayer.videoDetail.VideoPlayView;
import com.torleren.ui.videoPlayer.videoView.BaseIjkVideoViewFragment;

public class SohuIjkVideoViewFragment extends BaseIjkVideoViewFragment<VideoDetailInfo, SohuIjkPresenter> implements VideoPlayView {

    /**
     * Writes the "sessionId" and "videoDetail" keys shared with the other player fragments.
     */
    public static SohuIjkVideoViewFragment newInstance(long sessionId, VideoDetailInfo videoDetailInfo) {
        SohuIjkVideoViewFragment valsaRoViewFragment = new SohuIjkVideoViewFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("sessionId", sessionId);
        arguments.putParcelable("videoDetail", videoDetailInfo);
        valsaRoViewFragment.setArguments(arguments);
        return valsaRoViewFragment;
    }

    @Override
    public void changeVideoPlaySize(boolean fullScreenOnly) {
        // Shows the title bar only when leaving full screen, before the base resize runs.
        if (!fullScreenOnly) {
            //切换回非全屏展示默认标题栏
            mIjkPlayerHelpView.getVideoTitleBar().show();
        }
        super.changeVideoPlaySize(fullScreenOnly);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIjkPlayerHelpView.setUseMiniTitleBar(true);
    }

    @Override
    public SohuIjkPresenter createPresenter() {
        return new SohuIjkPresenter(this, this);
    }

    /**
     * Binds play info and the collect flag first, then hands playInfo to the base refresh.
     */
    @Override
    public void onVideoPlayInfoRefresh(VideoPlayInfoResult playInfo, boolean collect) {
        //设置视频播放信息
        PlayInfoHelper.bindPlayInfo(this,
                mIjkPlayerHelpView,
                playInfo,
                mVideoDetailInfo,
                collect);
        onVideoPlayInfoRefreshed(playInfo);
    }

    @NonNull
    @Override
    public VideoDetailInfo createVideoInfo() {
        return new VideoDetailInfo();
    }
}
