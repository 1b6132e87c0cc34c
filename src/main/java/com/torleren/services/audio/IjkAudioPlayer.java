/*
 * Audio presenter over IjkPlayer's IMediaPlayer that tracks a current state and a requested target
 * state. startPlayback normalises the URL, stores the start position as a pending seek, and calls
 * openMedia. openMedia rebuilds the player, routes its callbacks through the internal listeners
 * and prepares it asynchronously. When preparation finishes, the pending seek is applied and
 * playback begins if start was requested meanwhile. attach must run before openMedia, because it
 * creates playerConfig and focusGuard. State changes pass through onStateChanged, which reports
 * only states 3 and 4.
 */
package com.torleren.services.audio;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.media.AudioFocusRequester;
import app.media.IjkPlayExtra;
import app.media.PlayerConfig;

import com.torleren.bean.MediaPlayable;
import com.torleren.util.LogDispatcher;

import player.FileMediaDataSource;
import player.IjkPlayerFactory;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 基于IJK播放器的Audio控制器。
 *
 * @param <PlayableDetail> 播放详情。
 */
@SuppressWarnings(value = "MagicNumber")
public abstract class IjkAudioPlayer<PlayableDetail extends MediaPlayable> extends AudioControlsBase {
    public static final String TAG = "KW_BaseIjkAudioPlayPre";

    /**
     * Set by startPlayback. A null uri makes openMedia return without doing anything.
     */
    public Uri uri;
    /**
     * Passed to setDataSource on the non-file path. No shown code assigns it, so it stays null
     * unless set from outside.
     */
    public Map<String, String> headers;
    // recording the seek position while preparing
    public int seekPosition;

    /**
     * Optional outside listeners. Each internal listener calls its counterpart first when it is
     * non-null.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public IMediaPlayer.OnPreparedListener preparedListener;
    public IMediaPlayer.OnCompletionListener completionListener;
    public IMediaPlayer.OnInfoListener infoListener;
    public IMediaPlayer.OnErrorListener errorListener;

    //状态：-1 出错，0 空闲，1 准备中，2 准备完成，3 播放，4 暂停，5 播放结束
    public int state = 0;
    /**
     * The state requested by start or stop, which can run ahead of state. For example, start()
     * while preparing (state 1) sets only targetState to 3.
     */
    public int targetState = state;

    /**
     * Wall-clock milliseconds from System.currentTimeMillis, set when prepare starts, when it
     * completes, when a seek is issued and when it finishes.
     */
    public long prepareStartTime = 0;
    public long preparedTime = 0;
    /**
     * Reset to 0 on each openMedia and updated by the buffering callback.
     */
    public int bufferPercentage;
    public long seekTime = 0;
    public long seekCompleteTime = 0;

    public IMediaPlayer mediaPlayer;
    /**
     * The last speed that setSpeed applied successfully. It starts at 1.
     */
    public float speed = 1f;
    /**
     * 播放器配置，提供播放器类型。
     */
    public PlayerConfig playerConfig;
    public AudioFocusRequester focusGuard;

    @SuppressWarnings("FieldCanBeLocal")
    public final IMediaPlayer.OnPreparedListener internalPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // State 2 makes isPlaybackValid true, so the pending seek below goes to the player.
            // startPlayback(url, 30000) leaves seekPosition at 30000, and here seekTo(30000)
            // issues it and clears it to 0.
            IjkAudioPlayer.this.preparedTime = System.currentTimeMillis();
            IjkAudioPlayer.this.state = 2;

            if (preparedListener != null) {
                preparedListener.onPrepared(mediaPlayer);
            }

            int seekToPosition = seekPosition;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            // A start() made while preparing, such as the one playCourse makes right after
            // startPlayback, is carried out here.
            if (targetState == 3) {
                start();
            }

