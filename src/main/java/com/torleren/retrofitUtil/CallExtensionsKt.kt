/*
 * Suspend and blocking helpers that run Retrofit calls returning NetResult. awaitResult turns any
 * exception into a NetApiUtil.handleError call and a null result, and awaitSuccess builds on it,
 * while awaitContent lets exceptions escape. Error handling takes its Context from the current
 * coroutine's AndroidCoroutineContext element, which is null when no such element is present.
 */
package com.torleren.retrofitUtil

import android.content.Context
import android.net.TrafficStats
import com.torleren.bean.result.NetResult
import com.torleren.util.kotlin.coroutines.AndroidCoroutineContext
import kotlin.coroutines.coroutineContext
import retrofit2.Call
import retrofit2.await

/**
 * 异步申请解析返回结果
 */
suspend fun <T : Any> Call<NetResult<T>>.awaitResult(): NetResult<T>? {
    return try {
        await()
    } catch (e: Exception) {
        val androidCtx = coroutineContext[AndroidCoroutineContext]?.androidContext
        NetApiUtil.handleError(androidCtx, e)
        null
    }
}

/**
 * 异步申请解析返回主体结果
 */
suspend fun <T : Any> Call<NetResult<T>>.awaitContent(): T {
    val result = await()
    NetApiUtil.checkResult(result)
    // Throws NullPointerException when the result has no content.
    return result.content!!
}

/**
 * 异步申请，再处理返回结果
 */
suspend fun <T : Any> Call<NetResult<T>>.awaitSuccess(): Boolean {
    val result = awaitResult()
    val androidCtx = coroutineContext[AndroidCoroutineContext]?.androidContext
    showRequestError(result, androidCtx)
    // A null result from a caught exception counts as failure.
    return result?.requestSuccess() ?: false
}

suspend inline fun <T : Any> Call<NetResult<T>>.awaitLocalContent() : T? {
   return awaitToLocalResult().handleLocalResult()
}

/**
 * 弃用该接口，使用基于协程的请求结果获取
 */
@Deprecated("使用基于协程的请求结果获取")
fun <T> Call<T>.executeWithTrafficStats(): T? {
    try {
        // 流量批量统计
        TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())
        // body() is null for a non-2xx response.
        return execute().body()
    } finally {
        // 流量批量统计
        TrafficStats.clearThreadStatsTag()
    }
}

@Deprecated("使用基于协程的请求结果获取")
fun <T : Any> Call<NetResult<T>>.executeForBody(context: Context? = null): T? {
    return try {
        this.executeWithTrafficStats().getContentOrToast(context)
    } catch (e: Exception) {
        NetApiUtil.handleError(context, e)
        null
    }
}
