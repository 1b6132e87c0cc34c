/*
 * Keeps one-time event flags, event strings and the version code at which the guide page was last
 * closed, all in one private SharedPreferences file named activityEvents. Flag reads default to
 * true, so a key never written reads as still pending until onEvent or clearEventFlag stores
 * false. Every write uses apply, so it reaches the file asynchronously while reads in the same
 * process already see it.
 */
package com.torleren.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build

/**
 * 一次性事件标记与事件字符串，保存在 SharedPreferences 中。
 * "norEvent_*" 标记表示事件尚未发生：未记录时为 true（如 "norEvent_PolicyDeclare" 为 true 时尚未同意隐私政策，
 * 需弹出声明），[onEvent] 记下事件后为 false。
 */
object ActivityUtils {

    private const val PREFS_NAME = "activityEvents"

    /** 引导页关闭时记录的版本号 */
    private const val KEY_GUIDE_VERSION_CODE = "guideVersionCode"

    /**
     * Goes through the application context so every caller, whatever Context it passes, reads the
     * same file.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** 记录事件 [key] 已发生：其"尚未发生"标记关闭 */
    @JvmStatic
    fun onEvent(context: Context, key: String) = clearEventFlag(context, key)

    @JvmStatic
    fun setEventFlag(context: Context, key: String) {
        prefs(context).edit().putBoolean(key, true).apply()
    }

    @JvmStatic
    fun clearEventFlag(context: Context, key: String) {
        prefs(context).edit().putBoolean(key, false).apply()
    }

    /** 标记 [key] 是否打开；从未记录过的事件为 true（尚未发生） */
    @JvmStatic
    fun isFlagSet(context: Context, key: String): Boolean = prefs(context).getBoolean(key, true)

    /**
     * Same result as isFlagSet, including the true default for unknown keys.
     */
    @JvmStatic
    fun getBoolean(context: Context, key: String): Boolean = isFlagSet(context, key)

    /**
     * Also returns isFlagSet unchanged: true while the event under key has not been recorded.
     */
    @JvmStatic
    fun isPolicyDeclared(context: Context, key: String): Boolean = isFlagSet(context, key)

    @JvmStatic
    fun putEventString(context: Context, key: String, value: String?) = putString(context, key, value)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun containsKey(context: Context, key: String): Boolean = prefs(context).contains(key)

    @JvmStatic
    fun remove(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }

    /** 引导页上次关闭时应用的版本号，未展示过时为 0 */
    @JvmStatic
    fun getVersionCode(context: Context): Long = prefs(context).getLong(KEY_GUIDE_VERSION_CODE, 0L)

    /** 引导页关闭：记录当前应用版本号 */
    @JvmStatic
    fun onActivityFinish(activity: Activity) {
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // longVersionCode exists from API 28; older systems only have the int versionCode.
        @Suppress("DEPRECATION")
        val versionCode = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
        prefs(activity).edit().putLong(KEY_GUIDE_VERSION_CODE, versionCode).apply()
    }
}
