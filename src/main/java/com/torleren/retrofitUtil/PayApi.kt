package com.torleren.retrofitUtil

import io.reactivex.Single
import com.torleren.bean.result.NetResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 支付接口集合
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface PayApi {

    /**
     * 查询订单状态
     * @param id 订单id
     */
    @FormUrlEncoded
    @POST("order/queryOrder")
    fun queryOrder(@Field("id") id: Int): Single<NetResult<Any>>

}
