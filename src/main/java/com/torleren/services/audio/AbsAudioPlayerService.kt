/*
 * Resolves a playable item's audio address off the main thread, then starts playback of it at the
 * given position, inside a coroutine tied to the caller's lifecycle. Subclasses supply only the
 * address lookup. A failure in the lookup or in starting playback is reported through notifyError
 * and the default error consumer.
 */
package com.torleren.services.audio

import androidx.annotation.WorkerThread
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.MediaPlayable
import com.torleren.retrofitUtil.RxUtil
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 音频播放类基类
 */
abstract class AbsAudioPlayerService<PlayableDetail : MediaPlayable> : IjkAudioPlayer<PlayableDetail>(), AudioPlayerService.AudioPlayerPresenter<PlayableDetail> {

    override fun onPlayerAttached(lifecycleOwner: LifecycleOwner, detail: PlayableDetail, currentPosition: Int) {
        coroutineScope(lifecycleOwner).launch {
            // 阻塞获取播放地址
            val url = try {
                withContext(Dispatchers.Default) { getAudioUrl(detail) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                notifyError(e.message ?: "")
                RxUtil.defaultErrorConsumer().accept(e)
                return@launch
            }

            try {
                // 启动音频播放
                startPlayback(url, currentPosition)
                // 立即播放
                start()
            } catch (e: Exception) {
                notifyError(e.message ?: "")
                RxUtil.defaultErrorConsumer().accept(e)
            }
        }
    }

    @WorkerThread
    abstract suspend fun getAudioUrl(playableDetail: PlayableDetail): String?
}
