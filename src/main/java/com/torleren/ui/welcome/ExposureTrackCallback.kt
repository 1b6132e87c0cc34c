/*
 * Prints the HTTP status of the display tracking request it serves. Retrofit passes every received
 * response here, whatever its status code.
 */
package com.torleren.ui.welcome

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 展示打点回调
 */
class ExposureTrackCallback : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // --- 展示打点回调 ---
        println("展示打点" + response.code())
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        TODO("Not yet implemented")
    }
}
