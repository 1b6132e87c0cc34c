/*
 * Wraps Android audio focus for a player. Subclasses supply isStopped, isPlaying and
 * pausePlayback, and the shared focusListener pauses playback when focus is lost. setWantsFocus
 * records what the player wants, and setFocusEnabled switches focus use on or off. Both go through
 * updateAudioFocus, which requests or abandons focus and mirrors the result in hasFocus. On API 26
 * and up, one cached AudioFocusRequest is reused so that abandoning matches the earlier request.
 */
package app.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.torleren.util.LogDispatcher;

/**
 * 音频焦点请求者
 */
public abstract class AudioFocusRequester {
    public static final String LOG_TAG = "KW_AudioFocusRequester";

    public final Context context;

    /**
     * 焦点可用
     */
    public boolean focusEnabled = true;
    /**
     * 是否需要焦点
     */
    public boolean wantsFocus = false;
    /**
     * 是否有焦点
     */
    public boolean hasFocus = false;

    public AudioFocusRequester(Context context) {
        this.context = context;
    }

    /**
     * @return 为 true 时忽略焦点变化
     */
    public abstract boolean isStopped();

    /**
     * @return 是否处于播放阶段
     */
    public abstract boolean isPlaying();

    /**
     * 失去焦点时暂停播放。
     */
    public abstract void pausePlayback();

    /**
     * 音频焦点回调
     */
    public final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            // Focus events are dropped while focus use is disabled or the subclass reports
            // stopped, so no pause happens then.
            if (!focusEnabled || isStopped()) {
                return;
            }

            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (isPlaying()) {
                    pausePlayback();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Regaining focus only logs; playback is not resumed here.
                LogDispatcher.info(LOG_TAG, "onAudioFocusChange: 重新获得焦点");
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (isPlaying()) {
                    pausePlayback();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_NONE) {
                if (isPlaying()) {
                    pausePlayback();
                }
            }

        }
    };

    /**
     * Created lazily by getFocusRequest and then kept, because abandonAudioFocusRequest must
     * receive the same request object that was used to request focus.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public AudioFocusRequest focusRequest;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final AudioFocusRequest getFocusRequest() {
        if (focusRequest == null) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(focusListener)
                    .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
                    .build();
        }
        return focusRequest;
    }

    public final void setWantsFocus(boolean wantsFocus) {
        this.wantsFocus = wantsFocus;
        // While focus is disabled, a true request is only recorded in wantsFocus, and a later
        // setFocusEnabled(true) acquires it. A false request still goes through, so focus that is
        // already held gets released.
        if (!focusEnabled && wantsFocus) {
            return;
        }
        updateAudioFocus(wantsFocus);
    }

    public final void updateAudioFocus(boolean focus) {
        final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        if (focus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                am.requestAudioFocus(getFocusRequest());
            } else {
                am.requestAudioFocus(focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            }
            // hasFocus is set as soon as the request call returns, without reading its result
            // code.
            hasFocus = true;
        } else if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                am.abandonAudioFocusRequest(getFocusRequest());
            } else {
                am.abandonAudioFocus(focusListener);
            }
            hasFocus = false;
        }
    }

    public void setFocusEnabled(boolean focusEnabled) {
        this.focusEnabled = focusEnabled;
        // Example: with wantsFocus and hasFocus both true, disabling passes false and abandons
        // focus. Re-enabling then finds hasFocus false and requests focus again. When wantsFocus
        // is false, nothing changes.
        if (wantsFocus && hasFocus != focusEnabled) {
            updateAudioFocus(focusEnabled);
        }
    }
}
