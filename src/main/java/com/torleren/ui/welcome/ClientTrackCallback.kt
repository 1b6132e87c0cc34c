/*
 * Prints the HTTP status of the tracking request it is attached to. Retrofit delivers every
 * received response here, error codes included.
 */
package com.torleren.ui.welcome

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 调端打点回调
 */
class ClientTrackCallback : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // --- 调端打点 ---
        println("调端打点" + response.code())
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        TODO("Not yet implemented")
    }
}
