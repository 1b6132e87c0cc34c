/*
 * Implements the floating video content with an Ijk video wrapper view. Player listeners are
 * attached when the view joins the window. They pass completion, errors and the first rendered
 * frame to the base notify methods, while buffering toggles the state text. Detaching pauses,
 * stops and releases the player. The speed is tracked here because it changes only when
 * IjkPlayExtra accepts it.
 */
package com.torleren.services.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.media.IjkPlayExtra;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.util.LogDispatcher;
import com.torleren.widget.video2.IjkVideoWrapperView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class IjkFloatVideoLayout<VideoDetail extends BaseVideoDetailInfo, PlayInfo> extends BaseFloatVideoContentLayout<VideoDetail, PlayInfo, IjkVideoWrapperView> {
    public static final String TAG = "KW_IjkFloatVideoLayout";
    /**
     * Last speed the player accepted, starting at normal speed.
     */
    public float speed = 1;
    @NonNull
    public final IMediaPlayer.OnInfoListener infoListener = this::onPlayerInfo;

    public IjkFloatVideoLayout(Context context) {
        super(context);
    }

    private boolean onPlayerInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogDispatcher.info(TAG, "onInfo: " + what + " " + extra);
        // 合并IMediaPlayer.MEDIA_INFO_BUFFERING_START和IMediaPlayer.MEDIA_INFO_RENDERING_START的处理。
        stateTextView.setVisibility(View.GONE);
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingVideo);
        }
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // First video frame rendered
            stateTextView.setVisibility(View.GONE);
            blackView.setVisibility(View.GONE);
            // Reports prepared only at the first rendered frame, which makes the service apply the
            // play speed.
            notifyPrepared();
        }

        return true;
    }

    private void onPlayerCompletion(IMediaPlayer iMediaPlayer) {
        notifyCompletion();
    }

    private boolean onPlayerError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Example: what 1 and extra -1004 give the reason "code: 1_-1004".
        notifyError("code: " + what + "_" + extra);
        return true;
    }

    @Override
    public boolean isIdle() {
        // A missing video view counts as idle.
        return videoView == null || videoView.isIdle();
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return videoView.getBufferPercentage();
    }

    @Override
    public int getCurrentPosition() {
        int duration = videoView.getDuration();
        int currentPosition = videoView.getCurrentPosition();
        // Example: with a duration of 60000, a position of 60000 reports 0 and a position of 30000
        // reports 30000. Any position reports 0 while the duration is 0 or less.
        return currentPosition == duration || duration <= 0 ? 0 : currentPosition;
    }

    @Override
    public int getDuration() {
        return videoView.getDuration();
    }

    @Override
    public int getLayoutId() {
        return R.layout.float_player_ijk;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public void release() {
        videoView.release(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set on attach, so events are delivered only once the window holding this view has been
        // added.
        videoView.setOnCompletionListener(this::onPlayerCompletion);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(this::onPlayerError);
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching ends playback even when the service also calls release.
        videoView.pause();
        videoView.stopPlayback();
        videoView.release(true);
        super.onDetachedFromWindow();
    }

    @Override
    public void seekTo(int msec) {
        videoView.seekTo(msec);
    }

    @Override
    public boolean setSpeed(float speed) {
        // The speed is recorded only when the player took it, so getSpeed returns the speed
        // actually applied.
        if (IjkPlayExtra.setSpeedOnView2(videoView.getVideoView(), speed)) {
            this.speed = speed;
            return true;
        }
        return false;
    }

    @Override
    public void start() {
        videoView.start();
    }

}
