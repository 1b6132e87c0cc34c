/*
 * Builds the media-style notification for a running DLNA session, with a close action and a
 * return-to-app action. Its receiver for the stop action is registered in setup and unregistered
 * in teardown, so the close button only reaches the controller between those two calls. The
 * progress bar comes from the optional playback progress source.
 */
package com.torleren.services.dlna

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.torleren.bean.MediaPlayable
import com.torleren.component_dlnamedia.R
import com.torleren.content.IntentFilterBroadcastReceiver
import com.torleren.services.AbsMediaPlayerNotifier
import com.torleren.services.BaseMediaPlayerNotifier
import com.torleren.services.CoverMediaPlayerNotifier
import com.torleren.services.PlaybackProgress
import com.torleren.services.ServiceActions
import com.torleren.util.LogDispatcher

/**
 * DlnaPlayer通知管理，负责管理DlnaService通知
 */
class BaseDlnaPlayerNotifier<PlayableDetail : MediaPlayable>(
    service: Service,
    content: AbsMediaPlayerNotifier.NotifierContent,
    controller: DlnaPlayerController,
    durationInterface: PlaybackProgress?
) : CoverMediaPlayerNotifier<PlayableDetail>(
    service,
    content,
    controller,
    durationInterface
) {

    /**
     * Dlna播放控制器，提供控制接口
     */
    interface DlnaPlayerController : BaseMediaPlayerNotifier.PlaybackController {

        /**
         * 请求停止消息
         */
        fun onStopRequested()
    }

    /**
     * Turns the stop broadcast fired by the notification's close button into a call to
     * onStopRequested on the controller; other actions are ignored.
     */
    private val receiver = object : IntentFilterBroadcastReceiver(ServiceActions.ACTION_STOP) {
        override fun onReceive(context: Context, intent: Intent) {
            LogDispatcher.info(TAG, "onReceive: $intent")
            when (intent.action) {
                ServiceActions.ACTION_STOP -> controller.onStopRequested()
            }
        }
    }

    /**
     * LazyThreadSafetyMode.NONE gives no locking, so the first read, made by createNotification,
     * must happen on a single thread; after that the intent is reused.
     */
    private val closePendingIntent by lazy(LazyThreadSafetyMode.NONE) {
        AbsMediaPlayerNotifier.createBroadcastIntent(service, ServiceActions.ACTION_STOP, receiver)
    }

    //初始化工作
    override fun setup() {
        super.setup()
        receiver.register(service)
    }

    //清理工作
    override fun teardown() {
        service.unregisterReceiver(receiver)
        super.teardown()
    }

    override fun createNotification(detailInfo: PlayableDetail, largeIcon: Bitmap?): Notification {
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
        val actionCancel = NotificationCompat.Action(
            R.mipmap.ic_audio_player_close,
            service.getString(R.string.notify_floatWindow_cancel),
            closePendingIntent
        )
        val actionApp = NotificationCompat.Action(
            R.drawable.fa_window_restore,
            service.getString(R.string.notify_floatWindow_enter),
            returnIntent
        )
        // The close action sends the stop broadcast, tapping the notification or the app action
        // opens returnIntent, and swiping it away fires dismissIntent. Without a cover bitmap, a
        // bundled drawable is used as the large icon.
        val builder = NotificationCompat.Builder(service, "notification_channel_mediaPlayerService")
            .setStyle(mediaStyle)
            .setDeleteIntent(dismissIntent)
            .setContentIntent(returnIntent)
            .setLargeIcon(
                largeIcon ?: BitmapFactory.decodeResource(
                    service.resources,
                    R.drawable.mipush_notification
                )
            )
            .setSmallIcon(R.drawable.mipush_small_notification)
            .setColor(0xFF222222.toInt())
            .setContentTitle(service.getString(R.string.notify_dlna_title))
            .setContentText(detailInfo.title)
        // 设置进度
        durationInterface?.let {
            // The values are copied at build time, so the bar only moves when the notification is
            // rebuilt; with no progress source, no bar is set.
            builder.setProgress(it.duration, it.current, it.isIndeterminate())
        }
        return builder
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .addAction(actionCancel)
            .addAction(actionApp)
            .build()
    }

    companion object {
        // 用于标记日志
        private const val TAG: String = "KW_BaseDlnaPlayerNotif"
    }
}
