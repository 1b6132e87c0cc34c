/*
 * Provides extensions that run Retrofit calls asynchronously through NetCallback and run OkHttp
 * calls synchronously under a TrafficStats tag.
 */
package com.torleren.retrofitUtil

import android.content.DialogInterface
import android.net.TrafficStats
import com.torleren.bean.result.NetResult
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The dialog is dismissed from the lambda given to NetCallback, the same slot that enqueueAsync
 * fills with onFinished.
 */
fun <T : Any> Call<NetResult<T>>.enqueueWithProgress(
    dialog: DialogInterface?,
    onResult: (T) -> Unit
) = enqueue(object : NetCallback<T>({
    // 在请求结束后关闭进度对话框。
    dialog?.dismiss()
}) {
    override fun onSuccess(result: T) = onResult(result)
})

fun <T : Any> Call<NetResult<T>>.enqueueAsync(onResult: (T) -> Unit, onFinished: () -> Unit = {}) = enqueue(object : NetCallback<T>(onFinished) {
    override fun onSuccess(result: T) = onResult(result)
})

/**
 * 执行call并返回[ResponseBody]，执行期间以当前时间作为线程的TrafficStats tag。
 * */
fun okhttp3.Call.executeForBody(): ResponseBody? {
    return executeWithStats().body
}

/**
 * 执行call并返回响应，执行期间以当前时间作为线程的TrafficStats tag。
 * */
fun okhttp3.Call.executeWithStats(): okhttp3.Response {
    try {
        // toInt keeps only the low 32 bits of the millisecond clock, so the tag may be negative.
        // The finally block clears it even when execute throws.
        TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())
        return execute()
    } finally {
        TrafficStats.clearThreadStatsTag()
    }
}
