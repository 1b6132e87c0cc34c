/*
 * Broadcast receiver that calls the given callback whenever a SEEK_COMPILE broadcast arrives and
 * ignores every other action.
 */
package com.torleren.services

import android.content.Context
import android.content.Intent
import com.torleren.content.IntentFilterBroadcastReceiver

/**
 * 基于[ServiceActions.SEEK_COMPILE]的Action进行监听的[android.content.BroadcastReceiver]。
 */
class MediaPlayServiceSeekCompileReceiver(private val onSeekCompile: () -> Unit) : IntentFilterBroadcastReceiver(ServiceActions.SEEK_COMPILE) {
	override fun onReceive(context: Context, intent: Intent) {
		if (ServiceActions.SEEK_COMPILE == intent.action) {
			onSeekCompile.invoke()
		}
	}
}
