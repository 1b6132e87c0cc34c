/*
 * Abstract Retrofit Call wrapper that forwards cancellation, state checks, request and timeout to
 * the wrapped call, while subclasses supply enqueue and execute.
 */
package com.torleren.retrofitUtil

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class DelegatingCall<T>(@JvmField val delegate: Call<T>) : Call<T> {

    override fun cancel() {
        delegate.cancel()
    }

    /**
     * The copy is the delegate's own and is not wrapped by this class.
     */
    override fun clone(): Call<T> = delegate.clone()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    abstract override fun enqueue(callback: Callback<T>)

    abstract override fun execute(): Response<T>
}
