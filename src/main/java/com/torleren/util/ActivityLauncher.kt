/*
 * Starts an activity from any Context and reports through its Boolean result whether the system
 * accepted the launch, logging refusals as warnings through LogDispatcher instead of throwing.
 */
package com.torleren.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * 启动 Activity：非 Activity 的 Context 加 [Intent.FLAG_ACTIVITY_NEW_TASK]；没有能处理的 Activity 时返回 false
 */
object ActivityLauncher {

    private const val TAG = "KW_ActivityLauncher"

    @JvmStatic
    fun start(context: Context, intent: Intent): Boolean {
        // Starting from an application or service context needs a new task; the flag is added to
        // the caller's Intent object itself.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            LogDispatcher.warn(TAG, "start: no activity for $intent", e)
            false
        } catch (e: SecurityException) {
            LogDispatcher.warn(TAG, "start: not allowed $intent", e)
            false
        }
    }
}
