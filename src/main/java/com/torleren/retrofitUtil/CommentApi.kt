package com.torleren.retrofitUtil

import io.reactivex.Single
import com.torleren.bean.liveTopic.LiveSubjectVideoWrapper
import com.torleren.bean.liveTopic.LiveSubjectWrapper
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveRoomInfo
import com.torleren.bean.video.LiveTopicFeedVideo
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * id	主题id
 * comment_id	评论id
 * content	内容
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface CommentApi {
    /**
     * Posts the form fields id, comment_id and content. The NetResult data is left untyped.
     */
    @FormUrlEncoded
    @POST("liveTopic/comment")
    fun postComment(
            @Field("id") id:Int,
            @Field("comment_id") commentId: Int,
            @Field("content") content: String
    ):Single<NetResult<Any>>

    /**
     * One page (from 1) of the live topics (subjects), newest first.
     */
    @GET("liveTopic/subjects")
    fun liveSubjects(@Query("page") page: Int): Single<NetResult<LiveSubjectWrapper>>

    /**
     * One page (from 1) of a topic's videos, sorted by sort ("time" or "like"), with the topic.
     */
    @GET("liveTopic/videos")
    fun subjectVideos(@Query("id") id: Int, @Query("page") page: Int, @Query("sort") sort: String?): Single<NetResult<LiveSubjectVideoWrapper>>

    /**
     * The signed-in user's own live room, with subject_id (0: none) as its topic.
     */
    @GET("userLive/roomInfo")
    fun liveRoomInfo(@Query("subject_id") subjectId: Int): Single<NetResult<LiveRoomInfo>>

    /**
     * Sets the topic of the signed-in user's live room; answers the room.
     */
    @FormUrlEncoded
    @POST("userLive/updateTopic")
    fun updateLiveRoomTopic(@Field("topic_id") topicId: Int): Single<NetResult<LiveRoomInfo>>

    /**
     * Uploads a short video file and its cover picture (parts "video" and "cover"); answers the upload's key.
     */
    @Multipart
    @POST("liveTopic/uploadVideo")
    fun uploadShortVideo(@Part video: MultipartBody.Part, @Part cover: MultipartBody.Part): Single<NetResult<String>>

    /**
     * Publishes the uploaded short video of key under the topic topic_id with its title.
     */
    @FormUrlEncoded
    @POST("liveTopic/publishVideo")
    fun publishShortVideo(@Field("topic_id") topicId: Int, @Field("title") title: String, @Field("key") key: String): Single<NetResult<Any>>

    /**
     * The signed-in user's own videos of status ("publish" or "pending"), from offset (the number already loaded).
     */
    @GET("liveTopic/myVideos")
    fun getMyOpus(@Query("status") status: String, @Query("offset") offset: Int): Single<NetResult<List<LiveTopicFeedVideo>>>
}
