package com.torleren.module

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * For fire-and-forget requests (reports, click counts): the response and any failure are ignored.
 */
class EmptyCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {}

    override fun onFailure(call: Call<T>, t: Throwable) {}
}
