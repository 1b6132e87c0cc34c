package com.torleren.repository

import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveRoomInfo
import io.reactivex.Single

/**
 * The signed-in user's own live room on the server.
 */
class LiveRoomRepository private constructor() {

    /** The user's live room, with [subjectId] (0: none) as its topic. */
    fun getLiveRoomInfo(subjectId: Int): Single<NetResult<LiveRoomInfo>> =
        AppServiceLocator.commentApi.liveRoomInfo(subjectId)

    /** Sets the topic of the user's live room; answers the room as stored. */
    fun updateTopic(topicId: Int): Single<NetResult<LiveRoomInfo>> =
        AppServiceLocator.commentApi.updateLiveRoomTopic(topicId)

    companion object {
        private val repository by lazy { LiveRoomRepository() }

        @JvmStatic
        fun getInstance(): LiveRoomRepository = repository
    }
}