            onStateChanged(state, targetState);
        }
    };

    public final IMediaPlayer.OnCompletionListener internalCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // Both states become 5. isPlaybackValid does not exclude 5, so a later start() calls
            // the player directly.
            state = 5;
            targetState = state;

            if (completionListener != null) {
                completionListener.onCompletion(mediaPlayer);
            }

            onStateChanged(state, targetState);

            //播放结束通知
            notifyCompleted();
        }
    };

    public final IMediaPlayer.OnInfoListener internalInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // The outside listener's return value is ignored, and this listener always returns
            // true. Both video and audio rendering start report started; every other code is only
            // logged.
            if (infoListener != null) {
                infoListener.onInfo(mp, what, extra);
            }

            switch (what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                    //视频开始渲染
                    notifyStarted();
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_BUFFERING_START:");
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_BUFFERING_END:");
                    break;
                case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                    break;
                case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                    break;
                case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_METADATA_UPDATE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                    break;
                case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                    //音频开始渲染
                    notifyStarted();
                    break;
            }
            return true;
        }
    };
    public final IMediaPlayer.OnErrorListener internalErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            LogDispatcher.debug(TAG, "Error: " + framework_err + "," + impl_err);
            // An outside listener that returns true ends handling here, skipping onStateChanged
            // and notifyError. Otherwise framework_err 1 and impl_err 2 produce "code: 1_2".
            state = -1;
            targetState = state;

            if (errorListener != null) {
                if (errorListener.onError(mediaPlayer, framework_err, impl_err)) {
                    return true;
                }
            }

            onStateChanged(state, targetState);

            //通知播放失败
            notifyError("code: " + framework_err + "_" + impl_err);
            return true;
        }
    };

    public final IMediaPlayer.OnBufferingUpdateListener internalBufferingListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
            // Stored as reported. getBufferPercentage still returns 0 while there is no player.
            bufferPercentage = percent;
        }
    };

    public final IMediaPlayer.OnSeekCompleteListener internalSeekListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer iMediaPlayer) {
            // Stores the completion time so it can be compared with seekTime.
            seekCompleteTime = System.currentTimeMillis();

            //拖动完成通知
            notifySeekComplete();
        }
    };

    public void startPlayback(String url, int start) {
        if (url != null && url.startsWith(File.separator)) { //filePath
            url = "file://" + url;
        }
        uri = Uri.parse(url);
        LogDispatcher.debug(TAG, "开始播放：" + url);
        // The start position waits as a pending seek until onPrepared.
        seekPosition = start;
        openMedia();
    }

    public void releasePlayer(boolean cleared) {
        // With no player this does nothing, including leaving focus alone. cleared is false from
        // openMedia, so a pending start survives, and true from release().
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            state = 0;
            if (cleared) {
                targetState = state;
            }
            //释放音频焦点
            focusGuard.setWantsFocus(false);

            onStateChanged(state, targetState);
        }
    }

    public final boolean isPlaybackValid() {
        // True only with a player in a state other than error, idle or preparing, which are -1, 0
        // and 1.
        return mediaPlayer != null && state != -1 && state != 0 && state != 1;
    }

    /**
     * Opens {@link #uri} with {@link #headers}.
     * <p>
     * If there is already a MediaPlayer, it is reset and released first.
     *
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void openMedia() {
        // Returns silently, leaving state untouched and reporting nothing.
        if (uri == null) {
            // not ready for playback just yet
            return;
        }

        // we shouldn't clear the target state, because somebody might have
        // called start() previously
        releasePlayer(false);

        //请求音频焦点
        focusGuard.setWantsFocus(true);

        try {
            // playerConfig and focusGuard come from attach. openMedia before attach fails on
            // them.
            mediaPlayer = IjkPlayerFactory.create(context, playerConfig.getVideoPlayerType(), PlayerConfig.resolvePlayerType(uri));
            // All six internal listeners are registered, so every player callback updates the
            // tracked state before reaching the listener.
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnInfoListener(internalInfoListener);
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
            mediaPlayer.setOnSeekCompleteListener(internalSeekListener);

            bufferPercentage = 0;
            String scheme = uri.getScheme();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && playerConfig.isOffline() && (TextUtils.isEmpty(scheme) || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme))) {
                FileMediaDataSource dataSource = new FileMediaDataSource(new File(uri.getPath()));
                mediaPlayer.setDataSource(dataSource);
            } else {
                mediaPlayer.setDataSource(context, uri, headers);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);

            prepareStartTime = System.currentTimeMillis();
            // prepareAsync returns at once, and completion arrives in internalPreparedListener.
            // state becomes 1 only after the call succeeds.
            mediaPlayer.prepareAsync();

            // we don't set the target state here either, but preserve the
            // target state that was there before.
            state = 1;
        } catch (IOException ex) {
            // IOException and IllegalArgumentException are handled the same way, and the error
            // listener is called by hand so the usual reporting runs. Other exceptions reach the
            // caller; playCourse catches them.
            LogDispatcher.warn(TAG, "Unable to open content: " + uri, ex);
            state = -1;
            targetState = state;
            internalErrorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (IllegalArgumentException ex) {
            LogDispatcher.warn(TAG, "Unable to open content: " + uri, ex);
            state = -1;
            targetState = state;
            internalErrorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
        // The resulting state is 1 or -1 here, neither of which sends a notification.
        onStateChanged(state, targetState);
    }

    public final void onStateChanged(int state, int targetState) {
        // Only playing (3) and paused (4) are reported. Completion and errors are reported by
        // their own listeners.
        if (state == 3) {
            notifyStarted();
        } else if (state == 4) {
            notifyPaused();
        }
    }

    @Override
    public void attach(Context context, PlayerEventListener listener) {
        // Creates the config and the focus helper that openMedia needs. Losing focus calls stop(),
        // so it behaves like a user pause and sets targetState to 4.
        super.attach(context, listener);

        playerConfig = new PlayerConfig(context);

        focusGuard = new AudioFocusRequester(context) {
            @Override
            public boolean isStopped() {
                return mediaPlayer == null;
            }

            @Override
            public boolean isPlaying() {
                return mediaPlayer.isPlaying();
            }

            @Override
            public void pausePlayback() {
                stop();
            }
        };
    }

    @Override
    public int getBufferPercentage() {
        return mediaPlayer == null ? 0 : bufferPercentage;
    }

    @Override
    public int getCurrentPosition() {
        // With no player it returns the pending seek position, which getContentIntent then stores.
        return mediaPlayer == null ? seekPosition : (int) mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        // Reports 0 while no player exists.
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getDuration();
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public boolean isPlayable() {
        return mediaPlayer == null || state == 1 || state == 2 || state == 6;
    }

    @Override
    public void release() {
        // Unlike the reset inside openMedia, this also clears targetState, so a pending start is
        // dropped.
        if (mediaPlayer != null) {
            releasePlayer(true);
        }
    }

    @Override
    public void seekTo(int position) {
        // When the player cannot seek yet, the position is kept for onPrepared. seekTo(5000) while
        // preparing stores 5000, and a later call overwrites it.
        if (isPlaybackValid()) {
            seekTime = System.currentTimeMillis();
            mediaPlayer.seekTo(position);
            seekPosition = 0;
        } else {
            seekPosition = position;
        }
    }

    @Override
    public boolean setSpeed(float speed) {
        // Returns false, leaving speed unchanged, when IjkPlayExtra offers no speed changer for
        // the current player.
        IjkPlayExtra.SpeedChanger speedChanger = IjkPlayExtra.getSpeedChanger(mediaPlayer);
        if (speedChanger == null) {
            return false;
        }
        speedChanger.setSpeed(speed);
        this.speed = speed;
        return true;
    }

    @Override
    public void start() {
        // Before preparation finishes, only targetState becomes 3 and onStateChanged reports
        // nothing. onPrepared then starts the player.
        if (isPlaybackValid()) {
            mediaPlayer.start();
            state = 3;
        }
        targetState = 3;

        onStateChanged(state, targetState);
    }

    @Override
    public void stop() {
        // Pauses only if audio is actually playing. targetState is always set to 4, so a stop
        // during preparation cancels a pending start, because onPrepared checks for 3.
        if (isPlaybackValid() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            state = 4;
        }
        targetState = 4;

        onStateChanged(state, targetState);
    }
}
