/*
 * Retrofit endpoints for video detail, play URLs, comments, favorites and single-video orders,
 * tagged ServerType.API_URL. Methods returning RxJava Single need an RxJava call adapter on the
 * Retrofit instance. A nested interface carries its own ServerInfo tag for a purchase check.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.HuaweiPayInfo
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.bean.video.ValsaRoDownloadInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoCommentInfo
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@ServerInfo(serverInfo = ServerType.API_URL)
interface VideoApi {

    @GET("Video/detail")
    fun getVideoDetailAsync(@Query("id") id: Int)
            : Single<NetResult<VideoAndDownloadInfo>>

    @GET("Video/detail")
    fun getVideoDetail(@Query("id") id: Int): Call<NetResult<VideoAndDownloadInfo>>

    /**
     * The fixed download=1 query stays in the URL, and the id query is added after it.
     */
    @GET("Video/detail?download=1")
    fun getVideoDownloadDetail(@Query("id") id: Int): Call<NetResult<VideoAndDownloadInfo>>

    @GET("Video/detail?download=1")
    fun getVideoDownloadDetailAsync(@Query("id") id: Int): Single<NetResult<VideoAndDownloadInfo>>

    /**
     * The idfa argument is sent under the query name idfv.
     */
    @GET("Video/getPlayUrl")
    fun getPlayUrl(
        @Query("id") id: Int,
        @Query("url") url: String,
        @Query("os") os: String, @Query("idfv") idfa: String
    ): Call<NetResult<List<ValsaRoDownloadInfo>>>

    /**
     * 获取视频点评
     */
    @GET("comment/get")
    fun getComments(
        @Query("video_id") video_id: Int,
        @Query("page") page: Int
    ): Call<NetResult<VideoCommentInfo>>

    @GET("comment/delete")
    fun deleteComment(@Query("comment_id") id: Int, @Query("video_id") videoId: Int): Call<NetResult<Any>>

    /**
     * Same path as addFavorite, but a GET with video_id in the query instead of a form field.
     */
    @GET("User/favorite")
    fun getFavorite(@Query("video_id") video_id: Int): Call<NetResult<String>>

    @POST("User/favorite")
    @FormUrlEncoded
    fun addFavorite(@Field("video_id") id: Int): Call<NetResult<String>>

    /**
     * 添加题点评
     */
    @GET("comment/add")
    fun postComment(
        @Query("video_id") id: Int,
        @Query("content") content: String
    ): Single<NetResult<String>>

    /**
     * The comment text goes in the query string, so Retrofit URL-encodes it. comment_id is what
     * sets this apart from postComment.
     */
    @GET("comment/add")
    fun addCommentReply(
        @Query("video_id") id: Int,
        @Query("comment_id") comment_id: Int,
        @Query("content") content: String
    ): Single<NetResult<Any>>


    /**
     * pay_type is fixed in each order URL, while vid and price_id are form fields. Retrofit leaves
     * out a form field whose argument is null.
     */
    @FormUrlEncoded
    @NoLowerCase
    @POST("SingleVideoOrder/createSingleVideoOrder?pay_type=huawei")
    fun createHuaweiOrder(@Field("vid") id: Number?, @Field("price_id") priceId: String?): Call<NetResult<PayPretreatment<HuaweiPayInfo>>>

    @FormUrlEncoded
    @NoLowerCase
    @POST("SingleVideoOrder/createSingleVideoOrder?pay_type=alipay")
    fun createAlipayOrder(@Field("vid") id: Number?, @Field("price_id") priceId: String?): Call<NetResult<PayPretreatment<String>>>

    @FormUrlEncoded
    @NoLowerCase
    @POST("SingleVideoOrder/createSingleVideoOrder?pay_type=weixin")
    fun createWeixinOrder(@Field("vid") id: Number?, @Field("price_id") priceId: String?): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

    /**
     * Tagged GATEWAY_API_URL rather than the outer API_URL. Its path starts with a slash, so it
     * resolves from that host's root.
     */
    @ServerInfo(serverInfo = ServerType.GATEWAY_API_URL)
    interface HuaweiPayApi {

        @FormUrlEncoded
        @POST("/huaweipayhttp/huawei_pay/huawei_single_video_pay")
        fun verifyHuaweiPurchase(@Field("purchase_data") purchase_token: String)
                : Call<NetResult<Boolean>>
    }
}
