/*
 * Holds player settings. resolvePlayerType picks a player constant from a URI's form, an optional
 * query override and its extension. getVideoPlayerType reads the user's choice from the default
 * shared preferences. The other options return fixed values that subclasses can override.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.preference.PreferenceManager;

/**
 * 播放器配置参数
 */
public class PlayerConfig {

    /** 自动选择 */
    public static final int PLAYER_AUTO = 0;

    /** 系统播放器 */
    public static final int PLAYER_SYSTEM = 1;

    /** ijkPlayer */
    public static final int PLAYER_IJK = 2;

    /** exoPlayer */
    public static final int PLAYER_EXO = 3;

    /** 推荐的播放器类型 */
    public static int resolvePlayerType(Uri uri) {
        // Local file URLs skip the query override: m3u8 goes to EXO and everything else to IJK.
        if (URLUtil.isFileUrl(uri.toString())) {
            if ("m3u8".equals(getExtension(uri))) {
                return PLAYER_EXO;
            }
            return PLAYER_IJK;
        }

        String scheme = uri.getScheme();
        final String extension = getExtension(uri);

        final String playerName = uri.getQueryParameter("player");
        if ("ijk".equals(playerName)) {
            return PLAYER_IJK;
        }
        if ("exo".equals(playerName)) {
            return PLAYER_EXO;
        }
        if ("system".equals(playerName)) {
            return PLAYER_SYSTEM;
        }

        // A URI with no scheme, or a file scheme not caught by the file URL check, goes to EXO.
        if (TextUtils.isEmpty(scheme) || "file".equalsIgnoreCase(scheme)) {
            return PLAYER_EXO;
        }

        if ("rtmp".equalsIgnoreCase(scheme) ||
                "m3u8".equals(extension) ||
                "mp4".equals(extension) ||
                "mp3".equals(extension)) {
            return PLAYER_IJK;
        }
        return PLAYER_EXO;
    }

    /** 获取地址后缀名 */
    public static String getExtension(Uri uri) {
        String uriString = uri.toString();
        if (uriString.startsWith("/")) {
            uriString = "file://" + uriString;
            uri = Uri.parse(uriString);
        }
        final String encodedPath = uri.getEncodedPath();
        // The extension is the text after the last dot anywhere in the encoded path, and no dot
        // gives "". Example: /v/clip.MP4 yields MP4, which the case-sensitive checks in
        // resolvePlayerType do not match. /dir.v2/file yields v2/file.
        final String[] split = encodedPath.split("\\.");
        return split.length > 1 ? split[split.length - 1] : "";
    }

    public final SharedPreferences preferences;

    public PlayerConfig(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 是否需要设置播放器
     */
    public boolean isPlayable() {
        return true;
    }

    /**
     * 当前环境下使用系统播放器
     */
    public boolean useSystemPlayer() {
        return false;
    }

    /**
     * 是否启用了缓存功能
     */
    public boolean isCacheEnabled() {
        return true;
    }

    /**
     * 当前正在的播 DataSource 是离线数据
     */
    public boolean isOffline() {
        return false;
    }

//<editor-fold desc="播放控制">

    /**
     * 自动视频播放开启
     */
    public boolean isAutoPlayEnabled() {
        return true;
    }

    /**
     * 字幕是否启用
     */
    public boolean isSubtitleEnabled() {
        return false;
    }

    /**
     * 播放完成后是否自动重复播放
     */
    public boolean isLooping() {
        return false;
    }

    /**
     * 是否支持快进快退
     */
    public boolean isSeekable() {
        return true;
    }

    /**
     * 是否开了调试日志
     */
    public boolean isDebugEnabled() {
        return false;
    }

//</editor-fold desc="播放控制">

    /**
     * 播放器类型
     */
    public int getVideoPlayerType() {
        // The setting is stored as a string with default "0", which is PLAYER_AUTO. A value that
        // is not an integer falls back to PLAYER_SYSTEM, and parsed numbers are returned without
        // checking them against the constants.
        String type = preferences.getString("video_player", "0");
        int result;
        try {
            result = Integer.parseInt(type);
        } catch (NumberFormatException exception) {
            result = PLAYER_SYSTEM;
        }
        return result;
    }

    public String getUserAgent() {
        return "";
    }

    /**
     * 是否直播流
     */
    public boolean isLive() {
        return false;
    }
}
