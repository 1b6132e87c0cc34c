/*
 * Returns the content of a possibly null NetResult, or shows a toast describing the failure and
 * returns null. The suspend variant reads the Android Context from the AndroidCoroutineContext
 * element of the calling coroutine, and the plain variant takes it as an argument. Both send
 * failures through showRequestError.
 */
package com.torleren.retrofitUtil

import android.content.Context
import com.torleren.bean.result.NetResult
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.AndroidCoroutineContext
import kotlin.coroutines.coroutineContext

const val TAG = "KW_BaseCallback"

suspend fun <T> NetResult<T>?.getContentSuspend(): T? {
    return if (this != null && this.requestSuccess() && this.content != null) {
        this.content
    } else {
        showRequestError(this, coroutineContext[AndroidCoroutineContext]?.androidContext)
        null
    }
}

fun <T> NetResult<T>?.getContentOrToast(context: Context?): T? {
    return if (this != null && this.requestSuccess() && this.content != null) {
        this.content
    } else {
        showRequestError(this, context)
        null
    }
}

fun showRequestError(result: NetResult<*>?, context: Context?) {
    // A successful result returns here, so a successful result with null content yields null from
    // either getter but shows no toast.
    if (result?.requestSuccess() == true) return
    val message = when {
        result == null -> "请求失败：接口解析失败"
        result.message.isNullOrEmpty() -> "请求失败，错误代码：${result.status}"
        else -> "请求失败：${result.message}"
    }
    ToastUtil.show(context, message)
}
