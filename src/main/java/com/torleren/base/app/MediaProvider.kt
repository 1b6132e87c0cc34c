/*
 * Declares the contract for a media playback service: the intent for reaching it, stopping it
 * under a mask of feature flags, and handing playback over to an activity.
 */
package com.torleren.base.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.LOCAL_VARIABLE
import kotlin.annotation.AnnotationTarget.TYPE
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

/**
 * 统一媒体播放声明.
 */
interface MediaProvider {

    fun getServiceIntent(): Intent

    /**
     * 停止媒体播放器服务.
     */
    fun stopMediaService(context: Context, @MediaPlayerType flags: Int = FLAG_DEFAULT)

    /**
     * 让[activity]接管媒体播放（如关闭浮窗播放）.
     */
    fun attachActivity(activity: Activity)

    companion object {
        // Media and background flags use bits 0 to 2, while notification, lock screen and headset
        // use bits 8 to 10, so the two groups never overlap.
        const val FLAG_PLAY_AUDIO = 1
        const val FLAG_PLAY_VIDEO = 1 shl 1
        const val FLAG_BACKGROUND = 1 shl 2
        const val FLAG_NOTIFICATION = 1 shl 8
        const val FLAG_LOCK_SCREEN = 1 shl 9
        const val FLAG_HEADSET = 1 shl 10
        // All six bits combined: 1+2+4+256+512+1024 = 1799, which is the value stopMediaService
        // uses when no flags are passed.
        const val FLAG_DEFAULT = FLAG_PLAY_AUDIO or FLAG_PLAY_VIDEO or FLAG_BACKGROUND or FLAG_NOTIFICATION or FLAG_LOCK_SCREEN or FLAG_HEADSET
    }

    /**
     * 服务优先级标志声明.
     */
    @Target(FIELD, VALUE_PARAMETER, TYPE, LOCAL_VARIABLE)
    @Retention(AnnotationRetention.BINARY)
    annotation class MediaPlayerType
}
