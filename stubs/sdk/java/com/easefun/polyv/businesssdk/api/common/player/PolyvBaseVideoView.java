// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.api.common.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;
import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent;
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView;
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;

/**
 * The player stand-in: it keeps what it is given (params, listeners, speed, position) and plays
 * nothing; start and pause only flip the playing flag and tell the play/pause listeners.
 */
public class PolyvBaseVideoView<P extends PolyvBaseVideoParams> extends FrameLayout implements MediaController.MediaPlayerControl {
    protected P playParams;
    protected int playMode;
    private IPolyvMediaController<Object> mediaController;
    private boolean needGestureDetector = true;
    protected IPolyvVideoViewListenerEvent.OnPPTShowListener onPPTShowListener;
    protected IPolyvVideoViewListenerEvent.OnPreparedListener onPreparedListener;
    protected IPolyvVideoViewListenerEvent.OnVideoPlayListener onVideoPlayListener;
    protected IPolyvVideoViewListenerEvent.OnVideoPauseListener onVideoPauseListener;
    protected IPolyvVideoViewListenerEvent.OnCompletionListener onCompletionListener;
    protected IPolyvVideoViewListenerEvent.OnErrorListener onErrorListener;
    protected IPolyvVideoViewListenerEvent.OnInfoListener onInfoListener;
    private IPolyvPPTView pptView;
    private float speed = 1f;
    private int aspectRatio;
    private int position;
    private boolean playing;
    private boolean played;

    // No frame is drawn, so the player shows as a real one does before its first frame: black.
    { setBackgroundColor(0xFF000000); }

    public PolyvBaseVideoView(Context context) { super(context); }

    public PolyvBaseVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMediaController(IPolyvMediaController<Object> controller) { mediaController = controller; }
    public IPolyvMediaController<Object> getMediaController() { return mediaController; }
    public void setNeedGestureDetector(boolean need) { needGestureDetector = need; }
    public void setOnPPTShowListener(IPolyvVideoViewListenerEvent.OnPPTShowListener l) { onPPTShowListener = l; }
    public void setOnPreparedListener(IPolyvVideoViewListenerEvent.OnPreparedListener l) { onPreparedListener = l; }
    public void setOnVideoPlayListener(IPolyvVideoViewListenerEvent.OnVideoPlayListener l) { onVideoPlayListener = l; }
    public void setOnVideoPauseListener(IPolyvVideoViewListenerEvent.OnVideoPauseListener l) { onVideoPauseListener = l; }
    public void setOnCompletionListener(IPolyvVideoViewListenerEvent.OnCompletionListener l) { onCompletionListener = l; }
    public void setOnErrorListener(IPolyvVideoViewListenerEvent.OnErrorListener l) { onErrorListener = l; }
    public void setOnInfoListener(IPolyvVideoViewListenerEvent.OnInfoListener l) { onInfoListener = l; }

    /** Keeps the params and mode; nothing is loaded. */
    public void playByMode(P params, int mode) {
        playParams = params;
        playMode = mode;
        position = 0;
        playing = false;
        played = false;
    }

    public P getPlayParams() { return playParams; }

    public void bindPPTView(IPolyvPPTView view) { pptView = view; }

    /** Keeps the aspect-ratio mode; the stand-in renders nothing. */
    public void setAspectRatio(int aspectRatio) { this.aspectRatio = aspectRatio; }
    public int getAspectRatio() { return aspectRatio; }

    public float getSpeed() { return speed; }

    /** The ijk player under the view; the stand-in plays nothing, so there is none. */
    public tv.danmaku.ijk.media.player.IjkMediaPlayer getIjkMediaPlayer() { return null; }
    public void setSpeed(float speed) { this.speed = speed; }

    public void release(boolean isReleaseAll) { playing = false; }

    public void destroy() {
        playing = false;
        playParams = null;
        pptView = null;
    }

    /**
     * No stream is opened, so the prepared, info, error and completion listeners kept above are
     * never called here, unlike the SDK's player; only onPlay and onPause fire.
     */
    @Override public void start() {
        if (playParams == null || playing) return;
        playing = true;
        if (onVideoPlayListener != null) onVideoPlayListener.onPlay(!played);
        played = true;
    }

    @Override public void pause() {
        if (!playing) return;
        playing = false;
        if (onVideoPauseListener != null) onVideoPauseListener.onPause();
    }

    /**
     * This is always 0 here, where a real player reports the loaded media's length in
     * milliseconds; with a buffer percentage of 0 as well, a progress bar stays empty.
     */
    @Override public int getDuration() { return 0; }
    @Override public int getCurrentPosition() { return position; }
    /**
     * The position changes only by seekTo (seekTo(-500) gives 0) and by playByMode's reset, and
     * does not advance while playing as a real player's does.
     */
    @Override public void seekTo(int pos) { position = Math.max(0, pos); }
    @Override public boolean isPlaying() { return playing; }
    @Override public int getBufferPercentage() { return 0; }
    @Override public boolean canPause() { return true; }
    @Override public boolean canSeekBackward() { return true; }
    @Override public boolean canSeekForward() { return true; }
    @Override public int getAudioSessionId() { return 0; }
}
