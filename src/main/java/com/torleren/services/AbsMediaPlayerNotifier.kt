/*
 * Builds and posts the media player's notices for a service. It sets up a low-importance
 * notification channel and a package-scoped receiver for the stop, dismiss, return and retry
 * actions, and hands out immutable broadcast PendingIntents for those actions. It posts completion
 * or error notices under id 1000, with the text taken from a NotifierContent provider, while
 * contentIntent holds the intent that restarts the service on retry. setup() must run before
 * teardown(), which unregisters the receiver and deletes the channel once nothing in it is still
 * shown.
 */
package com.torleren.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.torleren.component_media.R
import com.torleren.content.IntentFilterBroadcastReceiver
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil

/**
 * 抽象的媒体播放通知器。
 */
open class AbsMediaPlayerNotifier(val service: Service, val content: NotifierContent) {

	/**
	 * 重试时用于重新启动服务的意图。
	 */
	var contentIntent: Intent? = null

	/**
	 * 负责接收由notifier创建的意图的 [BroadcastReceiver]。
	 */
	private val receiver = object : IntentFilterBroadcastReceiver(
		ServiceActions.STOP,
		ServiceActions.DISMISS,
		ServiceActions.RETURN,
		ServiceActions.RETRY,
	) {
		/**
		 * 处理接收的Intent。
		 */
		override fun onReceive(context: Context, intent: Intent) {
			LogDispatcher.info(TAG, "onReceive: $intent")
			when (intent.action) {
				// Leaving the foreground removes the ongoing notice, and stopSelf then ends the
				// service.
				ServiceActions.STOP, ServiceActions.DISMISS -> {
					service.stopForeground(true)
					service.stopSelf()
				}
				ServiceActions.RETURN -> {
					// The flags are replaced by FLAG_ACTIVITY_NEW_TASK because the activity is
					// started from a receiver's context rather than an activity, so any flags the
					// intent already carried are overwritten.
					val contentIntent = content.contentIntent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
					context.startActivity(contentIntent)
					if (content.isGotoDetailNeedStopService) {
						service.stopForeground(true)
						service.stopSelf()
					}
				}
				ServiceActions.RETRY -> {
					// This uses the notifier's own contentIntent, set through preparePlayback, not
					// the provider's; the local val in the RETURN branch shadows it only inside
					// that branch.
					service.startService(contentIntent)
				}
			}
		}
	}

	/**
	 * 移除Intent。
	 */
	val stopIntent: PendingIntent by lazy(LazyThreadSafetyMode.NONE) { createBroadcastIntent(service, ServiceActions.STOP, receiver) }

	/**
	 * 右滑删除意图。
	 */
	val dismissIntent: PendingIntent by lazy(LazyThreadSafetyMode.NONE) { createBroadcastIntent(service, ServiceActions.DISMISS, receiver) }

	/**
	 * 回到界面Intent。
	 */
	val returnIntent: PendingIntent by lazy(LazyThreadSafetyMode.NONE) { createBroadcastIntent(service, ServiceActions.RETURN, receiver) }

	/**
	 * 重试Intent。
	 */
	val retryIntent: PendingIntent by lazy(LazyThreadSafetyMode.NONE) { createBroadcastIntent(service, ServiceActions.RETRY, receiver) }

