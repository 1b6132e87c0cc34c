/*
 * Declares Retrofit endpoints for live rooms: detail, likes, reservations, bullet-screen comments,
 * feedback, red envelopes, activity ads, ticket exchange and activity orders per payment channel.
 * Most return a Call of NetResult. getLiveDetailDeferred maps the same path to an RxJava Single,
 * so the Retrofit instance needs an RxJava call adapter. Paths starting with a slash resolve from
 * the host root, and the others resolve against the base URL's path. The four order methods share
 * one endpoint, with otype and pay_type fixed in the query string and aid and price_id sent in the
 * form body, where Retrofit leaves out a null argument. The nested HuaweiPayApi carries a
 * different ServerInfo value.
 */
package com.torleren.retrofitUtil

import io.reactivex.Single
import com.torleren.bean.live.LiveAdvertisingModel
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.bean.live.RedGetEnvelopeModel
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.BuyTicketDetailBean
import com.torleren.bean.ticket.BuyTicketExchangeBean
import com.torleren.bean.ticket.HuaweiPayInfo
import com.torleren.bean.ticket.OppoPayInfo
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LiveRadio
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 直播相关Api
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface LiveApi {
    /**
     * TALKER_VIDEO_ID must be const because getTalkerDetail embeds it in an annotation.
     * TALKER_VIDEO_URL joins ServerType.API_URL and that path with no separator added, so for a
     * vid of 5 it matches the request only after "/5" is appended.
     */
    companion object {
        const val TALKER_VIDEO_ID: String = "Live/talker/video_id"
        private val TALKER_VIDEO_URL: String = "${ServerType.API_URL}$TALKER_VIDEO_ID"

        fun getTalkerVideoUrl() = TALKER_VIDEO_URL
    }

    /**
     * 讲者详情页（与 [getTalkerVideoUrl]/vid 同一页面）。返回网页说明该讲者有详情页，返回 JSON 说明没有。
     */
    @GET("$TALKER_VIDEO_ID/{vid}")
    fun getTalkerDetail(@Path("vid") vid: Int): Call<Void>

    /**
     * 点赞
     */
    @GET("/live/like")
    fun likeLive(@Query("aid") liveId: Int, @Query("num") type: Int): Call<NetResult<Int>>

    /**
     * 获取直播详情接口
     */
    @GET("Live/detail")
    fun getLiveDetail(@Query("id") id: Int): Call<NetResult<LiveDetailInfo>>

    /**
     * 获取直播详情接口
     */
    @GET("Live/detail")
    fun getLiveDetailDeferred(@Query("id") id: Int): Single<NetResult<LiveDetailInfo>>

    /**
     * 预约
     */
    @GET("live/reservation")
    fun reserveLive(@Query("id") liveId: Int): Call<NetResult<Any>>

    /**
     * Shares its path with reserveLive but cancels instead. It POSTs the id in the delete form
     * field rather than sending it as the id query parameter.
     */
    @FormUrlEncoded
    @POST("live/reservation")
    fun deleteLiveReservation(@Field("delete") id: Int): Call<NetResult<Any>>

    /**
     * 获取语音服务信息
     */
    @GET("live/getRadio")
    fun getLiveRadio(@Query("aid") aid: Int, @Query("action") action: String): Call<NetResult<LiveRadio>>

    /**
     * 检查指定点评人的视频地址
     */
    @HEAD("Live/talker/video_id/{talkerId}")
    fun checkTalkerVideo(@Path("talkerId") id: Int): Call<Void>

    /**
     * 获取弹幕数据
     */
    @GET("Live/bulletScreen")
    fun getBulletScreen(@Query("aid") id: Int): Call<NetResult<List<DanmakuInfo>>>

    /**
     * 发送弹幕
     */
    @GET("Live/addBulletScreen")
    fun addBulletScreen(@QueryMap map : Map<String, String>): Call<NetResult<String>>

    /**
     * 会员兑换
     */
    @FormUrlEncoded
    @POST("member/liveExchange")
    fun exchangeLiveMember(@Field("id") id: Int): Call<NetResult<Boolean>>

    /**
     * 提交直播反馈信息
     */
    @GET("Live/userProblem")
    fun postLiveUserProblem(@Query("aid") id : Int, @Query("problem") problems: String) : Call<NetResult<Any>>

    /**
     * 使用兑换券
     */
    @GET("/member/exchangeProgramTicket")
    fun exchangeProgramTicket(@Query("ticket") ticket : String, @Query("eid") id : Int) : Call<NetResult<String>>

    /**
     * 获取直播间活动
     */
    @GET("Activity/activityAd")
    fun getActivityAds(@Query("aid") liveId: String, @Query("action") action: String): Call<NetResult<List<LiveAdvertisingModel>>>

    /**
     * Takes an Int ad id, while getActivityAds takes the live id as a String. The Boolean in
     * NetResult is whatever the server reports.
     */
    @GET("Activity/setAdData")
    fun setAdData(@Query("id") id: Int) : Call<NetResult<Boolean>>

    /**
     * This and getExchangeTicketList are keyed by program_id. Their leading slash drops any path
     * carried by the base URL.
     */
    @GET("/activity/ticketsList")
    fun getActivityTickets(@Query("program_id") id: Int): Call<NetResult<BuyTicketDetailBean>>

    /**
     * Returns the exchange-ticket view for the same program_id, which is used with
     * exchangeProgramTicket's eid and ticket pair.
     */
    @GET("/activity/useExchangeTicketList")
    fun getExchangeTicketList(@Query("program_id") id: Int): Call<NetResult<BuyTicketExchangeBean>>

    /**
     * Looks up the envelope model by the live's Int aid. Claiming one goes through getRedEnvelope,
     * which takes a String id.
     */
    @GET("Live/redEnvelope")
    fun getRedEnvelopeModel(@Query("aid") aid: Int): Call<NetResult<RedEnvelopeModel>>

    /**
     * Each map entry becomes its own form field next to aid, so a map key named aid would send
     * that field twice.
     */
    @FormUrlEncoded
    @POST("Live/saveLiveAnswer")
    fun saveLiveAnswer(@Field("aid") activityId: Int, @FieldMap params: Map<String, String>): Call<NetResult<Any>>

    /**
     * The id is sent as a String query parameter, so no numeric conversion happens on this side.
     */
    @GET("Live/getRedEnvelope")
    fun getRedEnvelope(@Query("id") id: String): Call<NetResult<RedGetEnvelopeModel>>

    /**
     * 创建支付宝订单
     */
    @FormUrlEncoded
    @POST("newOrder/createActivityOrder?otype=13&pay_type=alipay")
    fun createAlipayOrder(@Field("aid") activityId: Number?, @Field("price_id") ticketsId: String?): Call<NetResult<PayPretreatment<String?>>>

    /**
     * 创建微信订单
     */
    @FormUrlEncoded
    @POST("newOrder/createActivityOrder?otype=13&pay_type=weixin")
    fun createWeixinOrder(@Field("aid") activityId: Number?, @Field("price_id") ticketsId: String?): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

    /**
     * 创建华为支付订单
     */
    @FormUrlEncoded
    @POST("newOrder/createActivityOrder?otype=13&pay_type=huawei")
    fun createHuaweiOrder(@Field("aid") activityId: Number?, @Field("price_id") ticketsId: String?): Call<NetResult<PayPretreatment<HuaweiPayInfo?>>>

    /**
     * 创建oppo订单
     */
    @FormUrlEncoded
    @POST("newOrder/createActivityOrder?otype=13&pay_type=oppo")
    fun createOppoOrder(@Field("aid") activityId: Number?, @Field("price_id") ticketsId: String?): Call<NetResult<PayPretreatment<OppoPayInfo>>>

    /**
     * Uses GATEWAY_API_URL instead of the outer API_URL, and its absolute path ignores any path on
     * that base. The purchase data goes up as a single form field.
     */
    @ServerInfo(serverInfo = ServerType.GATEWAY_API_URL)
    interface HuaweiPayApi {
        /**
         * 提交华为直播支付的购买数据
         */
        @FormUrlEncoded
        @POST("/huaweipayhttp/huawei_pay/huawei_live_pay")
        fun postHuaweiLivePay(@Field("purchase_data") purchase_token: String): Call<NetResult<Boolean>>
    }

}
