/*
 * Plays the audio of a video-detail item; the base controller fragment does the playback work, and
 * this subclass only supplies its arguments, an AudioPresenter and the concrete info type.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.ui.videoPlayer.videoView.AudioPresenter;
import com.torleren.ui.videoPlayer.videoView.BaseAudioPlayerControllerFragment;

/**
 * 视频详情音频播放界面
 */
public class AudioPlayerFragment extends BaseAudioPlayerControllerFragment<VideoDetailInfo, AudioPresenter<VideoDetailInfo>> {

    /**
     * Takes the video before the session id, unlike the sibling factories, but writes the same
     * "videoDetail" and "sessionId" keys.
     */
    public static AudioPlayerFragment newInstance(VideoDetailInfo videoDetailInfo, long sessionId) {
        AudioPlayerFragment playerFragment = new AudioPlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("videoDetail", videoDetailInfo);
        arguments.putLong("sessionId", sessionId);
        playerFragment.setArguments(arguments);
        return playerFragment;
    }

    @Override
    public AudioPresenter<VideoDetailInfo> createPresenter() {
        return new AudioPresenter<>(this, this);
    }

    /**
     * Supplies an empty VideoDetailInfo for the base class.
     */
    @NonNull
    @Override
    public VideoDetailInfo createVideoInfo() {
        return new VideoDetailInfo();
    }
}
