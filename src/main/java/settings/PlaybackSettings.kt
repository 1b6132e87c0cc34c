/*
 * Reads the playback switches from the app's default shared preferences. Each switch is false
 * until the user turns it on.
 */
package settings

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * 播放相关的设置项（设置页 preferences.xml 中的 allow_mobile_network、video_aspect_ratio_match）
 */
class PlaybackSettings(context: Context) {

    /**
     * Resolved once per instance. NetworkChecker creates a new instance for each check.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** 是否允许使用移动网络播放 */
    fun isMobileNetworkPlayEnabled(): Boolean = preferences.getBoolean("allow_mobile_network", false)

    /** 视频是否拉伸铺满 */
    fun isVideoStretchEnabled(): Boolean = preferences.getBoolean("video_aspect_ratio_match", false)
}
