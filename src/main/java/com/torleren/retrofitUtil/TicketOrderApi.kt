package com.torleren.retrofitUtil

import io.reactivex.Single
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 购票接口集合
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface TicketOrderApi {

    /**
     * 生成预支付(微信支付)订单
     * @param ticketId 券id
     * @param number 购票数量
     * @param couponId 优惠券id
     * @param id 节目id
     */
    @FormUrlEncoded
    @POST("order/createProgramOrder?otype=13&pay_type=weixin")
    fun createWeixinOrder(
        @Field("ticket_id") ticketId: String,
        @Field("number") number: Int,
        @Field("coupon_id") couponId: String?,
        @Field("program_id") id: Int
    ): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

    /**
     * 生成预支付(支付宝支付)订单
     * @param ticketId 券id
     * @param number 购票数量
     * @param couponId 优惠券id
     * @param id 节目id
     */
    @FormUrlEncoded
    @POST("order/createProgramOrder?otype=13&pay_type=alipay")
    fun createAlipayOrder(
        @Field("ticket_id") ticketId: String,
        @Field("number") number: Int,
        @Field("coupon_id") couponId: String?,
        @Field("program_id") id: Int
    ): Call<NetResult<PayPretreatment<String>>>

    /**
     * 关闭订单
     */
    @FormUrlEncoded
    @POST("order/closeOrder")
    fun closeOrder(@Field("id") id: Int): Single<NetResult<Any>>

}
