/*
 * Base service that acts as its own notifier content. It builds a notifier with itself as service
 * and content, sets it up in onCreate and tears it down in onDestroy. On error or completion it
 * leaves the foreground, posts the matching notice and stops itself.
 */
package com.torleren.services

import android.content.Intent
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleService
import com.torleren.bean.IdGetter

/**
 * 带有播放通知的媒体播放服务基类。
 */
abstract class BaseMediaPlayerNotificationService(final override val isGotoDetailNeedStopService: Boolean) :
	LifecycleService(), PlaybackListener, AbsMediaPlayerNotifier.NotifierContent {

	open val notifier = AbsMediaPlayerNotifier(service = this, content = this)

	abstract fun pause()

	/**
	 * 若由于错误下线，则下线同时发送通知提示错误。
	 */
	@CallSuper
	override fun onError(message: String) {

		// Leaving the foreground before posting matters: both notices use id 1000, so removing the
		// foreground notice afterwards would take the new notice with it.
		stopForeground(true)
		//通知播放错误。
		notifier.notifyError(message)

		//关闭服务
		stopSelf()//触发onDestroy。
	}

	@CallSuper
	override fun onCompleted() {
		stopForeground(true)
		//通知完成。
		notifier.notifyCompletion()
		//关闭服务
		stopSelf()//触发onDestroy。
	}

	/**
	 * 准备notifier展示的内容。
	 */
	fun preparePlayback(data: Intent?, type: IdGetter) {

		notifier.contentIntent = data

		MediaServiceManager.currentInfo = MediaServiceManager.PlayableDetailInfo(this, type)
	}

	override fun onCreate() {
		super.onCreate()
		// This runs after construction, so a subclass's overriding notifier is already initialized
		// when it is set up.
		notifier.setup()
	}

	override fun onDestroy() {
		notifier.teardown()

		stopForeground(true)
		MediaServiceManager.cancelStopFor(this)
		MediaServiceManager.currentInfo = null
		super.onDestroy()
	}
}
