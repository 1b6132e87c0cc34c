/*
 * Presents an already-known value as a Retrofit Call that always succeeds with it, with no network
 * work. It reports itself as executed and never canceled, and cancel does nothing.
 */
package com.torleren.retrofitUtil

import com.torleren.util.AppTaskExecutor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 持有现成结果的Call，enqueue时在线程池中直接回调成功
 */
internal class ImmediateCall<T>(value: T) : Call<T> {

    val value: T

    init {
        this.value = value
    }

    override fun enqueue(callback: Callback<T>) {
        // The callback runs on an AppTaskExecutor thread, not the caller's thread.
        AppTaskExecutor.execute { callback.onResponse(this, Response.success(value)) }
    }

    override fun execute(): Response<T> {
        return Response.success(value)
    }

    override fun isExecuted(): Boolean {
        return true
    }

    override fun cancel() {}

    override fun request(): Request {
        throw NotImplementedError()
    }

    override fun timeout(): Timeout {
        return Timeout()
    }

    override fun clone(): Call<T> {
        return this
    }

    override fun isCanceled(): Boolean {
        return false
    }
}
