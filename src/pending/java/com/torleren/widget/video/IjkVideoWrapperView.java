package com.torleren.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.torleren.lib_ijkhelper.widget.IjkVideoView;

import lib.base.util.playback.PlayInfoParser;
import lib.base.widget.player.controller.MediaControllerApi;
import lib.base.widget.player.controller.VideoPathHolder;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * IjkPlayer的标准封装。
 */
public class IjkVideoWrapperView extends FrameLayout implements MediaController.MediaPlayerControl, VideoPathHolder {
    private static final String TAG = "KW_IjkVideoWrapperView";

    /**
     * Null until setVideoPath first receives a new path.
     */
    @Nullable
    private IjkVideoView videoView;
    /**
     * Error and completion listeners are called through internalErrorListener and
     * internalCompletionListener, so changing them reaches a live player. The seek listener is
     * handed to the player directly in prepareVideoView.
     */
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnInfoListener infoListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;

    /**
     * Invoked at the end of each prepareVideoView, after the new player view is added and wired.
     */
    private Function0<Unit> onPlayerViewReset;
    private String videoPath;
    /**
     * Read once at construction; each new player gets aspect ratio 3 when this is set, else 0.
     */
    private final boolean useWideAspect;
    private MediaControllerApi mediaController;
    /**
     * One Runnable instance is reused, so each postDelayed reposts the same callback.
     * checkPlayingProgress keeps rescheduling it until playback is seen or the start is dropped.
     */
    private final Runnable progressChecker = this::checkPlayingProgress;
    /**
     * ArraySet keeps each listener once even if it is added twice. prepareVideoView copies the set
     * onto each new IjkVideoView, so listeners added later reach only players built afterwards.
     */
    private final Set<IjkVideoView.OnStateChangeListener> stateListeners = new ArraySet<>();

    /**
     * Added as a state listener in the constructor, so every player built here clears the path and
     * the pending flag on state -1.
     */
    private void onPlayerStateChange(int state, int extra) {
        // -1 为出错状态
        if (state == -1) {
            videoPath = null;
            startPending = false;
        }
    }

    /**
     * Set by startWithDelay before the player reports playing, so isPlaying is already true.
     * Cleared by pause, stopVideo, release, error and completion.
     */
    private boolean startPending = false;

    public IjkVideoWrapperView(@NonNull Context context) {
        this(context, null);
    }

