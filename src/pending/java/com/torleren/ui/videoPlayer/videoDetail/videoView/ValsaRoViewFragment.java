/*
 * Plays a video-detail item through the ValsaRo base view fragment, driven by SohuPresenter, whose
 * play info arrives as a SohuPlayerItemBuilder. Unlike the two Ijk subclasses, the base refresh is
 * not called directly: it is passed to PlayInfoHelper.bindSohuPlayInfo as a callback. The title
 * bar handling and the mini title bar match the other player fragments.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsaro.api.SohuPlayerItemBuilder;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.ui.videoPlayer.videoDetail.VideoPlayView;
import com.torleren.ui.videoPlayer.videoView.BaseValsaRoViewFragment;

public class ValsaRoViewFragment extends BaseValsaRoViewFragment<VideoDetailInfo, SohuPresenter> implements VideoPlayView {

    public static ValsaRoViewFragment newInstance(long sessionId, VideoDetailInfo videoDetailInfo) {
        ValsaRoViewFragment valsaRoViewFragment = new ValsaRoViewFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("sessionId", sessionId);
        arguments.putParcelable("videoDetail", videoDetailInfo);
        valsaRoViewFragment.setArguments(arguments);
        return valsaRoViewFragment;
    }

    @Override
    public void changeVideoPlaySize(boolean fullScreenOnly) {
        // Only the non-full-screen switch shows the title bar; the base class then applies the
        // size.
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
    public SohuPresenter createPresenter() {
        return new SohuPresenter(this, this);
    }

    /**
     * super.onVideoPlayInfoRefresh runs when and if bindSohuPlayInfo invokes the callback; collect
     * is not given to the helper, only to the base method.
     */
    @Override
    public void onVideoPlayInfoRefresh(SohuPlayerItemBuilder playInfo, boolean collect) {
        //设置视频播放信息
        PlayInfoHelper.bindSohuPlayInfo(
                this,
                mIjkPlayerHelpView,
                playInfo,
                mVideoDetailInfo,
                () -> super.onVideoPlayInfoRefresh(playInfo, collect)
        );
    }

    @NonNull
    @Override
    public VideoDetailInfo createVideoInfo() {
        return new VideoDetailInfo();
    }
}
