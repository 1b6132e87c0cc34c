/*
 * Wraps a Retrofit Call so that an extra function receives each response, ahead of or after the
 * caller's callback depending on the before flag.
 */
package com.torleren.retrofitUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 在响应到达时额外调用回调的Call包装，before决定回调在原回调之前还是之后执行
 */
class CallbackCall<T : Any>(call: Call<T>, private val before: Boolean = true, private val successCallback: (Response<T>) -> Unit) : DelegatingCall<T>(call) {

    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, e: Throwable) {
                // Failures skip the extra function, and the wrapper rather than the inner call is
                // reported as the call.
                callback.onFailure(this@CallbackCall, e)
            }

            // This runs for any HTTP status, including non-2xx responses, not only for successes.
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (before) {
                    successCallback.invoke(response)
                    callback.onResponse(this@CallbackCall, response)
                } else {
                    callback.onResponse(this@CallbackCall, response)
                    successCallback.invoke(response)
                }
            }
        })
    }

    /**
     * The extra function sees the response before it is returned, so an exception it throws
     * propagates out of execute.
     */
    override fun execute(): Response<T> = delegate.execute().also { successCallback.invoke(it) }

}
