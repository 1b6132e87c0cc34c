/*
 * Prints the HTTP status of a win tracking request. onResponse sees every response Retrofit
 * receives, so error codes are logged the same way.
 */
package com.torleren.ui.welcome

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 竞胜打点
 */
class WinTrackCallback : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // --- 竞胜打点 ---
        println("竞胜打点" + response.code())
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        TODO("Not yet implemented")
    }
}
