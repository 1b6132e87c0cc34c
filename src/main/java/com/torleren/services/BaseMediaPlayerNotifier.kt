/*
 * Extends the notifier with pause and play. A second receiver turns PAUSE and PLAY broadcasts into
 * calls on the PlaybackController, and pauseIntent and playIntent are the matching PendingIntents
 * for notice actions. They are lazy because the receiver they reference is declared after them.
 * The receiver is registered after the base setup and unregistered before the base teardown.
 */
package com.torleren.services

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import com.torleren.content.IntentFilterBroadcastReceiver
import com.torleren.util.LogDispatcher

/**
 * 基础音频通知控制器，提供暂停与播放两个通知操作。
 */
@Suppress("SpellCheckingInspection")
open class BaseMediaPlayerNotifier(
	service: Service,
	content: AbsMediaPlayerNotifier.NotifierContent,
	private val controller: BaseMediaPlayerNotifier.PlaybackController
) : AbsMediaPlayerNotifier(service, content) {

	/**
	 * 音频播放回调控制。
	 */
	interface PlaybackController {
		/**
		 * 暂停。
		 */
		fun pause()

		/**
		 * 播放。
		 */
		fun play()
	}

	/**
	 * 暂停意图。
	 */
	val pauseIntent: PendingIntent by lazy(LazyThreadSafetyMode.NONE) { AbsMediaPlayerNotifier.createBroadcastIntent(service, ServiceActions.PAUSE, receiver) }

	/**
	 * 开始意图。
	 */
	val playIntent: PendingIntent by lazy(LazyThreadSafetyMode.NONE) { AbsMediaPlayerNotifier.createBroadcastIntent(service, ServiceActions.PLAY, receiver) }

	/**
	 * 接受通知栏事件的[android.content.BroadcastReceiver]
	 */
	private val receiver = object : IntentFilterBroadcastReceiver(ServiceActions.PAUSE, ServiceActions.PLAY) {
		/**
		 * 处理接收的Intent。
		 */
		override fun onReceive(context: Context, intent: Intent) {
			LogDispatcher.info(TAG7, "onReceive: $intent")
			when (intent.action) {
				ServiceActions.PAUSE -> {
					// The controller does the actual pausing; BaseMediaPlayerService passes itself
					// as the controller.
					controller.pause()
				}
				ServiceActions.PLAY -> {
					controller.play()
				}
			}
		}
	}

	override fun setup() {
		super.setup()
		receiver.register(service)
	}

	/**
	 * This class's receiver is unregistered before the base one, the reverse of the order used in
	 * setup.
	 */
	override fun teardown() {
		service.unregisterReceiver(receiver)
		super.teardown()
	}

	companion object {
		/**
		 * 命名或输出日志TAG。
		 */
		@Suppress("SpellCheckingInspection")
		const val TAG7 = "KW_BaseMediaPlayerNotifier"
	}
}
