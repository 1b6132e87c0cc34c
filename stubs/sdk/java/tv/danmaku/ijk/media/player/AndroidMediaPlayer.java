// Stand-in for ijkplayer's AndroidMediaPlayer (wraps android.media.MediaPlayer); the wrapped player is created lazily and never started here.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
    private MediaPlayer internalMediaPlayer;

    public MediaPlayer getInternalMediaPlayer() {
        if (internalMediaPlayer == null) internalMediaPlayer = new MediaPlayer();
        return internalMediaPlayer;
    }
}
