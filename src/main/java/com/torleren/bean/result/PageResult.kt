package com.torleren.bean.result

/**
 * 分页请求的结果：[content] 为本页内容。
 */
interface PageResult<out T> {
    val content: T?
}
