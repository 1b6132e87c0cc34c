/*
 * Keeps the floating video service in the foreground with a media-style notification that shows
 * the title, optional progress, and cancel and return actions. startForegroundWithCover posts it
 * at once with a default icon. It then loads the cover through Glide and posts again under the
 * same id when the bitmap arrives, so the first notification is replaced, not duplicated.
 * buildNotification produces both versions from the same detail info.
 */
package com.torleren.services.video

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Parcelable

import androidx.core.app.NotificationCompat

import com.torleren.base.app.AppConstants
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_media.R
import com.torleren.services.AbsMediaPlayerNotifier
import com.torleren.services.BaseMediaPlayerNotifier
import com.torleren.services.PlaybackProgress
import com.torleren.services.ServiceActions
import com.torleren.util.glide.requestManagerFor

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 视频浮窗服务通知
 */
internal class FloatVideoNotifier<VideoDetail>(
    service: Service,
    content: AbsMediaPlayerNotifier.NotifierContent,
    controller: BaseMediaPlayerNotifier.PlaybackController,
    private val durationProvider: PlaybackProgress?
) : BaseMediaPlayerNotifier(service, content, controller) where VideoDetail : BaseVideoDetailInfo, VideoDetail : Parcelable {

    /**开启前台保活服务，并显示封面*/
    fun startForegroundWithCover(detailInfo: VideoDetail) {
        // Posted before the cover loads so the service reaches the foreground without waiting. The
        // null icon selects the bundled default.
        service.startForeground(1000, buildNotification(detailInfo, null))
        val context = service
        // The cover is requested at the system large-icon size, so Glide delivers a bitmap sized
        // for the notification.
        val width = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        val height = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
        requestManagerFor(context).asBitmap()
            .apply(RequestOptions.placeholderOf(R.drawable.mipush_small_notification))
            .load(detailInfo.cover)
            .into(object : CustomTarget<Bitmap>(width, height) {
                // 封面加载完成后刷新通知
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    // Reuses id 1000 so this version replaces the first one. If the load fails
                    // this never runs, and the default icon stays.
                    service.startForeground(
                        1000,
                        buildNotification(detailInfo, bitmap)
                    )
                }

                // Nothing keeps the bitmap after it is posted, so there is nothing to clear.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun buildNotification(detailInfo: VideoDetail, largeIcon: Bitmap?): Notification {
        // The broadcast is limited to the app's own package and asks for the floating window to
        // close.
        val actionCancel = NotificationCompat.Action(
            R.mipmap.ic_audio_player_close,
            service.getString(R.string.notify_floatWindow_cancel),
            PendingIntent.getBroadcast(
                service,
                0,
                Intent(ServiceActions.ACTION_CANCEL_FLOAT_WINDOW)
                    .setPackage(AppConstants.PACKAGE_NAME),
                0
            )
        )
        // Uses the same returnIntent as the content intent, so tapping the notification body or
        // this action has the same effect.
        val actionReturn = NotificationCompat.Action(
            R.drawable.fa_window_restore,
            service.getString(R.string.notify_floatWindow_enter),
            returnIntent
        )
        return NotificationCompat.Builder(service, "notification_channel_mediaPlayerService")
            .apply {
                // Media style。
                setStyle(androidx.media.app.NotificationCompat.MediaStyle())
                // 绑定显示界面
                setContentIntent(returnIntent)
                // 绑定封面
                setLargeIcon(if (largeIcon == null) BitmapFactory.decodeResource(service.resources, R.drawable.mipush_notification) else largeIcon)
                setSmallIcon(R.drawable.mipush_small_notification)
                color = -0xDDDDDE
                setContentTitle(service.getString(R.string.notify_floatWindow_title))
                setContentText(detailInfo.title)
                // With no progress source, no progress bar is set. Otherwise its duration,
                // position and indeterminate flag fill the bar.
                durationProvider?.run {
                    setProgress(duration, current, isIndeterminate())
                }
            }
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(false)
            .addAction(actionCancel)
            .addAction(actionReturn)
            .build()
    }
}
