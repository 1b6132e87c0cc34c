/*
 * Wraps an IjkVideoView2 in a FrameLayout that a media controller can drive through
 * MediaController.MediaPlayerControl. setVideoPath rebuilds the inner player for each new path via
 * createVideoView, which installs the listeners held in this class's fields along with every
 * registered observer. Setters and addObserver therefore only reach a player created after they
 * are called. startPlayback marks a start as pending and polls with checkPlaying until playback
 * begins. Error, completion and a state change of -1 clear both videoPath and startPending so the
 * same path can load again; pause, stop and release clear only startPending.
 */
package com.torleren.widget.video2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.torleren.lib_ijkhelper.widget.IjkVideoView;
import com.torleren.lib_ijkhelper.widget.IjkVideoView2;
import com.torleren.widget.video.mediaController.MediaControllerApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;


import settings.PlaybackSettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 此View将IjkVideoView2以View的形式包装，供上层使用
 */
public class IjkVideoWrapperView extends FrameLayout implements MediaController.MediaPlayerControl, PlayerControlListener {

    /**
     * 用于调试
     */
    public static final String TAG = "KW_IjkVideoWrapperView";

    /**
     * Held in a field so removeCallbacks matches the same instance that was posted; a fresh method
     * reference each time would never be removed.
     */
    public final Runnable checkPlayingRunnable = this::checkPlaying;

    /**
     * 内部播放器视图
     */
    @Nullable
    public IjkVideoView2 videoView;

    /**
     * 播放错误监听
     */
    public IMediaPlayer.OnErrorListener errorListener;

    /**
     * 播放完成监听
     */
    public IMediaPlayer.OnCompletionListener completionListener;

    /**
     * 播放信息监听
     */
    public IMediaPlayer.OnInfoListener infoListener;

    /**
     * 播放器准备好监听，在prepare之后回调
     */
    public IMediaPlayer.OnPreparedListener preparedListener;

    /**
     * 播放器跳转完成回调
     */
    public IMediaPlayer.OnSeekCompleteListener seekCompleteListener;

    /**
     * 视频路径
     */
    public String videoPath;

    /**
     * 播放器视图重建后回调
     */
    public Function0<Unit> playerResetCallback;

    /**
     * 是否铺满容器播放
     */
    public final boolean fullSize;

    /**
     * 播发观察者
     */
    public final Set<IjkVideoView.OnStateChangeListener> observers = new ArraySet<>();

    /**
     * start后是否等待playing回调({@link IMediaPlayer#MEDIA_INFO_VIDEO_RENDERING_START})
     */
    public boolean startPending = false;

    public IjkVideoWrapperView(@NonNull Context context) {
        this(context, null);
    }

