/*
 * Returns a device ID and caches it in memory for the process: the ANDROID_ID when usable, else a
 * random UUID created once and kept in SharedPreferences.
 */
package com.torleren.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * 设备标识：优先 ANDROID_ID，取不到时使用首次生成并保存的随机 UUID
 */
object DeviceIdUtils {

    private const val PREFS_NAME = "deviceId"
    private const val KEY_ID = "id"

    @Volatile
    private var cached: String? = null

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        cached?.let { return it }
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null, empty or this one specific ANDROID_ID value is treated as unusable and falls
        // through to the stored UUID.
        val id = if (!androidId.isNullOrEmpty() && androidId != "9774d56d682e549c") {
            androidId
        } else {
            val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_ID, it).apply() }
        }
        return id.also { cached = it }
    }

    /** 同 [getDeviceId] */
    @JvmStatic
    fun id(context: Context): String = getDeviceId(context)
}
