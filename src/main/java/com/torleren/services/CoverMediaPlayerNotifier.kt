/*
 * Keeps the foreground playing notice in step with a cover that loads in the background.
 * prepareCover resets the cached bitmap and makes a fresh Glide target, and
 * showPlayingNotification posts the notice at once and starts the load. When the bitmap arrives,
 * the target posts the notice again with it. Subclasses build the notice itself in
 * createNotification.
 */
package com.torleren.services

import android.app.Notification
import android.app.Service
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.torleren.bean.MediaPlayable
import com.torleren.component_media.R
import com.torleren.util.glide.requestManagerFor
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 含有专辑封面的媒体播放通知管理器。
 */
abstract class CoverMediaPlayerNotifier<PlayableDetail : MediaPlayable>(
	service: Service,
	content: AbsMediaPlayerNotifier.NotifierContent,
	controller: BaseMediaPlayerNotifier.PlaybackController,
	open val durationInterface: PlaybackProgress?
) : BaseMediaPlayerNotifier(service, content, controller) {

	private var coverBitmap: Bitmap? = null
	private var coverTarget: CoverBitmapTarget? = null

	/**
	 * 打开通知。
	 */
	fun showPlayingNotification(info: PlayableDetail) {
		service.startForeground(1000, createNotification(info, coverBitmap))
		if (coverBitmap == null) {
			// A load starts only when prepareCover has left a target pending. Once a bitmap
			// arrives the target is null, so later calls reuse the cached bitmap without loading
			// again.
			coverTarget?.let { target ->
				requestManagerFor(service)
					.clear(target)
				requestManagerFor(service)
					.asBitmap().load(info.cover)
					.placeholder(R.drawable.mipush_small_notification)
					.into(target)
			}
		}
	}

	/**
	 * 准备通知的封面加载目标。
	 * *本方法不触发通知*
	 */
	fun prepareCover(playableDetail: PlayableDetail) {
		coverBitmap = null
		coverTarget = CoverBitmapTarget(playableDetail)
	}

	inner class CoverBitmapTarget(val info: PlayableDetail) : CustomTarget<Bitmap>(
		service.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
		service.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
	) {
		override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
			// Results from a target that prepareCover has since replaced are dropped. For example,
			// after prepareCover(A), show(A) and then prepareCover(B), the bitmap that arrives
			// late for A is ignored.
			if (coverTarget !== this) return
			coverBitmap = resource
			coverTarget = null
			service.startForeground(1000, createNotification(info, resource))
		}

		override fun onLoadCleared(placeholder: Drawable?) {
		}
	}

	/**
	 * 创建开始播放的通知。
	 */
	abstract fun createNotification(detailInfo: PlayableDetail, coverBitmap: Bitmap?): Notification
}