    public IjkVideoWrapperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoWrapperView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered first so every player created later receives it; a state change with what
        // equal to -1 forgets the path and the pending start.
        observers.add((what, extra) -> onPlaybackReset(what, extra));
        // Read once per wrapper view, so a later change of the stretch setting reaches only
        // wrapper views created afterwards.
        fullSize = new PlaybackSettings(getContext()).isVideoStretchEnabled();
    }

    /**
     * 重置播发状态
     */
    private void onPlaybackReset(int what, int extra) {
        if (what == -1) videoPath = null;
        if (what == -1) startPending = false;
    }

    @Override
    public void reset() {
        // Only forgets the path so the next setVideoPath with the same path rebuilds the player;
        // the current player is left as it is.
        videoPath = null;
    }

    @Override
    public int getAudioSessionId() {
        return videoView == null ? 0 : videoView.getAudioSessionId();
    }

    @Override
    public int getDuration() {
        return videoView == null ? 0 : videoView.getDuration();
    }

    @Nullable
    public IjkVideoView2 getVideoView() {
        return videoView;
    }

    /**
     * 底部控制器以本视图为播放对象
     */
    public void setMediaController(@Nullable MediaControllerApi mediaController) {
        // A null controller is ignored; the controller talks to this wrapper, so it keeps working
        // after the inner player is replaced.
        if (mediaController != null) mediaController.setMediaPlayer(this);
    }

    /**
     * Only adds to the set, which ignores duplicates; the listener is attached when
     * createVideoView next runs, not to the current player.
     */
    public void addObserver(IjkVideoView.OnStateChangeListener listener) {
        observers.add(listener);
    }

    @Override
    public boolean isPlaying() {
        // Counts a pending start as playing, so a controller shows the playing state between
        // start() and the moment the player reports it.
        return videoView != null && (videoView.isPlaying() || startPending);
    }

    /**
     * @see IjkVideoView2#getCurrentState()
     */
    public boolean isIdle (){
        // A missing inner player counts as idle, while isPaused returns false for it.
        return videoView == null || videoView.getCurrentState() == 1 ||
                videoView.getCurrentState() == 2 ||
                videoView.getCurrentState() == 6;
    }

    public boolean isPaused (){
        return videoView != null && videoView.getCurrentState() == 4;
    }

    @Override
    public int getBufferPercentage() {
        return videoView == null ? 0 : videoView.getBufferPercentage();
    }

    @Override
    public boolean canPause() {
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

    @Override
    public int getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    /**
     * Checks whether playback has started: first after 200 ms, then every 500 ms until the player
     * reports playing or the start is dropped. A new start replaces a check still pending.
     */
    public void startPlayback(boolean immediately) {
        // Does nothing without a player, so setVideoPath must come first.
        if (videoView != null) {
            videoView.startPlay(immediately);
            startPending = true;
            // 轮询检查是否已开始播放
            removeCallbacks(checkPlayingRunnable);
            postDelayed(checkPlayingRunnable, 200L);
        }
    }

    /**
     * Runs on the UI thread via postDelayed. When the player is playing it sends infoListener a
     * MEDIA_INFO_VIDEO_RENDERING_START with a null player and extra 0, so that listener must
     * tolerate a null player; it neither reschedules nor clears startPending. Otherwise it reposts
     * only while startPending holds, so pause, stop, error, completion or release end the loop.
     */
    public void checkPlaying() {
        if (videoView != null && videoView.isPlaying()) {
            if (infoListener != null) {
                infoListener.onInfo(null, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        } else if (startPending) {
            // 尚未开始播放，降低频率继续检测
            postDelayed(checkPlayingRunnable, 500L);
        }
    }

    /**
     * 暂停视频
     *
     * @see #release(boolean)
     * @see IjkVideoView2#release(boolean)
     */
    @Override
    public void pause() {
        if (videoView != null) {
            videoView.pause();
            startPending = false;
        }
    }

    @Override
    public void seekTo(int pos) {
        if (videoView != null) {
            videoView.seekTo(pos);
        }
    }

    /**
     * Setters only store the listener; it reaches the inner player when createVideoView next runs,
     * so call them before setVideoPath.
     */
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    /**
     * Invoked at the end of each createVideoView, after all listeners and observers are attached
     * to the new player.
     */
    public void setOnPlayerViewReset(Function0<Unit> callback) {
        playerResetCallback = callback;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
    }

    public void stopPlayback() {
        if (videoView != null) {
            videoView.stopPlayback();
            startPending = false;
        }
    }

    /**
     * Tears down the old player with release(true), then builds one that does not take focus, with
     * the aspect ratio chosen by fullSize. Error and completion go through the internal listeners,
     * which reset state before forwarding; the other listeners are passed straight through.
     */
    public final void createVideoView() {
        release(true);
        videoView = new IjkVideoView2(getContext());

        videoView.setFocusable(false);
        videoView.clearFocus();

        videoView.setAspectRatio(fullSize ? 3 : 0);
        addView(videoView);

        videoView.setOnPreparedListener(mp -> {
            if (mp.isPlaying()) {
                mp.start();
            } else {
                mp.setOnInfoListener((infoMp, what, extra) -> true);
            }
        });
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnErrorListener(internalErrorListener);
        videoView.setOnSeekCompleteListener(seekCompleteListener);
        videoView.setOnCompletionListener(internalCompletionListener);
        videoView.setOnInfoListener(infoListener);

        // Each player gets the whole observer set, including the constructor's reset listener.
        for (IjkVideoView.OnStateChangeListener listener : observers) {
            videoView.addOnStateChangeListener(listener);
        }
        Function0<Unit> callback = playerResetCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Listeners are detached and pending messages cleared before pausing so no callback reaches
     * the owner during teardown. With destroy false the player stays in place and can be started
     * again. Neither case clears videoPath, so setVideoPath with the same path still returns
     * early; call reset() first to reload it.
     */
    public void release(boolean destroy) {
        if (videoView != null) {
            videoView.setOnPreparedListener(null);
            videoView.setOnErrorListener(null);
            videoView.setOnCompletionListener(null);
            videoView.setOnSeekCompleteListener(null);
            videoView.setOnInfoListener(null);
            videoView.clearMessages();
            videoView.pause();
            startPending = false;
            if (destroy) {
                videoView.stopPlayback();
                videoView.release(true);
                removeView(videoView);
            }
        }
    }

    /**
     * 设置视频路径
     */
    public void setVideoPath(String path) {
        if (path != null && path.startsWith("/")) path = "file://" + path;
        // Null or an unchanged path returns without touching the player; a new path discards the
        // old player and loads the new one at full volume, and this method does not start it.
        if (path == null || path.equals(videoPath)) {
            return;
        }
        videoPath = path;
        createVideoView();
        videoView.setVideoPath(videoPath);
        videoView.setVolume(1.0F, 1.0F);
    }

    @Override
    public void start() {
        // Routes controller starts through the same pending-start polling as startPlayback.
        startPlayback(false);
    }

    /**
     * Clears the path and pending start before forwarding, so the same path can be set again after
     * a failure; returns true whether or not errorListener is set.
     */
    public final IMediaPlayer.OnErrorListener internalErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            videoPath = null;
            startPending = false;
            if (errorListener != null) {
                errorListener.onError(mp, what, extra);
            }
            return true;
        }
    };

    /**
     * Applies the same reset as on error, so a finished video can be replayed by setting its path
     * again.
     */
    public final IMediaPlayer.OnCompletionListener internalCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            videoPath = null;
            startPending = false;
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        }
    };

}
