// Stand-in for ijkplayer's IjkMediaPlayer (native FFmpeg player): records what it was given and plays nothing.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AbstractMediaPlayer {
    private float speed = 1f;

    public void setSpeed(float speed) { this.speed = speed; }

    public float getSpeed(float defaultSpeed) { return speed; }
}