    public IjkVideoWrapperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoWrapperView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stateListeners.add(this::onPlayerStateChange);
        useWideAspect = new PlayInfoParser(getContext()).isWideAspectEnabled();
    }

    private void prepareVideoView() {
        // Releases and removes any old player first, so at most one IjkVideoView is a child here.
        release(true);

        videoView = new IjkVideoView(getContext());

        videoView.setFocusable(false);
        videoView.clearFocus();

        videoView.setAspectRatio(useWideAspect ? 3 : 0);
        addView(videoView);

        // The controller, seek listener and state listeners are read now, so any set afterwards
        // wait for the next rebuild.
        videoView.setMediaController(mediaController);

        videoView.setOnPreparedListener((iMediaPlayer) -> {
            if (iMediaPlayer.isPlaying()) {
                iMediaPlayer.start();
            } else {
                iMediaPlayer.setOnInfoListener((iMediaPlayer1, what, extra) -> {
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        return true;
                    }
                    return true;
                });
            }
        });

        // The internal listeners are attached, not the stored ones, so the wrapper resets its own
        // fields before forwarding.
        videoView.setOnErrorListener(internalErrorListener);

        videoView.setOnSeekCompleteListener(seekCompleteListener);
        videoView.setOnCompletionListener(internalCompletionListener);

        for (IjkVideoView.OnStateChangeListener listener : stateListeners) {
            videoView.addOnStateChangeListener(listener);
        }

        if (onPlayerViewReset != null) {
            onPlayerViewReset.invoke();
        }
    }

    /**
     * Clears the path and the pending flag, then forwards; it returns true whether or not a
     * listener is set.
     */
    private final IMediaPlayer.OnErrorListener internalErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            IjkVideoWrapperView.this.videoPath = null;
            IjkVideoWrapperView.this.startPending = false;
            if (errorListener != null) {
                errorListener.onError(mp, what, extra);
            }
            return true;
        }
    };
    /**
     * Clears the path and the pending flag before forwarding, so replaying the same path reloads
     * it.
     */
    private final IMediaPlayer.OnCompletionListener internalCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            IjkVideoWrapperView.this.videoPath = null;
            IjkVideoWrapperView.this.startPending = false;
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        }
    };

    @Override
    public void clearVideoPath() {
        // Forgets the path without touching the player, so the next setVideoPath with the same
        // path rebuilds and reloads.
        this.videoPath = null;
    }

    @Override
    public boolean canPause() {
        // With no player yet, the capability checks return false and the getters return 0.
        return videoView != null && videoView.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return videoView != null && videoView.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return videoView != null && videoView.canSeekForward();
    }

    /**
     * Reaches only players built after this call, since prepareVideoView copies the set.
     */
    public void addStateListener(IjkVideoView.OnStateChangeListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public int getAudioSessionId() {
        return videoView == null ? 0 : videoView.getAudioSessionId();
    }

    @Override
    public int getBufferPercentage() {
        return videoView == null ? 0 : videoView.getBufferPercentage();
    }

    @Override
    public int getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return videoView == null ? 0 : videoView.getDuration();
    }

    @Nullable
    public IjkVideoView getVideoView() {
        return videoView;
    }

    /**
     * 播放器闲置状态，不应用做任何动作和展示。
     */
    public boolean isInIdleState() {
        // Having no player at all also counts as idle.
        return videoView == null || videoView.getCurrentState() == 1 || videoView.getCurrentState() == 2 || videoView.getCurrentState() ==
                6;
    }

    /**
     * 如果取得play指令先于视频资源ready，也视为正在播放。
     */
    @Override
    public boolean isPlaying() {
        // For example, right after start and before the first frame, videoView.isPlaying is false,
        // but startPending makes this return true.
        return videoView != null && (videoView.isPlaying() || startPending);
    }

    public boolean isPausedState() {
        // A pending start does not count here, unlike in isPlaying.
        return videoView != null && videoView.getCurrentState() == 4;
    }

    /**
     * continueData goes to startPlayback unchanged. Any queued poll is removed before the first
     * one is posted 200 ms later, so repeated starts keep a single polling chain.
     */
    public void startWithDelay(boolean continueData) {
        if (videoView != null) {
            videoView.startPlayback(continueData);
            startPending = true;
            removeCallbacks(progressChecker);
            postDelayed(progressChecker, 200);
        }
    }

    /**
     * 轮询直到真正开始播放，再回调渲染开始的 onInfo。
     */
    public void checkPlayingProgress() {
        // Once the player plays, polling stops and the info listener gets rendering-start with a
        // null player and extra 0. While startPending stays true it retries every 500 ms; for
        // example, with a start at 0 ms the checks run at 200, 700 and 1200 ms until playback
        // begins. Clearing the flag ends the chain at its next run.
        if (videoView != null && videoView.isPlaying()) {
            if (infoListener != null) {
                infoListener.onInfo(null, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        } else if (startPending) {
            postDelayed(progressChecker, 500);
        }
    }

    public void stopVideo() {
        if (videoView != null) {
            // Stops playback without removing the view, and videoPath is kept, so setVideoPath
            // with the same path will not reload.
            videoView.stopPlayback();
            startPending = false;
        }
    }

    @Override
    public void pause() {
        if (videoView != null) {
            videoView.pause();
            // Clearing startPending turns isPlaying false and ends the progress poll at its next
            // run.
            startPending = false;
        }
    }

    public void release(boolean clearTarget) {
        if (videoView != null) {
            // Detaches the controller and the error, completion and seek listeners, then pauses.
            // With clearTarget false the view stays attached and paused; with true it is also
            // stopped, released and removed.
            videoView.setMediaController(null);
            videoView.setOnErrorListener(null);
            videoView.setOnCompletionListener(null);
            videoView.setOnSeekCompleteListener(null);
            videoView.prepareForRelease();
            videoView.pause();
            startPending = false;
            if (clearTarget) { // 清空
                videoView.stopPlayback();
                videoView.release(true);
                this.removeView(videoView);
            }
        }
    }

    @Override
    public void seekTo(int pos) {
        if (videoView != null) {
            videoView.seekTo(pos);
        }
    }

    public void setMediaController(MediaControllerApi mediaController) {
        // Applied to a player only in prepareVideoView, so set it before setVideoPath.
        this.mediaController = mediaController;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener infoListener) {
        // Stored only for checkPlayingProgress; prepareVideoView does not attach it to the
        // IjkVideoView.
        this.infoListener = infoListener;
    }

    public void setOnPlayerViewReset(Function0<Unit> onPlayerViewReset) {
        this.onPlayerViewReset = onPlayerViewReset;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener seekCompleteListener) {
        // Passed to the player only in prepareVideoView, so set it before setVideoPath.
        this.seekCompleteListener = seekCompleteListener;
    }

    /**
     * 加载新视频路径，相同地址不会重复加载。
     */
    public void setVideoPath(String path) {
        if (path != null && path.startsWith("/")) {
            path = "file://" + path;
        }
        // A null path is ignored, and a path equal to videoPath does nothing. Any other path tears
        // down the old view and builds a new one.
        if (path != null && !path.equals(videoPath)) {
            videoPath = path;
            prepareVideoView();
            videoView.setVideoPath(path);
        }
    }

    @Override
    public void start() {
        // Always uses the delayed path with continueData false.
        startWithDelay(false);
    }
}
