/*
 * Prints the HTTP status of a video tracking request. Retrofit hands every received response to
 * onResponse, including error statuses, not just successful ones.
 */
package com.torleren.ui.welcome

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 视频打点
 */
class VideoTrackCallback : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // --- 视频打点 ---
        println("视频打点" + response.code())
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        TODO("Not yet implemented")
    }
}
