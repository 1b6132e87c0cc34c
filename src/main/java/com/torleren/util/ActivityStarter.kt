/*
 * Offers two ways to start an activity: queued through AppTaskExecutor.instance, or immediately on
 * the calling thread.
 */
package com.torleren.util

import android.content.Context
import android.content.Intent

/**
 * 在主线程启动Activity
 */
fun startActivityOnMainThread(context: Context, intent: Intent) {
    // The start runs later, when the executor gets to the posted block, not during this call.
    AppTaskExecutor.instance.post {
        startActivityNow(context, intent)
    }
}

fun startActivityNow(context: Context, intent: Intent) {
    context.startActivity(intent)
}
