// Stand-in for Qiniu PLDroidPlayer's PLVideoTextureView (not served by any registry): a plain player view that
// records the path, options and listeners it was given and plays nothing (no surface, no decoder).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PlayerState;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private AVOptions options;
    private String videoPath;
    private PlayerState playerState = PlayerState.IDLE;
    private long position;
    private IMediaController mediaController;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;
    private PLOnInfoListener onInfoListener;
    private PLOnPreparedListener onPreparedListener;

    public PLVideoTextureView(Context context) {
        super(context);
        a(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        a(context);
    }

    /** The SDK's (obfuscated) set-up step, run by each constructor: the view starts idle. */
    public void a(Context context) {
        playerState = PlayerState.IDLE;
        position = 0;
    }

    public void setAVOptions(AVOptions options) { this.options = options; }

    public AVOptions getAVOptions() { return options; }

    /** Keeps the path; nothing is decoded, so the player never reports prepared by itself. */
    public void setVideoPath(String path) {
        videoPath = path;
        position = 0;
        playerState = path == null ? PlayerState.IDLE : PlayerState.PREPARING;
    }

    public String getVideoPath() { return videoPath; }

    public PlayerState getPlayerState() { return playerState; }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        if (controller != null) controller.setMediaPlayer(this);
    }

    public IMediaController getMediaController() { return mediaController; }

    /**
     * None of the four stored listeners is ever called in this stub, whereas the SDK calls them
     * when playback is prepared, completes, fails or reports info.
     */
    public void setOnCompletionListener(PLOnCompletionListener listener) { onCompletionListener = listener; }

    public void setOnErrorListener(PLOnErrorListener listener) { onErrorListener = listener; }

    public void setOnInfoListener(PLOnInfoListener listener) { onInfoListener = listener; }

    public void setOnPreparedListener(PLOnPreparedListener listener) { onPreparedListener = listener; }

    @Override
    public void start() {
        if (videoPath != null) playerState = PlayerState.PLAYING;
    }

    @Override
    public void pause() {
        if (playerState == PlayerState.PLAYING) playerState = PlayerState.PAUSED;
    }

    public void stopPlayback() {
        playerState = PlayerState.IDLE;
        position = 0;
    }

    @Override
    public void seekTo(long pos) { position = Math.max(0, pos); }

    @Override
    public long getCurrentPosition() { return position; }

    /** No media is read, so the duration is unknown (0). */
    @Override
    public long getDuration() { return 0; }

    @Override
    public boolean isPlaying() { return playerState == PlayerState.PLAYING; }

    /**
     * Always 0 here, whereas the SDK reports how much of the stream it has buffered.
     */
    @Override
    public int getBufferPercentage() { return 0; }

    @Override
    public boolean canPause() { return true; }

    @Override
    public boolean canSeekBackward() { return true; }

    @Override
    public boolean canSeekForward() { return true; }
}
