/*
 * Stores the latest changelog fields plus a version the user chose to ignore, and derives from
 * them whether an update prompt is due. A blank or missing format means no changelog is saved.
 */
package com.torleren.module

import android.content.Context
import com.torleren.bean.launcher.ChangeLog
import com.torleren.util.sp.IntSpDelegate
import com.torleren.util.sp.PreferenceStore
import com.torleren.util.sp.StringPreference

class UpdateInfoPreferences(context: Context) : PreferenceStore(context, "update_info") {

    var version: String? by StringPreference("version")
    var msg: String? by StringPreference("msg")
    var popupType: Int? by IntSpDelegate("popup_type")
    var isForce: Int? by IntSpDelegate("is_force")
    var format: String? by StringPreference("format")

    var ignoreVersion: String? by StringPreference("ignoreVersion")

    /**
     * With version "2.1" and ignoreVersion "2.1" this is false. Saving a newer version makes it
     * true again.
     */
    val isUpdateNeeded: Boolean
        get() = !format.isNullOrBlank() && version != ignoreVersion

    val changeLog: ChangeLog?
        get() = if (format.isNullOrBlank()) null else {
            ChangeLog(version ?: "", msg ?: "", popupType ?: 0, isForce ?: 0, format ?: "")
        }

    fun ignoreUpdate(changeLog: ChangeLog) {
        // Multi-times popups are never recorded as ignored, so they keep appearing.
        if (changeLog.popup_type == ChangeLog.POPUP_TYPE_MULTI_TIMES) return
        ignoreVersion = changeLog.version
        apply()
    }

    fun saveChangeLog(changeLog: ChangeLog?) {
        // A null changelog clears the store. Otherwise the fields are overwritten, while
        // ignoreVersion is left unchanged.
        if (changeLog == null) clear()
        else {
            version = changeLog.version
            msg = changeLog.msg
            popupType = changeLog.popup_type
            isForce = changeLog.is_force
            format = changeLog.format
        }
        apply()
    }

}
