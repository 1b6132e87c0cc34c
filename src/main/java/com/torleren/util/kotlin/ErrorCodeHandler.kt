package com.torleren.util.kotlin

import adapter.ApiException

/**
 * 扩展Error处理, 错误为指定错误码的[ApiException]时交给[handler]处理.
 * @receiver Throwable
 * @param code Int 错误码
 * @param handler Function1<ApiException, Unit> 参数为对应的ApiException
 * @return Boolean 是否已处理
 */
inline fun Throwable.handleErrorCode(code: Int, handler: (ApiException) -> Unit): Boolean {
    if (this is ApiException && this.code == code) {
        handler(this)
        return true
    }
    return false
}
