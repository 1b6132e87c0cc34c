package com.torleren.retrofitUtil

/**
 * 忽略错误：与 [RxUtil.ignoreError] 相同，协程代码中捕获到的请求错误不再处理。
 */
fun Throwable.ignoreError() = RxUtil.ignoreError(this)
