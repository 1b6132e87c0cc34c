/*
 * Adds remote play-state callbacks to the notification service. Each playback event is sent as an
 * integer state to every registered IPlayStateCallback before the base class handles it. The
 * service also replaces the base notifier with one that routes pause and play back to itself.
 */
package com.torleren.services

import android.content.Intent
import android.os.RemoteCallbackList
import androidx.annotation.CallSuper
import com.torleren.base.app.AppConstants
import com.torleren.services.audio.IPlayStateCallback

/**
 * 带有播放状态回调与播放控制通知的媒体播放服务基类。
 */
@Suppress("SpellCheckingInspection")
abstract class BaseMediaPlayerService(
	gotoDetailNeedStopService: Boolean
) : BaseMediaPlayerNotificationService(gotoDetailNeedStopService), BaseMediaPlayerNotifier.PlaybackController {

	companion object {
		/**
		 * 创建[ServiceActions.STOP]Intent的[Intent]。
		 */
		@JvmStatic
		fun createStopIntent(): Intent {
			return Intent(ServiceActions.STOP).setPackage(AppConstants.PACKAGE_NAME)
		}
	}

	/**
	 * 播放状态回调
	 */
	val callbacks = RemoteCallbackList<IPlayStateCallback>()

	/**
	 * 若由于错误下线，则下线同时发送通知提示错误。
	 */
	override fun onError(message: String) {
		// The state goes out before super.onError stops the service.
		broadcastState(-1)
		super.onError(message)
	}

	override fun onCompleted() {
		//结束播放。
		broadcastState(7)
		super.onCompleted()
	}

	/**
	 * 播放开始
	 */
	@CallSuper
	override fun onStarted() {
		//广播状态。
		broadcastState(5)
	}

	fun broadcastState(newState: Int) {
		callbacks.run {

			// beginBroadcast and finishBroadcast must come in pairs, which is why finishBroadcast
			// sits in a finally block; calling beginBroadcast again while a broadcast is still
			// open throws.
			val count = beginBroadcast()
			try {
				for (i in 0 until count) {
					getBroadcastItem(i).onPlayStateChanged(newState)
				}
			} finally {
				finishBroadcast()
			}

		}
	}

	override val notifier: AbsMediaPlayerNotifier = BaseMediaPlayerNotifier(service = this, content = this, controller = this)
}
