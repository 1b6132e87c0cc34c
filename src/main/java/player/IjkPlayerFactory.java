package player;

import android.content.Context;

import app.media.PlayerConfig;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Creates the media player for a play request.
 */
public final class IjkPlayerFactory {
    private IjkPlayerFactory() {
    }

    /**
     * @param configuredType the player chosen in settings ({@link PlayerConfig#getVideoPlayerType()})
     * @param recommendedType the player recommended for the address ({@link PlayerConfig#resolvePlayerType})
     */
    public static IMediaPlayer create(Context context, int configuredType, int recommendedType) {
        // "Auto" in settings follows the recommendation for the address.
        int type = configuredType == PlayerConfig.PLAYER_AUTO ? recommendedType : configuredType;
        switch (type) {
            case PlayerConfig.PLAYER_SYSTEM:
            case PlayerConfig.PLAYER_EXO:
                // No ExoPlayer is bundled: the system player serves the Exo cases (HLS included).
                return new AndroidMediaPlayer();
            case PlayerConfig.PLAYER_IJK:
            default:
                return new IjkMediaPlayer();
        }
    }
}
