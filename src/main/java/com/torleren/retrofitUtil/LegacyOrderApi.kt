/*
 * Declares Retrofit endpoints on the older server type: Huawei and Alipay orders keyed by a string
 * product id, plus a fetch of the debug log upload token. The order paths are built by joining
 * PATH_PREFIX into the annotation strings.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.AppUploadToken
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.HuaweiPayInfo
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 旧课程订单接口
 */
@ServerInfo(serverInfo = ServerType.OLD_API_URL)
interface LegacyOrderApi {

    companion object {
        /**
         * Must stay a const val, because annotation arguments accept only compile-time constants.
         */
        const val PATH_PREFIX = "v3/"
    }

    /**
     * 课程相关--购买-华为自定义参数
     * @param product_id 直播id
     */
    @FormUrlEncoded
    @POST("${PATH_PREFIX}LiveOrder/huaweiPay")
    fun createHuaweiOrder(@Field("product_id") product_id: String): Call<NetResult<HuaweiPayInfo>>

    /**
     * 课程相关--购买-支付宝原生支付
     * @param product_id 直播id
     */
    @POST("${PATH_PREFIX}LiveOrder/alipay")
    @FormUrlEncoded
    fun createAlipayOrder(@Field("product_id") product_id: String): Call<NetResult<String>>

    @GET("V2/Command/getAppDebugLogUploadToken")
    fun getUploadToken(): Single<NetResult<AppUploadToken>>

}
