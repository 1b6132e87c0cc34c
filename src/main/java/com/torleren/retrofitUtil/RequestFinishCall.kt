/*
 * Wraps a Retrofit Call so that a finish callback runs once the request is over. That happens
 * after execute returns or throws, after the enqueued callback's onResponse or onFailure, or on a
 * cancel before execution. Callbacks receive this wrapper rather than the inner call.
 */
package com.torleren.retrofitUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * 在请求结束、失败或取消后调用 [requestFinish]
 */
class RequestFinishCall<T>(private val call: Call<T>, private val requestFinish: () -> Unit) : DelegatingCall<T>(call) {

    override fun cancel() {
        call.cancel()
        // Once the call has run, the execute or enqueue path calls requestFinish itself, so
        // skipping it here keeps it from running a second time.
        if (!call.isExecuted) requestFinish()
    }

    @Throws(IOException::class)
    override fun execute(): Response<T> {
        try {
            return call.execute()
        } finally {
            requestFinish()
        }
    }

    override fun enqueue(callback: Callback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                try {
                    callback.onResponse(this@RequestFinishCall, response)
                } finally {
                    requestFinish()
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                try {
                    callback.onFailure(this@RequestFinishCall, t)
                } finally {
                    requestFinish()
                }
            }
        })
    }
}
