/*
 * Declares Retrofit endpoints for buying a single course and reading course data. Each pay-channel
 * pretreatment is a form POST to course/pretreatment with pay_type fixed in the path query,
 * sending the course id and an optional coupon id. The type inside PayPretreatment changes per
 * channel: a String for Alipay and a channel info object for the others. Huawei payment sits in a
 * nested interface tagged with a different server type, sends coupon_code instead of coupon_id and
 * returns only a Boolean. Methods returning Call are run by the caller through execute or enqueue,
 * while Single methods are RxJava streams.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.course.AfterPay
import com.torleren.bean.course.Course
import com.torleren.bean.course.PretreatmentCourse
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.MiPayInfo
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
 * Paths without a leading slash resolve under the base URL's path, while the slash-led Huawei path
 * replaces that path and keeps only the host. Retrofit leaves a null coupon argument out of the
 * form body.
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface CourseApi {

    /**
     * 课程购买网关
     */
    @ServerInfo(serverInfo = ServerType.GATEWAY_API_URL)
    interface CoursePayGatewayApi {
        /**
         * create Huawei pay
         */
        @FormUrlEncoded
        @POST("/coursehttp/course/course_pay?pay_type=huawei")
        fun createHuaweiCoursePay(@Field("id") course_id: Int, @Field("coupon_code") coupon_id: String?): Call<NetResult<Boolean>>
    }

    /**
     * create Alipay pay
     */
    @FormUrlEncoded
    @POST("course/pretreatment?pay_type=alipay")
    fun createAlipayPretreatment(@Field("id") course_id: Int, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<String>>>

    /**
     * create Weixin preTreatment
     */
    @POST("course/pretreatment?pay_type=weixin")
    @FormUrlEncoded
    fun createWeixinPretreatment(@Field("id") course_id: Int, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

    /**
     * create Xiaomi preTreatment
     */
    @FormUrlEncoded
    @POST("course/pretreatment?pay_type=xiaomi")
    fun createXiaomiPretreatment(@Field("id") course_id: Int, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<MiPayInfo>>>

    /**
     * create OPPO preTreatment
     */
    @POST("course/pretreatment?pay_type=oppo")
    @FormUrlEncoded
    fun createOppoPretreatment(@Field("id") course_id: Int, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<OppoPayInfo>>>

    /**
     * 请求课程预处理信息
     *
     * @param course_id 课程id
     */
    @GET("course/pretreatment")
    fun getPretreatment(@Query("id") course_id: Int): Call<NetResult<PretreatmentCourse>>

    /**
     * 请求课程详情
     *
     * @param course_id 课程id
     */
    @GET("course/detail")
    fun getCourseDetail(@Query("id") course_id: Int): Call<NetResult<Course>>

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("course/comment")
    fun submitComment(
            @Field("id") course_id: Int,
            @Field("content") comment: String
    ): Single<NetResult<Any>>

    /**
     * 查询当前课程是否可以使用优惠券
     *
     * @param course_id 课程id
     */
    @GET("coupon/getAfterPay")
    fun getAfterPay(@Query("product_id") course_id: Int, @Query("product_type") product_type: Int): Call<NetResult<AfterPay>>

    /**
     * 请求课程详情
     * 此接口进行异步请求
     *
     * @param course_id 课程id
     */
    @GET("course/detail")
    fun getCourseDetailAsync(@Query("id") course_id: Int): Single<NetResult<Course>>

    /**
     * 关闭当前订单
     */
    @FormUrlEncoded
    @POST("course/closeOrder")
    fun closeOrder(@Field("id") course_id: Int): Call<NetResult<Any>>

    /**
     * 为课程添加收藏
     * 此接口进行异步请求
     *
     * @param course_id 课程id
     */
    /**
     * 记录课程的学习进度: 当前播放到的课时
     */
    @FormUrlEncoded
    @POST("course/lessonProgress")
    fun saveLessonProgress(@Field("course_id") courseId: Int, @Field("lesson_id") lessonId: Int): Call<NetResult<Any>>

    /**
     * Shares the course/favorite path with removeFavorite. The two differ only in the query key:
     * course_id here and del_favorite there.
     */
    @GET("course/favorite")
    fun addFavorite(@Query("course_id") course_id: Int): Single<NetResult<Any>>

    /**
     * 为课程删除收藏
     * 此接口进行异步请求
     *
     * @param course_id 课程id
     */
    @GET("course/favorite")
    fun removeFavorite(@Query("del_favorite") course_id: Int): Single<NetResult<Any>>

}
