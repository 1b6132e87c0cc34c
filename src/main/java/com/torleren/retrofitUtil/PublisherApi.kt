/*
 * Declares Retrofit endpoints for publishers and subscriptions: subscription headers, sources and
 * sections, publisher details, paged per-publisher content lists, search, and follow or unfollow.
 * Follow and unfollow hit the same discover/publisherList path and differ only in which query name
 * carries the publisher id. The two Deferred methods repeat existing Call endpoints as RxJava
 * Singles, so the Retrofit instance needs an RxJava adapter for them. getSubscribeSourceMap needs
 * the converter to turn each JSON object key into a Char that groups a list of publishers. Paths
 * with a leading slash resolve from the host root, and the rest resolve against the base URL's
 * path.
 */
package com.torleren.retrofitUtil

import io.reactivex.Single
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.publisher.PublisherDetailSection
import com.torleren.bean.publisher.PublisherImageText
import com.torleren.bean.publisher.PublisherIndexList
import com.torleren.bean.publisher.SubscribeCountInfo
import com.torleren.bean.result.NetResult
import com.torleren.bean.search.SearchResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoDetailInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 发布者相关Api
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface PublisherApi {

    /**
     * 订阅列表展示数量
     */
    @GET("subscribe/indexHeader")
    fun getSubscribeHeader(): Call<NetResult<SubscribeCountInfo>>

    /**
     * Reuses the SubscribeCountInfo result type of getSubscribeHeader but reads the V9 source list
     * path, and it takes no paging or filter arguments.
     */
    @GET("subscribe/sourcelistV9")
    fun getSubscribeSources(): Call<NetResult<SubscribeCountInfo>>

    /**
     * 获取订阅页指定id的分区列表
     */
    @GET("subscribe/indexv9")
    fun getSubscribeIndex(@Query("id") id: Int): Call<NetResult<List<V9MainSection>>>

    /**
     * 获取订阅以及已订阅的发布者列表
     */
    @GET("subscribe/sourceList")
    fun getSubscribeSourceMap(): Call<NetResult<Map<Char, List<Publisher>>>>

    /**
     * 获取发布者详细信息
     */
    @GET("/Discover/pgcDetails")
    fun getPublisherDetail(@Query("id") id: Int): Call<NetResult<PublisherDetailSection>>

    /**
     * 获取指定发布者的视点详细列表
     */
    @GET("/Discover/getLiveAndSubscribe")
    fun getLiveAndSubscribe(@Query("id") id: Int, @Query("page") page: Int): Call<NetResult<List<LiveDetailInfo>>>

    /**
     * 获取指定发布者的视频列表
     */
    @GET("/discover/publishVideo")
    fun getPublishVideos(@Query("id") id: Int, @Query("type") type: String, @Query("page") page: Int, @Query("column_id") cid: Int): Call<NetResult<List<VideoDetailInfo>>>

    /**
     * 获取指定发布者的视频列表
     */
    @GET("/discover/publishVideo")
    fun getPublishVideosDeferred(@Query("id") id: Int, @Query("type") type: String, @Query("page") page: Int, @Query("column_id") cid: Int): Single<NetResult<List<VideoDetailInfo>>>

    /**
     * 获取指定发布者的图文列表
     */
    @GET("/discover/publish_image_text")
    fun getPublishImageTexts(@Query("id") id: Int, @Query("page") page: Int): Call<NetResult<List<PublisherImageText>>>

    /**
     * 获取指定发布者的直播回放列表
     */
    @GET("/discover/getLivePlayback")
    fun getLivePlayback(@Query("id") id: Int, @Query("page") page: Int): Call<NetResult<List<LiveDetailInfo>>>

    /**
     * 查询搜搜返回结果
     */
    @GET("/discover/search")
    fun search(@Query("id") id: Int, @Query("searchkey") searchKey : String, @Query("page") page: Int): Call<NetResult<SearchResult>>

    /**
     * 取消关注发布者
     */
    @GET("discover/publisherList")
    fun unfollowPublisher(@Query("unfollow") publisherId: Int): Call<NetResult<Any>>

    /**
     * 关注发布者
     */
    @GET("discover/publisherList")
    fun followPublisher(@Query("follow") publisherId: Int): Call<NetResult<Any>>

    /**
     * Takes no page or type, unlike getSubscribeList, and returns one PublisherIndexList instead
     * of a list.
     */
    @GET("subscribe/indexData")
    fun getSubscribeIndexData(): Call<NetResult<PublisherIndexList>>

    /**
     * 获取订阅的发布者列表
     */
    @GET("subscribe/lists")
    fun getSubscribeList(@Query("page") page: Int, @Query("type") type: Int): Call<NetResult<List<Publisher>>>

    /**
     * 获取订阅的发布者列表
     */
    @GET("subscribe/lists")
    fun getSubscribeListDeferred(@Query("page") page: Int, @Query("type") type: Int): Single<NetResult<List<Publisher>>>

}
