// Stand-in for ijkplayer's ExoPlayer-backed IjkExoMediaPlayer: records what it was given and plays nothing.
package tv.danmaku.ijk.media.exo;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

public class IjkExoMediaPlayer extends AbstractMediaPlayer {
}
