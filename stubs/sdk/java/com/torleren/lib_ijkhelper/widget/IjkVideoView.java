// Stand-in for the app's lib_ijkhelper module (not in the first commit): an ijkplayer video view that
// records the path, listeners and commands it was given and plays nothing (no surface, no decoder).
package com.torleren.lib_ijkhelper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** 播放状态变化监听 */
    public interface OnStateChangeListener {
        void onStateChange(int state, int extra);
    }

    private IMediaPlayer mMediaPlayer;
    private String videoPath;
    private int currentState = STATE_IDLE;
    private int aspectRatio;
    private float leftVolume = 1f, rightVolume = 1f;
    private boolean looping;
    private final List<OnStateChangeListener> stateListeners = new ArrayList<>();
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) { this(context, null); }

    public IjkVideoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public IMediaPlayer getMMediaPlayer() { return mMediaPlayer; }

    public String getVideoPath() { return videoPath; }

    public void setVideoPath(String path) {
        videoPath = path;
        release(false);
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
        mMediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
        mMediaPlayer.setOnErrorListener(onErrorListener);
        mMediaPlayer.setOnInfoListener(onInfoListener);
        mMediaPlayer.setVolume(leftVolume, rightVolume);
        mMediaPlayer.setLooping(looping);
        mMediaPlayer.setDataSource(path);
        mMediaPlayer.prepareAsync();
        setState(STATE_PREPARING, 0);
    }

    public int getCurrentState() { return currentState; }

    protected void setState(int state, int extra) {
        currentState = state;
        for (OnStateChangeListener l : new ArrayList<>(stateListeners)) l.onStateChange(state, extra);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !stateListeners.contains(listener)) stateListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) { stateListeners.remove(listener); }

    public void start() {
        if (mMediaPlayer == null) return;
        mMediaPlayer.start();
        setState(STATE_PLAYING, 0);
    }

    public void pause() {
        if (mMediaPlayer == null) return;
        mMediaPlayer.pause();
        if (currentState == STATE_PLAYING) setState(STATE_PAUSED, 0);
    }

    public void stopPlayback() {
        if (mMediaPlayer == null) return;
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
        setState(STATE_IDLE, 0);
    }

    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            currentState = STATE_IDLE;
        }
    }

    public boolean isPlaying() { return mMediaPlayer != null && mMediaPlayer.isPlaying(); }

    public int getDuration() { return mMediaPlayer == null ? 0 : (int) mMediaPlayer.getDuration(); }

    public int getCurrentPosition() { return mMediaPlayer == null ? 0 : (int) mMediaPlayer.getCurrentPosition(); }

    public void seekTo(int msec) { if (mMediaPlayer != null) mMediaPlayer.seekTo(msec); }

    public int getBufferPercentage() { return 0; }

    public boolean canPause() { return true; }

    public boolean canSeekBackward() { return true; }

    public boolean canSeekForward() { return true; }

    public int getAudioSessionId() { return mMediaPlayer == null ? 0 : mMediaPlayer.getAudioSessionId(); }

    public void setAspectRatio(int aspectRatio) { this.aspectRatio = aspectRatio; }

    public int getAspectRatio() { return aspectRatio; }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (mMediaPlayer != null) mMediaPlayer.setVolume(left, right);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
        if (mMediaPlayer != null) mMediaPlayer.setOnPreparedListener(l);
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
        if (mMediaPlayer != null) mMediaPlayer.setOnCompletionListener(l);
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
        if (mMediaPlayer != null) mMediaPlayer.setOnSeekCompleteListener(l);
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
        if (mMediaPlayer != null) mMediaPlayer.setOnErrorListener(l);
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
        if (mMediaPlayer != null) mMediaPlayer.setOnInfoListener(l);
    }
}
