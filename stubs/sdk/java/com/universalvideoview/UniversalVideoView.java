// Stand-in for UniversalVideoView (com.universalvideoview) (not served by any registry): a plain view; it plays nothing.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UniversalVideoView extends FrameLayout {
    public UniversalVideoView(Context context) { super(context); }

    public UniversalVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Callbacks of the real view; this stand-in only reports fullscreen changes. */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private UniversalMediaController mediaController;
    private VideoViewCallback callback;
    private Uri uri;
    private int position;

    public void setMediaController(UniversalMediaController controller) { mediaController = controller; }

    public void setVideoViewCallback(VideoViewCallback callback) { this.callback = callback; }

    public void setVideoURI(Uri uri) { this.uri = uri; }

    public void setVideoPath(String path) { setVideoURI(path == null ? null : Uri.parse(path)); }

    /** Plays nothing. */
    public void start() {}

    public void pause() {}

    /**
     * Always false, unlike the library view, which asks its player.
     */
    public boolean isPlaying() { return false; }

    /**
     * Only stores the clamped offset for getCurrentPosition; nothing is seeked.
     */
    public void seekTo(int msec) { position = Math.max(0, msec); }

    public int getCurrentPosition() { return position; }

    public void setFullscreen(boolean fullscreen) {
        if (callback != null) callback.onScaleChange(fullscreen);
    }
}
