/*
 * Retrofit interface for launch-screen, popup and insert-screen ads and their show and click
 * records, served from ServerType.API_URL. Most methods return a Call that the caller must execute
 * or enqueue; postUrlSuspend is the coroutine form of postUrl. fetchUrl, postUrl and
 * postUrlSuspend take a full URL through @Url, which replaces the base URL, and return the raw
 * ResponseBody unparsed.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.launcher.CouponNotify
import com.torleren.bean.launcher.Launcher
import com.torleren.bean.launcher.PopupAd
import com.torleren.bean.result.NetResult
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The annotation is required: CommonNetApiProvider.createService throws without it and takes the
 * base URL from it.
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface LaunchApi {
    /**
     * 获取挽留弹窗
     */
    @GET("launch/activity")
    fun getLaunchActivity(@Query("type") type: Int): Call<NetResult<CouponNotify>>

    /**
     * 获取启动唤醒页
     */
    @GET("launch/launchAwaken")
    fun getLaunchAwaken(): Call<NetResult<Launcher>>

    /**
     * 获插入页广告
     */
    @GET("Index/insertScreen")
    fun getInsertScreen(
        @Query("type") type: Int
    ): Call<NetResult<String>>

    /**
     * 获取数据流配置
     */
    @GET("Index/dataFlow")
    fun getDataFlow(@Query("type") type: Int): Call<NetResult<String>>

    /**
     * 弹窗广告
     */
    @GET("/launch/popupAd")
    fun getPopupAd(
        @Query("type") type: Int,
        @Query("id") id: Int
    ): Call<NetResult<PopupAd>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path part
     * of the base URL, as getPopupAd does too.
     */
    @GET("/launch/popupAdClick")
    fun clickPopupAd(
        @Query("aid") aid: Int,
        @Query("type") type: Int
    ): Call<NetResult<Any>>

    /**
     * 启动页显示记录
     * @param aid   启动页aid
     */
    @GET("launch/show")
    fun showLaunchAd(
        @Query("aid") aid: String?,
        @Query("type") type: Int
    ): Call<NetResult<Any>>

    /**
     * 启动页点击记录
     *
     *  aid 启动页aid
     */
    @GET("launch/click")
    fun clickLaunchAd(
        @Query("aid") aid: String?,
        @Query("type") type: Int
    ): Call<NetResult<Any>>

    /**
     * 启动页再次展示触发设置
     */
    @GET("launch/setNumber")
    fun setLaunchNumber(
        @Query("id") id: Int,
        @Query("type") type: Int
    ): Call<NetResult<Any>>

    /**
     * 获取外链地址
     * url 外链地址
     */
    @GET
    fun fetchUrl(@Url urlString: String): Call<ResponseBody>

    /**
     * 获取外链地址
     * url 外链地址
     */
    @POST
    fun postUrl(
        @Url urlString: String,
        @Body body: RequestBody
    ): Call<ResponseBody>

    /**
     * 获取外链地址
     * url 外链地址
     */
    @POST
    suspend fun postUrlSuspend(
        @Url urlString: String,
        @Body body: RequestBody
    ): ResponseBody?

}
