/*
 * Exposes typed settings stored in the context's default SharedPreferences, each property reading
 * and writing its own key through a delegate.
 */
package com.torleren.module

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.preference.PreferenceManager
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.util.sp.DefaultSpValue
import com.torleren.util.sp.NullableBooleanSpDelegate
import com.torleren.util.sp.PreferenceStore

@Keep
class DefaultSharedPreferences(context: Context) :
    PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context)) {

    /**
     * 弹幕是否可见。
     */
    var livingDanmakuVisible: Boolean by NullableBooleanSpDelegate("livingDanmakuVisible", true)

    /**
     * 播放分辨率定义。
     */
    var videoResolutionDefine: VideoResolutionDefine by VideoResolutionPreference()

    /**
     * 视频分辨率偏好。
     */
    class VideoResolutionPreference :
        DefaultSpValue<VideoResolutionDefine>("video_resolution_2", VideoResolutionDefine.RECOMMEND) {
        // A missing key and a stored name that is not a VideoResolutionDefine constant, where
        // valueOf throws, both fall back to RECOMMEND.
        override fun readStoredValue(
            sp: SharedPreferences,
            key: String
        ): VideoResolutionDefine {
            val raw = sp.getString(key, null) ?: return defaultValue
            return try {
                VideoResolutionDefine.valueOf(raw)
            } catch (e: Exception) {
                defaultValue
            }
        }

        override fun writeStoredValue(
            editor: SharedPreferences.Editor,
            key: String,
            value: VideoResolutionDefine
        ) {
            // Stores the constant's name, so renaming a constant makes older saved values fall
            // back to the default on read.
            editor.putString(key, value.name)
        }
    }
}
