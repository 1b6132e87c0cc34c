/*
 * Converts a NetResult of LiveAlbum into a NetResult of its live list and keeps the status and
 * message. If the content is null, the transform is never called and the content stays null.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import kotlin.jvm.JvmStatic

class LiveAlbumConverter {
    companion object {

        @JvmStatic
        fun extractLives(netResult: NetResult<LiveAlbum>): NetResult<List<LiveDetailInfo>> {
            return netResult.mapContent { liveAlbum ->
                liveAlbum.live
            }
        }

        inline fun <T, R> NetResult<T>.mapContent(transform: (T) -> R) =
                NetResult(status, message, content?.let(transform))
    }

}
