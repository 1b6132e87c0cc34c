/*
 * Retrofit endpoints for home sections and speech lists, tagged ServerType.API_URL through
 * ServerInfo. Paths starting with a slash resolve from the host root and ignore any path in the
 * base URL.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.LiveSpeechHeader
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.result.NetResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

@ServerInfo(serverInfo = ServerType.API_URL)
interface MainService {
    /**
     * Keeps the Java signature as List<V9MainSection> without wildcards.
     */
    @JvmSuppressWildcards
    @GET("talker/indexV9")
    fun fetchIndexV9(@Query("id") id: Int): Call<NetResult<List<V9MainSection>>>

    @GET("/course/index_v9")
    fun fetchCourseIndex(@Query("id") id: Int): Call<NetResult<List<V9MainSection>>>

    @GET("/activity/newSpeechList")
    fun fetchNewSpeechList(): Call<NetResult<List<MainSectionBean>>>

    @GET("/activity/speechBanner")
    fun fetchSpeechBanner(): Call<NetResult<LiveSpeechHeader>>

    @GET("/activity/getSpeechData")
    fun fetchSpeechData(): Call<NetResult<List<V9MainSection>>>
}
