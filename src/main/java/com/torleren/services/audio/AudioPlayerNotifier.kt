/*
 * Builds the media-style notification for audio playback, with a dismiss action and a play/pause
 * toggle that follows the controller's isPlaying state. createNotification reads
 * controller.isPlaying each time it is called and passes it to the open buildNotification, which
 * subclasses may replace to add more actions. The pending intents and durationInterface used here
 * are inherited from the parent notifier classes.
 */
package com.torleren.services.audio

import android.app.Notification
import android.app.Service
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.torleren.bean.MediaPlayable
import com.torleren.component_media.R
import com.torleren.services.AbsMediaPlayerNotifier
import com.torleren.services.BaseMediaPlayerNotifier
import com.torleren.services.CoverMediaPlayerNotifier
import com.torleren.services.PlaybackProgress

/**
 * 音频播放的Notification通知
 */
open class AudioPlayerNotifier<PlayableDetail : MediaPlayable>(
    service: Service,//Service
    content: AbsMediaPlayerNotifier.NotifierContent,//Content
    private val controller: Controller,//Controller
    durationInterface: PlaybackProgress?//进度条控制器
) : CoverMediaPlayerNotifier<PlayableDetail>(service, content, controller, durationInterface) {
    /**
     * Adds isPlaying to the playback controller so the toggle button can be chosen each time the
     * notification is built.
     */
    interface Controller : BaseMediaPlayerNotifier.PlaybackController {

        val isPlaying: Boolean
    }

    open fun buildNotification(
        detailInfo: PlayableDetail,
        largeIcon: Bitmap?,
        isPlaying: Boolean
    ): Notification {
        val dismissDrawable = R.mipmap.ic_audio_player_close
        val dismissRString = R.string.notify_floatWindow_cancel
        val dismissAction = NotificationCompat.Action(
            dismissDrawable,
            service.getString(dismissRString),
            dismissIntent
        )
        //暂停/播放
        val playOrPauseDrawable =
            if (isPlaying) R.mipmap.ic_audio_player_paused else R.mipmap.ic_audio_play_playing
        // Icon, label and intent are all chosen from the same isPlaying value so they stay in
        // step: while playing, the button shows pause and sends pauseIntent; while paused, it
        // shows resume and sends playIntent.
        val playOrPauseRString =
            if (isPlaying) R.string.notify_floatWindow_pause else R.string.notify_floatWindow_resume
        val playOrPauseIntent = if (isPlaying) pauseIntent else playIntent
        val playOrPauseAction = NotificationCompat.Action(
            playOrPauseDrawable,
            service.getString(playOrPauseRString),
            playOrPauseIntent
        )
        // On Android 8 and later a notification is shown only if a channel with this id has
        // already been created.
        return NotificationCompat.Builder(service, "notification_channel_mediaPlayerService")
            .setStyle(MediaStyle())
            .setContentIntent(returnIntent)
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
            .run {
                // The progress bar is set only when a progress source exists; for example, a
                // duration of 200000 and current of 50000 draws a quarter-filled bar.
                durationInterface?.apply {
                    setProgress(duration, current, isIndeterminate())
                }
                // The result of apply is discarded and the builder is returned so that the call
                // chain can go on.
                this
            }
            .setWhen(System.currentTimeMillis()).setAutoCancel(false)
            .addAction(dismissAction)
            .addAction(playOrPauseAction)
            .build()
    }

    /**
     * Reading isPlaying on each build makes every rebuilt notification show the current state.
     */
    override fun createNotification(detailInfo: PlayableDetail, largeIcon: Bitmap?) =
        buildNotification(detailInfo, largeIcon, controller.isPlaying)
}
