/*
 * Declares Retrofit endpoints for ordering a course bundle and for reading bundle details and the
 * paged recommendation list. Orders are form POSTs to newOrder/createOrder with otype=13 and the
 * pay channel in the query, sent with the bundle id as clid and an optional coupon id. The
 * PayPretreatment type argument carries the channel's pay info. Huawei purchase lives in a nested
 * interface under the gateway server type.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.course.CourseBundle
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.OppoPayInfo
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 新课程订单接口
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface CourseOrderApi {

    /**
     * 创建华为支付
     */
    @ServerInfo(serverInfo = ServerType.GATEWAY_API_URL)
    interface CourseOrderGatewayApi {

        /**
         * Sends the coupon as coupon_code rather than coupon_id, and the response holds only a
         * Boolean instead of channel pay info.
         */
        @FormUrlEncoded
        @POST("/coursehttp/course/course_single_purchase?otype=13&pay_type=huawei")
        fun createHuaweiCoursePurchase(@Field("clid") course_id: Int, @Field("coupon_code") coupon_id: String?): Call<NetResult<Boolean>>
    }

    @FormUrlEncoded
    @POST("/newOrder/createOrder?otype=13&pay_type=oppo")
    fun createOppoOrder(@Field("clid") course_id: Int, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<OppoPayInfo>>>

    @POST("newOrder/createOrder?otype=13&pay_type=weixin")
    @FormUrlEncoded
    fun createWeixinOrder(@Field("clid") course_id: Int, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

    @FormUrlEncoded
    @POST("newOrder/createOrder?otype=13&pay_type=alipay")
    fun createAlipayOrder(@Field("clid") course_id: Int, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<String>>>

    /**
     * 获取课程集合详情信息
     */
    @GET("course/lessonDetail")
    fun getLessonDetail(@Query("clid") clid: Int): Single<NetResult<CourseBundle>>

    /**
     * 获取课程集合推荐列表
     */
    @GET("course/lessonList")
    fun getLessonList(@Query("page") page: Int): Single<NetResult<List<CourseBundle>>>

}
