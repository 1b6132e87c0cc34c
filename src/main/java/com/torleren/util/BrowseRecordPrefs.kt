/*
 * Stores browse and launch data in the "browseRecord" preferences: a version-scoped launch counter
 * that signals when to send the user to the store, and a set of recorded strings. Each mutating
 * method calls apply() after its writes.
 */
package com.torleren.util

import android.content.Context
import com.torleren.util.kotlin.packageInfo
import com.torleren.util.sp.NullableIntSpDelegate
import com.torleren.util.sp.PreferenceStore
import com.torleren.util.sp.StringSetPreference

internal class BrowseRecordPrefs(context: Context) : PreferenceStore(context, "browseRecord") {

    /**
     * 当前应用版本
     */
    val currentAppVersion = context.packageInfo.versionCode

    /**
     * 上次记录的应用版本
     */
    var preAppVersion: Int by NullableIntSpDelegate("preAppVersion", 0)

    /**
     * （本次版本中）检查是否到store更新的计数
     */
    var checkGotoPlayStoreTimes: Int by NullableIntSpDelegate("checkGotoPlayStoreTimes", 0)

    var liveSpeechTiktok by StringSetPreference("liveSpeechTiktok")

    /**
     * A null set, meaning nothing stored yet, counts as not containing the value.
     */
    fun containsLiveSpeechTiktok(value: String) = liveSpeechTiktok?.contains(value) ?: false

    fun addLiveSpeechTiktok(value: String) {
        val liveSpeechTiktok = this.liveSpeechTiktok
        // plus builds a new set, so adding a duplicate leaves the contents unchanged. A missing
        // set starts as a single-element set.
        this.liveSpeechTiktok = liveSpeechTiktok?.plus(value)
            ?: setOf(value)
        apply()
    }

    /**
     * 记录一次启动并检查是否到达Store更新时机
     */
    fun recordLaunchAndCheckGotoStore(): Boolean {
        // The counter is incremented before the version check, so on the first launch of a new
        // version it is reset to 0 right after.
        checkGotoPlayStoreTimes = checkGotoPlayStoreTimes + 1
        if (preAppVersion < currentAppVersion) {
            // 进入新版本
            preAppVersion = currentAppVersion
            // 重置计数
            checkGotoPlayStoreTimes = 0
        }
        apply()
        // True only when the count is exactly 5. Trace: launch 1 of a new version gives 0,
        // launches 2 to 6 give 1 to 5, so launch 6 returns true and later launches return false.
        return checkGotoPlayStoreTimes == 5
    }
}
