/*
 * Wraps a reflective service-method call as a Retrofit Call. The real Call is created lazily, by
 * invoking the method on the service with the stored arguments, and every operation delegates to
 * it. On the main thread, enqueue creates that inner Call on a background task first. A local
 * canceled flag records cancel requests and is applied to the inner Call before it is enqueued or
 * executed.
 */
package com.torleren.retrofitUtil

import android.os.Looper
import com.torleren.util.AppTaskExecutor
import com.torleren.util.kotlin.coroutines.lazy
import com.torleren.util.kotlin.invokeOn
import java.lang.reflect.Method
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CoroutineCall<T>(private val service: Any, private val method: Method, private val args: Array<Any?>?) :
    Call<T> {

    private var canceled = false
    private val lazyCall = lazy { method.invokeOn(service, args) as Call<T> }


    override fun enqueue(callback: Callback<T>) {
        if (Looper.myLooper() != Looper.getMainLooper() || lazyCall.isInitialized()) {
            lazyCall.value.enqueueCall(callback)
        } else {
            // 主线程上还没创建Call时，先在后台创建，创建完成后再enqueue
            AppTaskExecutor.runAsync({ lazyCall.value }) { it.enqueueCall(callback) }
        }
    }

    override fun cancel() {
        canceled = true
        lazyCall.value.cancel()
    }

    override fun request(): Request = lazyCall.value.request()

    override fun timeout(): okio.Timeout = lazyCall.value.timeout()

    override fun execute(): Response<T> {
        if (canceled) lazyCall.value.cancel()
        return lazyCall.value.execute()
    }

    /**
     * Checks the local flag first, so isCanceled never forces creation of the inner Call; it is
     * false until that Call exists.
     */
    override fun isCanceled(): Boolean = if (canceled) {
        true
    } else if (!lazyCall.isInitialized()) {
        false
    } else {
        lazyCall.value.isCanceled
    }

    override fun isExecuted(): Boolean = lazyCall.isInitialized() && lazyCall.value.isExecuted

    override fun clone(): Call<T> {
        return CoroutineCall(service, method, args)
    }

    private fun Call<T>.enqueueCall(callback: Callback<T>) {
        if (canceled) cancel()
        enqueue(callback)
    }

}
