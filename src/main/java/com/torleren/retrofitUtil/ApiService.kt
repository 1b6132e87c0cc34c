/*
 * Declares the app's Retrofit GET endpoints for the server type named in ServerInfo. Every method
 * returns an unexecuted Call wrapping a NetResult, so the caller decides when to run it, for
 * example through the enqueue helpers in CallUtilsKt.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.DistributeVideoList
import com.torleren.bean.classify.V9DomainClassify
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.MainV9Navigation
import com.torleren.bean.main.ThumbSpeechBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.result.NetResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

@ServerInfo(serverInfo = ServerType.API_URL)
interface ApiService {

    @GET("launch/navigationBar")
    fun getNavigationBar(): Call<NetResult<MainV9Navigation>>

    @GET("video/DistributeVideo")
    fun getDistributeVideos(@Query("page") page: Int): Call<NetResult<DistributeVideoList>>

    @GET("Speech/index")
    fun getSpeechThumb(): Call<NetResult<ThumbSpeechBean>>

    @GET("classify/index")
    fun getClassifyIndex(): Call<NetResult<List<V9MainSection>>>

    /**
     * A leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL, unlike the relative paths around it.
     */
    @GET("/live/live_v9")
    fun getLiveSections(): Call<NetResult<List<V9MainSection>>>

    @GET("Dom/index")
    fun getDomainIndex(@Query("id") classifyId: Int): Call<NetResult<V9DomainClassify>>

    @GET("/course/super_v9")
    fun getCourseSections(@Query("id") classifyId: Int): Call<NetResult<List<V9MainSection>>>

    @GET("kk/indexV9")
    fun getKkSections(@Query("id") classifyId: Int): Call<NetResult<List<V9MainSection>>>

    /**
     * The whole target comes from the url argument, and only the page query is added to it.
     */
    @GET
    fun getMainSectionsByUrl(@Url url: String, @Query("page") page: Int): Call<NetResult<List<MainSectionBean>>>

    @GET("launch/index_v9")
    fun getLaunchSections(): Call<NetResult<List<V9MainSection>>>

    @GET("roadShow/index")
    fun getRoadShowSections(@Query("id") classifyId: Int): Call<NetResult<List<V9MainSection>>>

}
