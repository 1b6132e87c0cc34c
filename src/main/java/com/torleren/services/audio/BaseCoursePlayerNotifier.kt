/*
 * Extends the audio notifier for courses with previous and next buttons, plus a broadcast receiver
 * that passes previous, next and auto-next switch actions to a CoursePlayerController.
 * buildNotification is replaced in full: it builds its own package-bound broadcast PendingIntents
 * for the dismiss button and content taps, takes the previous and next intents from
 * BaseCourseAudioPlayerService, and sets no progress bar. setup registers the receiver after the
 * base setup and teardown unregisters it, so each teardown must follow exactly one setup.
 */
package com.torleren.services.audio

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.torleren.base.app.AppConstants
import com.torleren.bean.course.Course
import com.torleren.component_course.R
import com.torleren.services.AbsMediaPlayerNotifier
import com.torleren.services.PlaybackProgress
import com.torleren.services.ServiceActions
import com.torleren.util.LogDispatcher

open class BaseCoursePlayerNotifier(
    service: Service,//Service
    content: AbsMediaPlayerNotifier.NotifierContent,//Content
    private val controller: CoursePlayerController,//Controller
    durationInterface: PlaybackProgress?//进度条控制器
) :
    AudioPlayerNotifier<Course>(service, content, controller, durationInterface) {

    //<editor-fold desc="ServiceActions">
    companion object {

        const val TAG = "KW_BaseCoursePlayerNoti"

        /**上一个**/
        @JvmField
        val PRE_ACTION = "${AppConstants.PACKAGE_NAME}.mediaPlayerService.PRE"

        /**下一个**/
        @JvmField
        val NEXT_ACTION = "${AppConstants.PACKAGE_NAME}.mediaPlayerService.NEXT"

        /**自动续播开关**/
        @JvmField
        val SWITCH_AUTO_NEXT_ACTION = "${AppConstants.PACKAGE_NAME}.mediaPlayerService.SWITCH_AUTO_NEXT"

    }
    //</editor-fold>

    //<editor-fold desc="接口定义">

    interface CoursePlayerController : AudioPlayerNotifier.Controller {

        fun onPrevious()

        fun onNext()

        /**
         * Receives the whole broadcast intent so that any extras it carries reach the controller.
         */
        fun onSwitchAutoNext(intent: Intent)
    }
    //</editor-fold>

    //<editor-fold desc="BroadcastReceiver">

    private val courseControllerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogDispatcher.e(TAG, "onReceive: $intent")

            // The receiver is registered only for these three actions in setup, so every intent it
            // gets matches one of these branches.
            when (intent.action) {
                //向上
                PRE_ACTION -> {
                    controller.onPrevious()
                }
                //向下
                NEXT_ACTION -> {
                    controller.onNext()
                }
                //控制开关
                SWITCH_AUTO_NEXT_ACTION -> {
                    controller.onSwitchAutoNext(intent)
                }
            }
        }
    }
    //</editor-fold>

    override fun buildNotification(
        detailInfo: Course,
        largeIcon: Bitmap?,
        isPlaying: Boolean
    ): Notification {
        // This dismiss intent is built here rather than taken from the inherited dismissIntent: it
        // is a broadcast of DISMISS_ACTION limited by setPackage to this app's package.
        val dismissDrawable = R.mipmap.ic_audio_player_close
        val dismissRString = R.string.notify_floatWindow_cancel
        // All the getBroadcast calls in this method use request code 0. They still give separate
        // PendingIntents because each wraps a different action, and PendingIntent matching
        // compares the action but not the extras.
        val dismissAction = NotificationCompat.Action(
            dismissDrawable,
            service.getString(dismissRString),
            PendingIntent.getBroadcast(
                service,
                0,
                Intent(ServiceActions.DISMISS_ACTION).setPackage(AppConstants.PACKAGE_NAME),
                0
            )
        )

        val preDrawable = R.mipmap.ic_audio_player_pre
        val preTitle =
            service.getString(R.string.notify_floatWindow_pre)
        // The previous and next buttons send whatever intents BaseCourseAudioPlayerService builds,
        // as broadcasts.
        val preAction = NotificationCompat.Action(
            preDrawable,
            preTitle,
            PendingIntent.getBroadcast(service, 0, BaseCourseAudioPlayerService.createPrevIntent(), 0)
        )
        //暂停/播放
        val playOrPauseDrawable =
            if (isPlaying) R.mipmap.ic_audio_player_paused else R.mipmap.ic_audio_play_playing
        // The toggle is chosen the same way as in the parent: pause while playing, resume while
        // paused.
        val playOrPauseRString =
            if (isPlaying) R.string.notify_floatWindow_pause else R.string.notify_floatWindow_resume
        val playOrPauseIntent = if (isPlaying) pauseIntent else playIntent
        val playOrPauseAction = NotificationCompat.Action(
            playOrPauseDrawable,
            service.getString(playOrPauseRString),
            playOrPauseIntent
        )

        //向下
        val nextDrawable = R.mipmap.ic_audio_player_next
        val nextRString = R.string.notify_floatWindow_next
        val nextAction = NotificationCompat.Action(
            nextDrawable,
            service.getString(nextRString),
            PendingIntent.getBroadcast(service, 0, BaseCourseAudioPlayerService.createNextIntent(), 0)
        )
        // Buttons appear in the order they are added: dismiss, previous, play/pause, next. A
        // content tap sends a CONTENT_ACTION broadcast instead of the inherited returnIntent, and
        // durationInterface is not used here.
        return NotificationCompat.Builder(service, "notification_channel_mediaPlayerService")
            .setStyle(MediaStyle())
            .setContentIntent(
                PendingIntent.getBroadcast(
                    service,
                    0,
                    Intent(ServiceActions.CONTENT_ACTION).setPackage(AppConstants.PACKAGE_NAME),
                    0
                )
            )
            .setLargeIcon(
                largeIcon ?: BitmapFactory.decodeResource(
                    service.resources,
                    R.drawable.mipush_notification
                )
            )
            .setSmallIcon(R.drawable.mipush_small_notification)
            .setColor(0xFF222222.toInt())
            .setContentTitle(service.getString(R.string.notify_audioPlayer_title))
            .setContentText(detailInfo.title)
            .setWhen(System.currentTimeMillis()).setAutoCancel(false)
            .addAction(dismissAction)
            .addAction(preAction)
            .addAction(playOrPauseAction)
            .addAction(nextAction)
            .build()
    }


    /**
     * The base setup runs first, then this receiver is registered on the service for the three
     * course actions.
     */
    override fun setup() {
        super.setup()
        //注册Receiver
        service.registerReceiver(courseControllerReceiver, IntentFilter().apply {
            addAction(PRE_ACTION)
            addAction(NEXT_ACTION)
            addAction(SWITCH_AUTO_NEXT_ACTION)
        })
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * teardown must be paired with an earlier setup.
     */
    override fun teardown() {
        super.teardown()
        service.unregisterReceiver(courseControllerReceiver)
    }
}
