/*
 * Describes an activity by its process, package and class name, and packs it together with a
 * lifecycle event into a broadcast that ActivityInfoReceiver unpacks using the same keys.
 */
package com.torleren.app.callback

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * ActivityInfo
 *
 * @property [processName] Activity所在的进程名
 * @property [packageName] Activity所在App的包名
 * @property [activityClassName] Activity的className
 */
@Parcelize
data class ActivityInfo(
    @JvmField val processName: String,
    @JvmField val packageName: String,
    @JvmField val activityClassName: String
) : Parcelable {
    companion object {
        const val ACTION_ACTIVITY_LIFECYCLE = "com.torleren.MULTI_PROCESS_ACTIVITY_LIFECYCLE_CALLBACK"
        const val EXTRA_EVENT = "event"
        const val EXTRA_ACTIVITY_INFO = "activityInfo"
    }

    /**
     * 构造广播[Intent]
     * @param [event] Activity生命周期事件
     */
    fun createBroadcastIntent(event: Lifecycle.Event) = Intent(ACTION_ACTIVITY_LIFECYCLE).apply {
        // Delivery is limited to the app whose package is named in this info.
        setPackage(packageName)
        // The event travels as a Serializable enum and is read back with getSerializableExtra.
        putExtra(EXTRA_EVENT, event)
        putExtra(EXTRA_ACTIVITY_INFO, this@ActivityInfo)
    }
}