	/**
	 * [NotificationManager]获取及实现。
	 */
	val notificationManager: NotificationManager by lazy { service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

	open fun setup() {
		// Channels exist only from API 26. Importance is lowered to LOW inside apply before the
		// channel is created, so it is registered as LOW despite the DEFAULT passed to the
		// constructor.
		if (Build.VERSION.SDK_INT >= 26) {
			notificationManager.createNotificationChannel(
				NotificationChannel(
					"notification_channel_mediaPlayerService",
					service.getString(R.string.app_name),
					NotificationManager.IMPORTANCE_DEFAULT
				).apply {
					description = service.getString(R.string.notify_mediaPlayer_notificationChannel)
					importance = NotificationManager.IMPORTANCE_LOW
					//不需要提示音。
					setSound(null, null)
				}
			)
		}
		// The broadcast PendingIntents only take effect while this receiver is registered, and
		// teardown unregisters it, so setup and teardown must come in pairs.
		receiver.register(service)
	}

	open fun teardown() {
		// Android throws when asked to unregister a receiver that was never registered, so
		// teardown must only follow a setup.
		service.unregisterReceiver(receiver)
		// The channel is kept while it still holds a posted notice, since deleting it would cancel that notice.
		if (Build.VERSION.SDK_INT >= 26 && notificationManager.activeNotifications.none { it.notification.channelId == "notification_channel_mediaPlayerService" }) {
			notificationManager.deleteNotificationChannel("notification_channel_mediaPlayerService")
		}
	}

	private fun createErrorNotification(msg: String): Notification {
		val stopAction = NotificationCompat.Action(
			R.drawable.fa_close, service.getString(R.string.notify_floatWindow_errorExit), dismissIntent
		)
		// The service stops right after posting this notice, taking its receiver with it, so return
		// and retry start their screen and the stored service intent directly.
		val returnAction = NotificationCompat.Action(
			R.drawable.fa_window_restore, service.getString(R.string.notify_floatWindow_errorReturn), PendingIntent.getActivity(service, 0, content.contentIntent, 0)
		)
		// When contentIntent is null, the retry action gets no PendingIntent. FLAG_UPDATE_CURRENT
		// lets a later error refresh the extras of an existing PendingIntent built for the same
		// service intent.
		val retryAction = NotificationCompat.Action(
			R.drawable.fa_rotate_left, service.getString(R.string.notify_floatWindow_errorRetry),
			contentIntent?.let { PendingIntent.getService(service, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0) }
		)
		// The notice reuses id 1000, the id the playing notice is started under, so it replaces
		// that notice in place. The default ringtone set here only applies below API 26, because
		// from 26 on the channel's null sound governs. Swiping the notice away sends STOP.
		return NotificationCompat.Builder(service, "notification_channel_mediaPlayerService").setFullScreenIntent(
			PendingIntent.getActivity(service, 0, content.contentIntent, 0), true
		).setSmallIcon(R.drawable.mipush_small_notification).setColor(0xFF222222.toInt())
			.setContentTitle(service.getString(R.string.notify_floatWindow_errorTitle))
			.setContentText(service.getString(R.string.notify_floatWindow_errorContent, content.mediaName, msg))
			.setWhen(System.currentTimeMillis())
			.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
			.setDeleteIntent(stopIntent)
			.setAutoCancel(true)
			.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
			.addAction(stopAction)
			.addAction(returnAction)
			.addAction(retryAction)
			.build()
	}

	/**
	 * 生成播放完成通知。
	 */
	private fun createCompletionNotification(): Notification {
		// Unlike the error notice, this one has no actions and no sound of its own, and swiping it
		// away sends DISMISS instead of STOP.
		return NotificationCompat.Builder(service, "notification_channel_mediaPlayerService").setFullScreenIntent(
			PendingIntent.getActivity(service, 0, content.contentIntent, 0), true
		).setSmallIcon(R.drawable.mipush_small_notification).setColor(0xFF222222.toInt())
			.setContentTitle(content.completionTitle)
			.setContentText(service.getString(R.string.notify_floatWindow_completion_content, content.mediaName))
			.setWhen(System.currentTimeMillis())
			.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
			.setDeleteIntent(dismissIntent)
			.setAutoCancel(true)
			.build()
	}

	/**
	 * 通知播放完成。
	 */
	fun notifyCompletion() {
		// Any notice already posted under id 1000 is replaced, and a toast naming the media
		// follows.
		notificationManager.notify(
			1000, createCompletionNotification()
		)
		ToastUtil.toast(service, service.getString(R.string.toast_floatWindow_completion, content.mediaName))
	}

	/**
	 * 通知播放错误。
	 * @param reason 错误原因。
	 */
	fun notifyError(reason: String) {
		notificationManager.notify(
			1000, createErrorNotification(reason)
		)
		ToastUtil.toast(service, service.getString(R.string.toast_floatWindow_error, content.mediaName))
	}

	/**
	 * Notifier的展示内容的提供方。
	 */
	interface NotifierContent {

		/**
		 * 通知二次标题。
		 */
		val completionTitle: String

		/**
		 * 媒体名称。
		 */
		val mediaName: String

		/**
		 * 点击通知跳转的意图。
		 */
		val contentIntent: Intent

		/**
		 * 返回详情页面是否需要关闭服务。
		 */
		val isGotoDetailNeedStopService: Boolean
	}

	companion object {
		/**
		 * 命名或输出日志TAG。
		 */
		@Suppress("SpellCheckingInspection")
		const val TAG = "KW_MediaPlayerNotifier"

		/**
		 * 创建一个限定在本应用包内、action为[action]的广播[PendingIntent]。
		 * @param service 用于创建[PendingIntent]的[Context]。
		 * @param action 广播[Intent] 的 [action]。
		 * @param receiver 广播接收器。
		 * @return 描述提供的参数的指定操作的[PendingIntent]。
		 */
		@JvmStatic
		fun createBroadcastIntent(service: Context, action: String, receiver: BroadcastReceiver): PendingIntent {
			// Delegates to createBroadcastIntentForClass with the receiver's runtime class.
			return createBroadcastIntentForClass(service, action, receiver::class.java)
		}

		/**
		 * 创建一个限定在本应用包内、action为[action]的广播[PendingIntent]。
		 * @param service 用于创建[PendingIntent]的[Context]。
		 * @param action 广播[Intent] 的 [action]。
		 * @param receiverClass 广播接收器的类型。
		 * @return 描述提供的参数的指定操作的[PendingIntent]。
		 */
		@JvmStatic
		fun createBroadcastIntentForClass(service: Context, action: String, receiverClass: Class<out BroadcastReceiver>): PendingIntent {
			// Every PendingIntent here uses request code 0, so only the action tells them apart.
			// STOP and DISMISS differ in action alone, which Intent.filterEquals compares, so they
			// give two distinct PendingIntents. setPackage keeps the broadcast inside this app,
			// and FLAG_IMMUTABLE on API 23+ stops holders from filling in the intent.
			return PendingIntent.getBroadcast(service, 0, Intent(action).setPackage(service.packageName),
				if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0)
		}
	}
}
